package com.syratec.util;

/**
 * A holder of one value that a callback run elsewhere (another thread, an inner class) can set and
 * the caller can read afterwards.
 */
public class Reference<T> {
    private volatile T value;

    public Reference() {
    }

    public Reference(T value) {
        this.value = value;
    }

    public T get() {
        return value;
    }

    public void set(T value) {
        this.value = value;
    }
}
