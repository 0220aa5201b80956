package com.syratec.cc.ui.common.crmfieldtype;

/**
 * Told when the value of a typed component changes.
 */
public interface ValueChangeListener {

    /**
     * @param value the new value in database form
     */
    void valueChanged(String value);
}
