/*
 * Checked exception built either from a message string or from a wrapped cause. It adds no fields
 * or behavior of its own.
 */
package com.syratec.cc.ssl;

public class CertificateManagerException extends Exception {

    /**
     * Public Constructor
     */
    public CertificateManagerException(String message) {
        super(message);
    }
    
    /**
     * Public Constructor
     */
    public CertificateManagerException(Throwable t) {
        super(t);
    }
}
