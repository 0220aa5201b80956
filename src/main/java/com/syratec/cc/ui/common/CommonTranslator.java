/*
 * Turns softphone status and station result codes into display text. Restart and echo-call results
 * give the same messages for codes -4, -6 and -2. Success codes 0 and 1 differ: restart returns a
 * success message, while echo returns null.
 */
package com.syratec.cc.ui.common;

import com.syratec.cc.ui.i18n.common.Messages;
import com.syratec.cc.ui.i18n.common.Strings;

import java.text.MessageFormat;

public class CommonTranslator {

    public static String softphoneStatusToDisplay( String value ) {
        // The status value fills placeholder {0} of the status text.
        return MessageFormat.format( Strings.TEXT_SOFTPHONE_STATUS, value );
    }

    // Result codes of a station restart request.
    public static String restartStationResult( int result ) {
        // Codes 0 and 1 count as success. Any code not listed falls to the generic restart
        // failure.
        switch ( result ) {
        case 0:
        case 1:
            return Messages.INFO_STATION_RESTART_SUCCESS;
            
        case -4:
            return Messages.ERR_STATION_CURRENTLY_BUSY;

        case -6:
            return Messages.ERR_STATION_NOT_CONNECTED;
            
        case -2:
            return Messages.ERR_STATION_IS_RESTARTING;

        default:
            return Messages.ERR_COULD_NOT_RESTART;
        }
    }

    // Returns null when the echo call result is not an error.
    public static String echoCallError( int result ) {
        switch ( result ) {
        case 0:
        case 1:
            return null;
            
        case -4:
            return Messages.ERR_STATION_CURRENTLY_BUSY;

        case -6:
            return Messages.ERR_STATION_NOT_CONNECTED;
            
        case -2:
            return Messages.ERR_STATION_IS_RESTARTING;
            
        // -10 and -9 are treated like 0 and 1 and give no error text, so callers must expect null
        // for them too.
        case -10:
        case -9:
            return null;
        
        default:
            return Messages.ERR_CANT_MAKE_ECHO_CALL;
        }
    }
}
