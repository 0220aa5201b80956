/*
 * Supplies the time, date and time-period patterns passed to setDisplayFormat.
 */
package com.syratec.cc.ui.common.crmfieldtype;

public interface DisplayFormatGetter {

    String getTimeFormat();

    String getDateFormat();

    String getTimePeriodFormat();

}
