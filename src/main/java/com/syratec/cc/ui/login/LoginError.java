package com.syratec.cc.ui.login;

/**
 * Enumeration provides a list of possible errors during login 
 */
public enum LoginError {
    /**
     * MessagesUtil maps every constant to a localized text. A constant added without a case there
     * is shown by its own name.
     */
    ILLEGAL_ARCHITECTURE_FOR_SOFTPHONE,
    EMBEDDED_SOFTPHONE_NOT_ALLOWED,
    INCORRECT_STATION_ID,
    INCORRECT_AUTOLOGIN_STATION_ID,
    STATION_IS_IN_USE,
    USER_NOT_ACTIVE,
    NO_PASSWORD,
    NO_USERNAME,
    AMBIGUOUS_USERNAME,
    CREDENTIALS_CHANGED,
    PROHIBITED_IP,
    NOT_ALLOWED_TO_USE,
    INCORRECT_CREDENTIALS,
    EXPIRED_AUTOLOGIN;
}
