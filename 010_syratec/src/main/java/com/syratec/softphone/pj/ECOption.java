package com.syratec.softphone.pj;

/**
 * Options of the echo canceller.
 */
public enum ECOption {
    ECHO_DEFAULT, ECHO_SPEEX, ECHO_SIMPLE, ECHO_USE_SIMPLE_FIFO
}
