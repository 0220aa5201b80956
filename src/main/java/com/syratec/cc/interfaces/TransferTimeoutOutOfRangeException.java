/*
 * Signals a transfer timeout outside its allowed range, printing both bounds as minutes and
 * seconds.
 */
package com.syratec.cc.interfaces;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

public class TransferTimeoutOutOfRangeException extends Exception {
    private static final long serialVersionUID = 1L;

    public TransferTimeoutOutOfRangeException(Date minValue, Date maxValue) {
        super(generateErrorMessage(minValue, maxValue));
    }

    private static String generateErrorMessage(Date minValue, Date maxValue) {
        // The pattern keeps only minute-of-hour and second, so any hour part is dropped: 1 h 2 min
        // 5 s prints as 02:05.
        DateFormat formatter = new SimpleDateFormat("mm:ss");
        return "Transfer timeout is to be in range from " + formatter.format(minValue) + " to " + formatter.format(maxValue);
    }
}
