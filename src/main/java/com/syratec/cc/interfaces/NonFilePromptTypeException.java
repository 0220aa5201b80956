package com.syratec.cc.interfaces;

/**
 * Checked exception for a prompt that is not file-based, with message-only and message-with-cause
 * constructors.
 */
public class NonFilePromptTypeException extends Exception {

    private static final long serialVersionUID = 9153879043336200707L;

    public NonFilePromptTypeException(String msg) {
        super(msg);
    }

    public NonFilePromptTypeException(String msg, Throwable cause) {
        super(msg, cause);
    }
}
