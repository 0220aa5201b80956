package com.syratec.inf.wfm.verint.value;

import com.syratec.inf.interfaces.PropUtil;

import java.util.Collection;
import java.util.List;

/**
 * interface for holding and presenting values as CSV record. Used to unify
 * representation of the several holders.
 * 
 * each implementation could store values as particular value, list, map
 * depending on the need
 * 
 * 
 *
 */
public interface CSVConvertable<T> {

    /**
     * Initialized once from a system property, defaulting to empty. Changing the property
     * afterwards has no effect.
     */
    String BLANK_VALUE = PropUtil.getSystemPropertyString("com.syratec.inf.wfm.csv.blank", "");

    /**
     * get normalized CSV record, that represent value.
     * 
     * @param value
     *            statistics to be converted to CSV records
     * @return CSV record as list of strings
     */
    List<String> getRecord(final T value);

    /**
     * 
     * @return header for the given object.
     */
    Collection<String> getHeader();
}
