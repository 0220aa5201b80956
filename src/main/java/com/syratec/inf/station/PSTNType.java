/*
 * Validates PSTN station numbers through PhoneUtils and reports failures as InvalidStation, with a
 * message naming the number. The one-argument check accepts an empty string. For anything else it
 * tries the default number format and, if that fails, a format built with country code "44"; only
 * the second failure reaches the caller. The two-argument check applies just the caller's format.
 * Stations pass through normalizeStation unchanged and are monitorable.
 */
package com.syratec.inf.station;

import com.syratec.cc.interfaces.IllegalPSTNCharsException;
import com.syratec.cc.interfaces.IllegalPSTNNumberException;
import com.syratec.cc.interfaces.PhoneUtils;

import java.text.MessageFormat;

class PSTNType extends StationType {
    private static final String MSG_IN_VALID_PSTN_STATION = "{0} does not appear to be a valid PSTN station.";
    private static final String ERR_ILLEGAL_PSTN_CHARS = "{0} does not appear to be a valid PSTN station. Only digits, \"+\", \"#\", \"*\", \" \", \".\", \"-\", \"(\" and \")\" are allowed.";

    @Override
    public String getName() {
        return "PSTN";
    }

    @Override
    public String getVCCName() {
        return getName();
    }

    @Override
    public void checkStation(String station) throws InvalidStation {
         if (station.length() == 0) {
             // an empty station is accepted
         } else {
             // If both formats reject the number, the exception from the second check is the one
             // thrown, so its message depends on which PhoneUtils error that check raised.
             try {
                 // check station number against default format
                 doCheckStation( station, PhoneUtils.DEFAULT_FORMAT);
             } catch (InvalidStation e) {
                 // check station number against UK format
                 doCheckStation( station, new PhoneUtils.NumberFormat( true, "44", null, null, true));
             }
         }
    }

    @Override
    public void checkStation(String station, Object format) throws InvalidStation {
        // format must be a PhoneUtils.NumberFormat; any other type fails the cast with
        // ClassCastException.
        doCheckStation(station, (PhoneUtils.NumberFormat)format);
    }

    /**
     * Character errors get the longer message that lists the allowed characters; other number
     * errors get the short one.
     */
    private static void doCheckStation(String station, PhoneUtils.NumberFormat format) throws InvalidStation {
        try {
            PhoneUtils.Dnis.checkPSTNNumber(station, format);
        } catch (IllegalPSTNCharsException x) {
            throw new InvalidStation(MessageFormat.format(ERR_ILLEGAL_PSTN_CHARS, station));
        } catch (IllegalPSTNNumberException x) {
            throw new InvalidStation(MessageFormat.format(MSG_IN_VALID_PSTN_STATION, station));
        }
    }

    @Override
    public String normalizeStation(String station) {
        return station;
    }

    @Override
    public boolean useLocalSoftphone() {
        return false;
    }

    @Override
    public boolean isMonitorable() {
        return true;
    }
}
