/*
 * Declares the operations on one call: answer or hang up with a SIP code and reason, send DTMF
 * tones, read its info and whether it is active, and connect its media.
 */
package com.syratec.softphone;

/**
 * A call of the softphone.
 */
public interface Call {
    void answer(int code, String reason) throws SoftphoneException;

    void hangup(int code, String reason) throws SoftphoneException;

    void dialDtmf(DTMFChar[] chars) throws SoftphoneException;

    CallInfo getCallInfo() throws SoftphoneException;

    boolean isActive() throws SoftphoneException;

    void connectCallMedia() throws SoftphoneException;
}
