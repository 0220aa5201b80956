package com.syratec.softphone;

/**
 * State of a call's media.
 */
public enum CallMediaState {
    NONE, ACTIVE
}
