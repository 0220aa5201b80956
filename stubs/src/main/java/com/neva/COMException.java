/*
 * Stand-in for the Java-to-COM bridge runtime (com.neva), a commercial Windows-only library that
 * no public registry serves. Called members only. A failed COM call, with its HRESULT.
 */
package com.neva;

public class COMException extends RuntimeException {
    private final long hresult;

    public COMException(long hresult, String message) {
        super(message + " (HRESULT 0x" + Long.toHexString(hresult).toUpperCase() + ")");
        this.hresult = hresult;
    }

    public long getHResult() {
        return hresult;
    }
}
