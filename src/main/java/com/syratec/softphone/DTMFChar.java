package com.syratec.softphone;

/**
 * A DTMF tone, by the key that sends it.
 */
public enum DTMFChar {
    N0, N1, N2, N3, N4, N5, N6, N7, N8, N9, STAR, NUM_SIGN
}
