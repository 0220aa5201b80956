/*
 * Checked exception holding the maximum allowed extension length, which is both stored and shown
 * in the message.
 */
package com.syratec.cc.interfaces;

public class ExtensionLengthTooLargeException extends Exception {
    private static final long serialVersionUID = 1L;
    private int maxLength;

    public ExtensionLengthTooLargeException(int maxLength) {
        super("Maximal length of extension is " + maxLength);
        this.maxLength = maxLength;
    }

    public int getMaxLength() {
        return maxLength;
    }
}
