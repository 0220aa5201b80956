/*
 * Static helpers for Struts actions: they log exceptions and action results, parse ids and dates,
 * format times, read a file and work out the servlet path. The two logError variants share one
 * rule: unwrap an EJBException to its cause, pick a message, then log known exceptions briefly and
 * others with a stack trace; the returned text is what callers show the user. Parsing failures
 * become NotIntegerIdException or InvalidValueException, with messages from MessageConstants.
 */
package com.syratec.inf.web.struts.util;

import com.syratec.inf.interfaces.KnownException;
import com.syratec.util.NetUtils;
import com.syratec.util.StrUtils;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Comparator;
import java.util.Locale;
import java.util.TimeZone;

import javax.ejb.EJBException;
import javax.servlet.http.HttpServletRequest;

import org.apache.struts.util.LabelValueBean;
import org.jboss.logging.Logger;

/**
 * The class is abstract and has only static members, so it is not instantiated directly.
 */
public abstract class StrutsUtils {

    /**
     * 
     * @deprecated use {@link NetUtils#isEMailValid(java.lang.String)} instead.
     */
    @Deprecated
    public static boolean isEMailValid(String email) {
        return NetUtils.isEMailValid(email);
    }

    public static String logError(Logger log, Throwable e) {
        // Same as the three-argument form, with no source prefix.
        return logError(null, log, e);
    }

    /**
     * Logs an error. For a known exception only the message is logged at
     * error level and the stack trace at debug level; for any other exception
     * the stack trace is logged at error level.
     *
     * @param source prefix for the logged message, may be null.
     * @param log Logger passed. The logging is not done as class because this is
     * a static method.
     * @param e Exception used to log.
     * @return returns the message of the exception.
     */
    public static String logError(String source, Logger log, Throwable e) {
        // Only an EJBException that has a cause is unwrapped, and just one level deep.
        if (e instanceof EJBException && e.getCause() != null) {
            e = e.getCause();
        }

        // When the message is null, the fallback names the class, e.g. Unexpected exception: class
        // "java.lang.NullPointerException" message "null".
        String msg = (e.getMessage() != null) ? e.getMessage()
                : String.format(MessageConstants.MSG_UNEXPECTED_EXCEPTION, e.getClass().getName(), e.getMessage());

        // UnexpectedException extends KnownException but is excluded here, so it gets a full stack
        // trace at error level.
        if ((e instanceof KnownException) && !(e instanceof UnexpectedException)) {
            log.error((source == null ? "" : source + ": ") + msg);
            log.debug(source, e);
        } else {
            log.error(source, e);
        }
        return msg;
    }

    /**
     * Same rules as the JBoss logger overload, for a log4j logger.
     */
    public static String logError(String source, org.apache.log4j.Logger log, Throwable e) {
        if (e instanceof EJBException && e.getCause() != null) {
            e = e.getCause();
        }

        String msg = (e.getMessage() != null) ? e.getMessage()
                : String.format(MessageConstants.MSG_UNEXPECTED_EXCEPTION, e.getClass().getName(), e.getMessage());

        if ((e instanceof KnownException) && !(e instanceof UnexpectedException)) {
            log.error((source == null ? "" : source + ": ") + msg);
            log.debug(source, e);
        } else {
            log.error(source, e);
        }
        return msg;
    }

    public static String logActionResult(Logger log, String actionName, String actionResult) {
		// Returns its input, so callers can log and return the result in one statement.
		log.info(String.format("Action: [%1$s]. Result: [%2$s]", actionName, actionResult));
		return actionResult;
	}

	public static final Comparator<LabelValueBean> LABELVALUEBEAN_BYLABEL_CI_COMPARATOR =
		new Comparator<LabelValueBean>() {
			public int compare(LabelValueBean o1, LabelValueBean o2) {
				// Labels must be non-null; the comparison ignores case, so "abc" and "ABC" compare
				// equal.
				return o1.getLabel().compareToIgnoreCase(o2.getLabel());
			}
		};

    public static Long longIdFromString(String id, String name) throws NotIntegerIdException {
        Long res;
        try {
            // A null or non-numeric id, or one outside the long range, raises
            // NumberFormatException and becomes NotIntegerIdException; for example, "12a" fails
            // while "-7" gives -7.
            res = Long.valueOf(id);
        } catch (NumberFormatException e) {
            throw new NotIntegerIdException(id, name);
        }
        return res;
    }

    /**
     * Reads the whole content of a disk file.
     *
     * @param fileName path of the file
     * @return the file content
     */
    public static String getFileContents(String fileName) throws IOException {
        final int CHUNK_SIZE = 1024;
        // FileReader uses the platform default charset; try-with-resources closes the reader even
        // when reading fails.
        try (BufferedReader reader = new BufferedReader(new FileReader(fileName))) {
            StringBuilder buf = new StringBuilder(CHUNK_SIZE);
            char[] charBuf = new char[CHUNK_SIZE];
            int count;
            // read returns -1 at end of file, which ends the loop; an empty file yields an empty
            // string.
            while ((count = reader.read(charBuf)) > 0) {
                buf.append(charBuf, 0, count);
            }
            return buf.toString();
        }
    }

    public static String getServletPath(HttpServletRequest request) {
        String servletPath = request.getServletPath();
        if (null != servletPath && !"".equals(servletPath)) {
            return servletPath;
        }
        // Derive the servlet path from the request URI
        String requestUri = request.getRequestURI();
        // Example: context "/app", URI "/app/reports/list.do/extra", path info "/extra" gives
        // start 4, end 20, result "/reports/list.do".
        int startIndex
                = request.getContextPath().equals("") ? 0 : request.getContextPath().length();
        int endIndex
                = request.getPathInfo() == null
                ? requestUri.length()
                : requestUri.lastIndexOf(request.getPathInfo());
        // If the path info is not found in the URI, lastIndexOf gives -1; clamping then yields an
        // empty string instead of an exception.
        if (startIndex > endIndex) {
            endIndex = startIndex;
        }
        return requestUri.substring(startIndex, endIndex);
    }

    public static Calendar parseDateTime(String value, String name, String format, TimeZone tz) throws InvalidValueException {
        try {
            // Values rejected by StrUtils.isBlank take the same error path as unparsable ones.
            if (StrUtils.isBlank(value)) {
                throw new ParseException("", 0);
            }
            // A new formatter is built per call; an invalid pattern throws
            // IllegalArgumentException, which is not caught here.
            SimpleDateFormat dateFmt = new SimpleDateFormat(format);
            dateFmt.parse(value);
            // The formatter's calendar holds the fields just parsed in the JVM default zone.
            Calendar c = dateFmt.getCalendar();

            if (tz != null) {
                int y = c.get(Calendar.YEAR);
                int m = c.get(Calendar.MONTH);
                int d = c.get(Calendar.DATE);
                int h = c.get(Calendar.HOUR);
                int min = c.get(Calendar.MINUTE);
                int s = c.get(Calendar.SECOND);
                int ms = c.get(Calendar.MILLISECOND);

                // Switching the zone and then re-setting each field keeps the parsed wall-clock
                // reading but places it in tz, so 10:00 stays 10:00 in tz rather than being
                // converted.
                c.setTimeZone(tz);

                c.set(Calendar.YEAR, y);
                c.set(Calendar.MONTH, m);
                c.set(Calendar.DATE, d);
                c.set(Calendar.HOUR, h);
                c.set(Calendar.MINUTE, min);
                c.set(Calendar.SECOND, s);
                c.set(Calendar.MILLISECOND, ms);
            }

            return c;
        } catch (ParseException e) {
            // Example: value "abc", name "start", format "yyyy-MM-dd" gives: The "start" value is
            // invalid: abc. Date should be formatted as YYYY-MM-DD
            throw new InvalidValueException(value, name,
                    MessageConstants.MSG_INVALID_DATE_FORMAT,
                    format.toUpperCase(Locale.ENGLISH));
        }
    }

    public static String getTimeString(Long timeInMillis, String format, TimeZone tz) {

        // Setting the formatter's zone also affects the calendar from getCalendar; timeInMillis
        // must be non-null because it is unboxed.
        SimpleDateFormat df = new SimpleDateFormat(format);
        Calendar c = df.getCalendar();
        if (tz != null) {
            df.setTimeZone(tz);
        }
        c.setTimeInMillis(timeInMillis);
        // Renders the instant in tz, or in the JVM default zone when tz is null.
        return df.format(c.getTime());
    }
}
