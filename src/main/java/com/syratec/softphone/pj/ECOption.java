package com.syratec.softphone.pj;

/**
 * Options of the echo canceller.
 */
public enum ECOption {
    ECHO_SIMPLE, ECHO_USE_SIMPLE_FIFO
}
