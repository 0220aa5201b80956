/*
 * Checked exception whose message is "Unsupported Certificate Type: " followed by the rejected
 * certificate's getType() value. It can optionally wrap a cause.
 */
package com.syratec.cc.ssl;

import java.security.cert.Certificate;

public class UnsupportedCertificateException extends Exception {

    /**
     * Public Constructor
     */
    public UnsupportedCertificateException(Certificate certificate) {
        // The certificate must be non-null, because getType() is called while the message is
        // built.
        super("Unsupported Certificate Type: " + certificate.getType());
    }
    
    /**
     * Public Constructor
     */
    public UnsupportedCertificateException(Certificate certificate, Throwable t) {
        super("Unsupported Certificate Type: " + certificate.getType(), t);
    }
}
