package com.syratec.cc.interfaces;

/**
 * This exception is thrown if there are not enough resources to process a
 * request.
 */
public final class InsufficientCallResourcesException extends Exception {

    /**
     * Constructs a <code>InsufficientCallResourcesException</code> object
     * with the specified detail message.
     * 
     * @param str the detail message
     */
    public InsufficientCallResourcesException(String str) {
        // Message only; with no cause constructor, underlying errors are not chained here.
        super(str);
    }

}
