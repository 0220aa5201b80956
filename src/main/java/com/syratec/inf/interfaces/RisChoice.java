package com.syratec.inf.interfaces;

/**
 * Which recording integration service a domain's recordings go to: its own, or the pair it is set up with.
 */
public enum RisChoice {
    PRIMARY,
    PAIR
}
