package com.syratec.cc.interfaces;

/**
 * Checked exception for a storage-size limit, carrying only a message.
 */
public class MaxStorageSizeException extends Exception {

    public MaxStorageSizeException(String message) {
        super(message);
    }
}
