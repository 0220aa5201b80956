/*
 * Stand-in for the Java-to-COM bridge runtime (com.neva), a commercial Windows-only library that
 * no public registry serves. Called members only. The HRESULT an event handler answers with.
 */
package com.neva;

public class COMHResult {
    private final long value;

    public COMHResult(long value) {
        this.value = value;
    }

    public long getValue() {
        return value;
    }
}
