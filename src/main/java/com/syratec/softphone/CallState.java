package com.syratec.softphone;

/**
 * State of a call as the SIP stack reports it.
 */
public enum CallState {
    CONNECTING, CONFIRMED, DISCONNECTED, INCOMING
}
