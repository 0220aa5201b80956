package com.syratec.ivr.backup;

/**
 * Restoring IVR scripts and prompts from an uploaded backup failed (bad archive, conflicting
 * objects, ...).
 */
public class IvrRestoreException extends Exception {
    private static final long serialVersionUID = 1L;

    public IvrRestoreException(String message) {
        super(message);
    }

    public IvrRestoreException(String message, Throwable cause) {
        super(message, cause);
    }
}
