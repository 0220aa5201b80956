package com.syratec.softphone;

/**
 * What the SIP stack knows of a call.
 */
public interface CallInfo {
    String getLocalContact();
}
