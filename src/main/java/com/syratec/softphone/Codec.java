package com.syratec.softphone;

/**
 * An audio codec of the SIP stack.
 */
public interface Codec {
    String getName();

    String getShortName();

    void setPriority(int priority) throws com.syratec.softphone.pj.PJSoftphoneException;
}
