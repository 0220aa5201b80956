package com.syratec.cc.interfaces;

/**
 * Thrown when we fail to parse a PSTN phone number, because it contains
 * non-digit characters.
 */
public class IllegalPSTNCharsException extends IllegalPSTNNumberException {
    /**
     * Handlers catching IllegalPSTNNumberException also catch this narrower case.
     */
    private static final long serialVersionUID = 1L;
}
