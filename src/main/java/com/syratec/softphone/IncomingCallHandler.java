package com.syratec.softphone;

/**
 * Told about each incoming call, with the address it came from.
 */
public interface IncomingCallHandler {
    void onIncomingCall(Account account, Call call, String IPSourceAddr, int IPSourcePort);
}
