/*
 * Builds and checks signed link parameters: p1 is the interaction id in decimal, p2 is an MD5 hex
 * digest of the id and the notification date, and p3 is a digest of p1, the text "p1" and p2. An
 * instance renders these as a query string. On receipt, fastCheckParameters must run before
 * fastCheckValid or checkValid, because those call toString on each parameter. A request is valid
 * when p3, recomputed from the received p1 and p2, matches the received p3. All hashing goes
 * through getHash.
 */
package com.syratec.util;

import java.security.MessageDigest;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.jboss.logging.Logger;

public class URLNotificationAccept {

    public static class URLNotificationAcceptBadDigestException extends Exception {
        public URLNotificationAcceptBadDigestException(String message) {
            super(message);
        }
    }

    public static class URLNotificationAcceptException extends Exception {
        /**
         * Status code supplied by the thrower and returned unchanged by getCode.
         */
        private final int code;

        public URLNotificationAcceptException(int code, String msg) {
            super(msg);
            this.code = code;
        }

        public int getCode() {
            return code;
        }
    }

    /**
     * p1 is the decimal interaction id, p2 its hash and p3 the hash that binds them; createForTest
     * may set any three strings.
     */
    private final String p1;
    private final String p2;
    private final String p3;
    private final static String versionParameterName = "v";
    private final static String versionParameterValue = "1";
    private final static String p1ParameterName = "p1";
    private final static String p2ParameterName = "p2";
    private final static String p3ParameterName = "p3";

    private final static Logger log = Logger.getLogger(URLNotificationAccept.class);

    private static void missingParameter(String parameterName){
        log.info("missing parameter '"+parameterName+"'");
    }

    /**
     * fast parameter check, not impacting db
     * @param request
     * @return  true if all paredmeters are set and p1 has numeric value
     */
    public static boolean fastCheckParameters(HttpServletRequest request) {
        // Checks run in the order p1, p2, p3 and stop at the first missing one, so only that name
        // is logged.
        if (request.getParameter(p1ParameterName) == null) {
            missingParameter(p1ParameterName);
            return false;
        }
        if (request.getParameter(p2ParameterName) == null) {
            missingParameter(p2ParameterName);
            return false;
        }
        if (request.getParameter(p3ParameterName) == null) {
            missingParameter(p3ParameterName);
            return false;
        }
        // p1 must fit a signed long: "-5" passes, while "12a" or a 20-digit value throws
        // NumberFormatException and returns false.
        try {
            Long.parseLong(request.getParameter(p1ParameterName));
        } catch (NumberFormatException e) {
            log.info("non-numeric parameter '"+p1ParameterName+"': "+request.getParameter(p1ParameterName));
            return false;
        }
        return true;
    }

    /**
     * quick check of parameters, not impacting the db
     * @param request servlet request
     * @return if the request has a valid checksum
     */
    public static boolean fastCheckValid(HttpServletRequest request) {
        // A missing parameter throws NullPointerException at toString, so fastCheckParameters must
        // have passed first.
        String p1 = request.getParameter(p1ParameterName).toString();
        String p2 = request.getParameter(p2ParameterName).toString();
        String p3 = request.getParameter(p3ParameterName).toString();
        log.info("p1="+p1+", p2="+p2+", p3="+p3);
        try {
            // The comparison is exact, so an upper-case hex p3 fails because getHash emits lower
            // case.
            if (!p3.equals(getP3(p1, p2))) {
                log.info("p3 incorrect!");
                return false;
            }
        }
        catch (URLNotificationAcceptBadDigestException acceptBadDigestException){
            log.info("p3 incorrect!");
            return false;
        }
        log.info("fast check ok");
        return true;
    }

    public static String getP1(HttpServletRequest request) {
        return request.getParameter(p1ParameterName).toString();
    }
    public static String getP2(HttpServletRequest request) {
        return request.getParameter(p2ParameterName).toString();
    }
    public static String getP3(HttpServletRequest request) {
        return request.getParameter(p3ParameterName).toString();
    }

    public static boolean checkValid(HttpServletRequest request, HttpServletResponse response) throws URLNotificationAcceptBadDigestException {
        String p1 = getP1(request);
        String p2 = getP2(request);
        String p3 = getP3(request);

        log.info("p1="+p1+", p2="+p2+", p3="+p3);
        if (!p3.equals(getP3(p1, p2))) {
            log.info("p3 incorrect!");
            return false;
        }

        log.info("weak checksum ok");
        return true;
    }

    public URLNotificationAccept(long interactionId, long notificationDate) throws URLNotificationAcceptBadDigestException {
        // Sets p1 to the decimal id and p2 from the id and date; the four-argument constructor
        // then derives p3.
        this(interactionId, notificationDate, String.valueOf(interactionId), getP2(interactionId, notificationDate));
    }

    /**
     * Stores the given strings without hashing, so isValid can report whether a hand-made triple
     * is consistent.
     */
    public static URLNotificationAccept createForTest(long interactionId, long notificationDate, String p1, String p2, String p3) {
        return new URLNotificationAccept(interactionId, notificationDate, p1, p2, p3);
    }

    /**
     * Only the three strings are kept; interactionId and notificationDate are not stored.
     */
    private URLNotificationAccept(long interactionId, long notificationDate, String p1, String p2, String p3) {
        this.p1 = p1;
        this.p2 = p2;
        this.p3 = p3;
    }

    /**
     * Hashes p1, the literal parameter name "p1" and p2, joined with no separator.
     */
    private static String getP3(String p1, String p2) throws URLNotificationAcceptBadDigestException {
        return getHash(p1, p1ParameterName, p2);
    }

    public static String getP2(long interactionId, long notificationDate) throws URLNotificationAcceptBadDigestException {
        // Id and date are joined as decimal text with no separator: id 12 and date 345 hash the
        // message "12345".
        return getHash(String.valueOf(interactionId), String.valueOf(notificationDate));
    }

    private URLNotificationAccept(long interactionId, long notificationDate, String p1, String p2) throws URLNotificationAcceptBadDigestException {
        this(interactionId, notificationDate, p1, p2, getP3(p1, p2));
    }

    public String getURL(String baseURL) {
        return baseURL + buildParameters();
    }

    public boolean isValid() throws URLNotificationAcceptBadDigestException {
        // Recomputes p3 from the stored p1 and p2, so it holds for instances built by the public
        // constructor.
        return p3.equals(getP3(p1,p2));
    }

    /**
     * Concatenates the arguments in order, takes the MD5 of their bytes in the platform default
     * charset, and returns 32 lower-case hex characters.
     */
    private static String getHash(String... entities) throws URLNotificationAcceptBadDigestException {
        try {
            MessageDigest md5 = MessageDigest.getInstance("MD5");
            StringBuffer sb = new StringBuffer();
            for (String s: entities) {
                sb.append(s);
            }
            String md5msg = sb.toString();
            log.trace("getHash(): md5msg="+md5msg);
            byte[] password = md5msg.getBytes();
            md5.update(password, 0, password.length);
            byte[] digest = md5.digest();
            StringBuilder md5b = new StringBuilder();
            for (byte element: digest) {
                md5b.append(Integer.toString(element, 16));
            }
            log.trace("getHash(): MD5="+md5);
            StringBuilder strDigest = new StringBuilder();
            for (byte element: digest) {
                // Adding 0x100 forces three hex digits and substring(1) drops the leading 1, which
                // keeps zero padding: byte 5 gives "105" and then "05", and byte -1 gives "1ff"
                // and then "ff".
                strDigest.append(Integer.toString((element & 0xff) + 0x100, 16).substring(1).toLowerCase());
            }
            log.trace("getHash(): strDigest = "+strDigest);
            return strDigest.toString();
        } catch (Exception e) {
            throw new URLNotificationAcceptBadDigestException("No MD5 algorithm available!");
        }
    }

    private String buildParameters() {
        StringBuilder sb = new StringBuilder();
        // Produces "?v=1&p1=...&p2=...&p3=..." with the values appended unencoded, so getURL
        // expects a base URL without a query string of its own.
        sb.append('?');
        sb.append(versionParameterName).append('=').append(versionParameterValue);
        sb.append('&').append(p1ParameterName).append('=').append(p1);
        sb.append('&').append(p2ParameterName).append('=').append(p2);
        sb.append('&').append(p3ParameterName).append('=').append(p3);
        return sb.toString();
    }
}
