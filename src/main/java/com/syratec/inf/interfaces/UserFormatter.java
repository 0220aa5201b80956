package com.syratec.inf.interfaces;

/**
 * Represents interface that formats data primitives according to user's
 * preferences.
 */
public interface UserFormatter
{
    /**
     * Format method to format various data types. Each type of object has a pre-defined set of formats,
     * identified as strings, among them TIME_STRING, CALL_LENGTH_STRING, CALL_TYPE_STRING, CAMPAIGN_ID_STRING
     * and DATE_STRING. The TIME format strings are used to format java.util.Date and java.sql.Time objects.
     * The DATE format string is used to format java.util.Date and java.sql.Date objects.  The
     * CALL_LENGTH_STRING format is used to format call length values stored as milliseconds.
     * The CALL_TYPE_STRING will format the Call's type field.
     *
     * @param o   the object to format
     * @param fmt the string identifying the format to use for the object
     * @return the formatted string
     */
    public String format(Object o, String fmt);
}
