/*
 * Checked exception for an out-of-range timeout; its message and the Lombok-generated getMin,
 * getMax and getActual expose the allowed bounds and the rejected value.
 */
package com.syratec.cc.interfaces;

import lombok.Getter;

public class AnsMachineTimeoutIsInvalidException extends Exception {

    private static final long serialVersionUID = 1L;

    public AnsMachineTimeoutIsInvalidException(int min, int max, int actual) {
        super(String.format("Incorrect timeout value %d: should be between %d and %d", actual, min, max));
        this.min = min;
        this.max = max;
        this.actual = actual;
    }

    @Getter
    int min;
    @Getter
    int max;
    @Getter
    int actual;

}
