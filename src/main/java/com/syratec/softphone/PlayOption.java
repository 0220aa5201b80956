package com.syratec.softphone;

/**
 * Whether a sound file plays once or in a loop.
 */
public enum PlayOption {
    ONCE, LOOP
}
