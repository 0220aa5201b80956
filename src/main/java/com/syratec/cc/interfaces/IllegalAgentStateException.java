/*
 * Checked exception for a rejected agent state change, with message-only and message-plus-cause
 * constructors.
 */
package com.syratec.cc.interfaces;

/**
 * Thrown on illegal state transition
 */
public class IllegalAgentStateException extends Exception {
    public IllegalAgentStateException(String msg) {
        super(msg);
    }

    public IllegalAgentStateException(String msg, Throwable cause) {
        super(msg, cause);
    }
}
