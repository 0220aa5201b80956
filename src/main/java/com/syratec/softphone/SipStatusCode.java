package com.syratec.softphone;

/**
 * A SIP response status code, e.g. 200 or 403.
 */
public final class SipStatusCode {
    private final int code;

    public SipStatusCode(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }

    @Override
    public String toString() {
        return String.valueOf(code);
    }
}
