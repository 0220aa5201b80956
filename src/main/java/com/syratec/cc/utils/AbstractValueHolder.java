/*
 * Caches one value produced by getNewValue and reloads it at most once per checkTimeout
 * milliseconds, or sooner if the system clock has moved back past the last load. The check runs
 * twice, outside and inside the lock, so only one thread reloads.
 */
package com.syratec.cc.utils;

public abstract class AbstractValueHolder<T> {
    private final long checkTimeout;
    private volatile long lastCheckMs;
    private volatile T value;
    private volatile boolean changing = false;

    protected abstract T getNewValue();

    public AbstractValueHolder(long checkTimeout) {
        this.checkTimeout = checkTimeout;
        this.lastCheckMs = -1;
    }

    private boolean timeToCheck() {
        long now = System.currentTimeMillis();

        if (lastCheckMs == -1) {
            return true;
        }

        return !changing && (((lastCheckMs + checkTimeout) <= now) || (lastCheckMs > now));
    }

    public T getValue() {
        if (timeToCheck()) {
            synchronized (this) {
                if (timeToCheck()) {
                    // While a reload runs, other threads see changing and return the previous
                    // value instead of waiting on the lock; only before the first load
                    // (lastCheckMs -1) do they block.
                    changing = true;
                    try {
                        value = getNewValue();
                        lastCheckMs = System.currentTimeMillis();
                    } finally {
                        changing = false;
                    }
                }
            }
        }

        return value;
    }
}
