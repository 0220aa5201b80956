/*
 * Stateless static helpers for the settings and export code. They name per-tenant loggers, add the
 * domain code to entity names, format epoch millis in a zone, sort call types into inbound,
 * outbound and voicemail using CallConstants, and find calendar day bounds in a zone. SettingsImpl
 * uses dayStart to anchor scorecard periods.
 */
package com.syratec.inf.wfm;

import com.syratec.inf.interfaces.CallConstants;
import com.syratec.inf.wfm.verint.value.CallValue;

import java.text.SimpleDateFormat;
import java.time.ZoneId;
import java.util.Calendar;
import java.util.TimeZone;

import org.jboss.logging.Logger;

public class Utils {

    private Utils() {
    }

    public static Logger getLogger(Class<?> klass, long tenantId) {
        // For example, SettingsImpl with tenant 42 logs under
        // com.syratec.inf.wfm.SettingsImpl.T42.
        return Logger.getLogger(klass.getCanonicalName() + ".T" + tenantId);
    }

    /**
     * A null or empty name is returned unchanged. Otherwise "Sales" with code T42 becomes
     * Sales_T42.
     */
    public static String convertEntityName(String name, String verintCode) {
        if (name == null || name.length() == 0) {
            return name;
        }
        return name + '_' + verintCode;
    }

    public static String formatTimestampUTC(long timestamp, String format) {
        return formatTimestamp(timestamp, format, ZoneId.of("UTC"));
    }

    /**
     * The formatter's own zone decides the output. A new SimpleDateFormat is built on each call,
     * so no formatter instance is shared between threads.
     */
    public static String formatTimestamp(long timestamp, String format, ZoneId zoneId) {
        Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone(zoneId));
        calendar.setTimeInMillis(timestamp);
        SimpleDateFormat dateFormater = new SimpleDateFormat(format);
        dateFormater.setTimeZone(TimeZone.getTimeZone(zoneId));
        return dateFormater.format(calendar.getTime());
    }

    public static boolean isInboundCall(CallValue call) {
        return isInboundCall(call.getCallType());
    }

    /**
     * A null type counts as not inbound. Queue callbacks count as inbound.
     */
    public static boolean isInboundCall(Integer callType) {
        if (callType == null) {
            return false;
        }
        return callType == CallConstants.CALL_TYPE_INBOUND || callType == CallConstants.CALL_TYPE_QUEUE_CALLBACK;
    }

    public static boolean isVMCall(CallValue call) {
        return call.getCallType() == CallConstants.CALL_TYPE_INBOUND_VOICEMAIL ||
                call.getCallType() == CallConstants.CALL_TYPE_OUTBOUND_VOICEMAIL;
    }

    public static boolean isOutboundCall(CallValue call) {
        return isOutboundCall(call.getCallType());
    }

    /**
     * A null type counts as not outbound. Preview and autodial count alongside plain outbound.
     */
    public static boolean isOutboundCall(Integer callType) {
        if (callType == null) {
            return false;
        }
        return callType == CallConstants.CALL_TYPE_OUTBOUND ||
                callType == CallConstants.CALL_TYPE_OUTBOUND_PREVIEW ||
                callType == CallConstants.CALL_TYPE_AUTODIAL;
    }

    /**
     * Returns 00:00:00.000 of the same local calendar date that holds timeMillis.
     */
    public static long dayStart(long timeMillis, ZoneId zoneId) {
        TimeZone tz = TimeZone.getTimeZone(zoneId);
        Calendar cal = Calendar.getInstance(tz);
        cal.setTimeInMillis(timeMillis);
        cal.set(Calendar.HOUR_OF_DAY, 0);
        cal.set(Calendar.MINUTE, 0);
        cal.set(Calendar.SECOND, 0);
        cal.set(Calendar.MILLISECOND, 0);

        return cal.getTimeInMillis();
    }

    /**
     * Returns 23:59:59.999 of the same local date, which is an inclusive end of day.
     */
    public static long dayEnd(long timeMillis, ZoneId zoneId) {
        TimeZone tz = TimeZone.getTimeZone(zoneId);
        Calendar cal = Calendar.getInstance(tz);
        cal.setTimeInMillis(timeMillis);
        cal.set(Calendar.HOUR_OF_DAY, 23);
        cal.set(Calendar.MINUTE, 59);
        cal.set(Calendar.SECOND, 59);
        cal.set(Calendar.MILLISECOND, 999);

        return cal.getTimeInMillis();
    }
}
