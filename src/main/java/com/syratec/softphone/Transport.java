package com.syratec.softphone;

/**
 * An open SIP transport.
 */
public interface Transport {
}
