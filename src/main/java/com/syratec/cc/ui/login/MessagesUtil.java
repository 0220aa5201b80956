/*
 * Maps each LoginError to the user-facing text shown for it. Most strings come from the common
 * Messages class; the inactive-account and wrong-credentials texts come from XStrings.
 */
package com.syratec.cc.ui.login;

import com.syratec.cc.ui.i18n.common.Messages;
import com.syratec.cc.ui.i18n.xfiles.XStrings;

public final class MessagesUtil {
    public static final String getMessage(LoginError loginError) {
        String msg = null;
        // Switching on a null loginError throws NullPointerException, so callers must pass a
        // value.
        switch (loginError) {
        case EMBEDDED_SOFTPHONE_NOT_ALLOWED:
            msg = Messages.ERR_SOFTPHONE_STATION_DISABLED;
            break;
        case ILLEGAL_ARCHITECTURE_FOR_SOFTPHONE:
            msg = Messages.ERR_ILLEGAL_STATION_TYPE_FOR_64;
            break;
        case INCORRECT_STATION_ID:
            msg = Messages.ERR_INCORRECT_STATION_ID;
            break;
        case INCORRECT_AUTOLOGIN_STATION_ID:
            msg = Messages.ERR_INCORRECT_STATION_ID_FOR_AUTOLOGIN;
            break;
        case USER_NOT_ACTIVE:
            msg = XStrings.ERR_USER_ACCOUNT_INACTIVE;
            break;
        case NO_USERNAME:
            msg = Messages.ERR_NO_USERNAME_PROVIDED;
            break;
        case AMBIGUOUS_USERNAME:
            msg = Messages.ERR_AMBIGUOUS_USERNAME_PROVIDED;
            break;
        case NO_PASSWORD:
            msg = Messages.ERR_NO_PASSWORD_PROVIDED;
            break;
        case STATION_IS_IN_USE:
            msg = Messages.ERR_STATION_ID_IN_USE;
            break;
        case PROHIBITED_IP:
            msg = Messages.ERR_PROHIBITED_IP;
            break;
        case CREDENTIALS_CHANGED:
            msg = Messages.WARN_CREDENTIALS_CHANGED;
            break;
        case NOT_ALLOWED_TO_USE:
            msg = Messages.ERR_JAVA_AGENT_IS_NOT_ALLOWED;
            break;
        case INCORRECT_CREDENTIALS:
            msg = XStrings.ERR_INCORRECT_CREDENTIALS_PROVIDED;
            break;
        case EXPIRED_AUTOLOGIN:
            msg = Messages.ERR_EXPIRED_AUTOLOGIN;
            break;
        // Every current LoginError constant has a case, so this branch is reached only by a
        // constant added without one. Its enum name, such as "NEW_ERROR" for a constant of that
        // name, is then returned untranslated.
        default:
            msg = loginError.toString();
        }
        return msg;
    }
}
