/*
 * Checked exception holding the minimum allowed extension length, which is both stored and shown
 * in the message.
 */
package com.syratec.cc.interfaces;

public class ExtensionLengthTooSmallException extends Exception {
    private static final long serialVersionUID = 1L;
    private int minLength;

    public ExtensionLengthTooSmallException(int minLength) {
        super("Minimal length of extension is " + minLength);
        this.minLength = minLength;
    }

    public int getMinLength() {
        return minLength;
    }
}
