package com.syratec.cc.interfaces;

/**
 * Fixed-message checked exception raised when a recording cannot start.
 */
public class MaxSimultaneousRecordingsReachedException extends Exception {

    public MaxSimultaneousRecordingsReachedException() {
        super("Could not start recording call, max simultaneous recordings reached");
    }
}
