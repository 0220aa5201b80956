/*
 * Wraps any failure while uploading a prompt under a fixed message, keeping the original as the
 * cause.
 */
package com.syratec.cc.interfaces;

public class UploadPromptException extends Exception {

    public UploadPromptException(Throwable e) {
        super("could not upload prompt", e);
    }

}
