package com.syratec.softphone;

/**
 * A SIP account of the softphone.
 */
public interface Account {
    void register() throws SoftphoneException;
}
