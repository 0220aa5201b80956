/*
 * Maps connector reason codes to readable messages and classifies HTTP results. A negative code is
 * a local failure with its own fixed message. Any code from zero up is an HTTP status and is
 * formatted into one shared template. isSuccessHttpResponse decides which codes count as success
 * in ConnectorEventHandler.
 */
package com.syratec.cc.connectors;

import java.net.HttpURLConnection;
import java.util.HashMap;
import java.util.Map;

public class ConnectorExecutionUtil {

    /**
     * Map key of the template used for every non-negative code, so a code of 0 is also shown as an
     * HTTP response code.
     */
    private static final int START_POINT_FOR_HTTP_REASON_CODES = 0;
    
    public static final int VCC_SHUTDOWN_REASON_CODE = -1;
    public static final int CONNECTION_TOO_SLOWLY_REASON_CODE = -2;
    public static final int INTERNAL_ERROR_REASON_CODE = -3;
    public static final int SSL_ERROR_REASON_CODE = -4;
    public static final int SOCKET_ERROR_REASON_CODE = -5;
    public static final int UNKNOWN_HOST_REASON_CODE = -6;
    public static final int SOCKET_TIMEOUT_REASON_CODE = -7;
    
    private static final String UNKNOWN_REASON = "Unknown error.";
    
    private static final Map<Integer, String> REASON_MESSAGE = new HashMap<>();

    static {
        addReasonMessage(VCC_SHUTDOWN_REASON_CODE, "VCC shutdown.");
        addReasonMessage(CONNECTION_TOO_SLOWLY_REASON_CODE, "Server is too busy or connection is too slowly.");
        addReasonMessage(START_POINT_FOR_HTTP_REASON_CODES, "HTTP response code is %1$d.");

        addReasonMessage(INTERNAL_ERROR_REASON_CODE, "Internal error.");
        addReasonMessage(SSL_ERROR_REASON_CODE, "Indicates some kind of error detected by an SSL subsystem.");
        addReasonMessage(SOCKET_ERROR_REASON_CODE,
                "Indicate that there is an error in the underlying protocol, such as a TCP error.");
        addReasonMessage(UNKNOWN_HOST_REASON_CODE, "Indicate that the IP address of a host could not be determined.");
        addReasonMessage(SOCKET_TIMEOUT_REASON_CODE, "A timeout has occurred on a socket read or accept.");
    }
    
    private static final void addReasonMessage (final int id, final String message) {
        REASON_MESSAGE.put(id, message);
    }

    /**
     * A non-negative id goes through the template: 404 gives "HTTP response code is 404.". A
     * negative id is looked up directly: -3 gives "Internal error.". An unregistered negative id
     * such as -9 gives null from the map and falls back to "Unknown error.".
     */
    public static String getReasonMessage (final int id) {
        final String msg;
        
         if (id >= 0) {
             msg = String.format(REASON_MESSAGE.get(START_POINT_FOR_HTTP_REASON_CODES), id);
         } else {
             msg = REASON_MESSAGE.get(id);
         }
         
         return msg == null ? UNKNOWN_REASON : msg;
    }
    
    /**
     * Accepts 200 through 299 inclusive. For example, 204 passes, while 300 and every negative
     * reason code fail.
     */
    public static boolean isSuccessHttpResponse (final int response) {
        if (response >= HttpURLConnection.HTTP_OK && response < HttpURLConnection.HTTP_MULT_CHOICE) {
            return true;
        }
        
        return false;
    }

}
