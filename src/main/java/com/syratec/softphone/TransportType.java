package com.syratec.softphone;

/**
 * Transport of SIP signalling.
 */
public enum TransportType {
    UDP, TLS
}
