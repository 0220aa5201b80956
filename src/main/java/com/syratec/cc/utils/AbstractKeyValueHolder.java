package com.syratec.cc.utils;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * Lazy key-value holder with expiration support.<br/>
 * This class stores keys and it's associated values. It guarantees that each key will associated with it's value
 * only one time - on first access to it. Only this access will trigger getNewValue(key) call.
 * The values will be expired after interval.
 * This class is thread-safe.
 *
 * @param <K> the type of key
 * @param <V> the type of value
 */
public abstract class AbstractKeyValueHolder<K, V> {

    protected final class Holder {
        private final K key;
        private V value;
        /**
         * nanoTime is written before the volatile isInit flag, so a thread that sees isInit true
         * also sees the load time.
         */
        private volatile long nanoTime;
        private volatile boolean isInit = false;

        private Holder(K key) {
            this.key = key;
        }

        /**
         * Returns Long.MIN_VALUE until the value is loaded. That never reaches the expiration
         * timeout, so the sweep keeps holders whose load is still pending.
         */
        public long getTimeSinceInitInNanos(long nanoNow) {
            if (isInit) {
                return nanoNow - nanoTime;
            } else {
                return Long.MIN_VALUE;
            }
        }

        @SuppressWarnings("unchecked")
        private synchronized V getValue() {
            if (!isInit) {
                value = getNewValue(key);
                nanoTime = System.nanoTime();
                isInit = true;
            }
            return value;
        }
    }

    protected final Map<K, Holder> holders = new HashMap<K, Holder>();
    private final long expirationNanoTimeout;
    private final long sweepNanoTimeout;
    private int maxSize;
    private long nextSweepNanoTime = System.nanoTime();

    /**
     * Creates object with default unbound size.
     *
     * @param expirationTimeoutMs - the value expiration interval
     */
    public AbstractKeyValueHolder(long expirationTimeoutMs) {
        this(expirationTimeoutMs, Integer.MAX_VALUE);
    }

    /**
     * Creates object with given size of holder.
     *
     * @param expirationTimeoutMs - the value expiration interval
     * @param maxSize             - the holder size.
     */
    public AbstractKeyValueHolder(long expirationTimeoutMs, int maxSize) {
        this.expirationNanoTimeout = expirationTimeoutMs * 1000 * 1000;
        // Sweeps run at most once per tenth of the expiration. For example, 60000 ms gives a
        // 60,000,000,000 ns expiry and 6,000,000,000 ns between sweeps, so a value can live up to
        // about 1.1 times the interval.
        this.sweepNanoTimeout = expirationNanoTimeout / 10;
        this.maxSize = maxSize;
    }

    /**
     * Checks expiration intervals.
     *
     * @param nanoNow - current nanosecond time.
     */
    private void sweepByNanoTime(long nanoNow) {
        // Subtracting before comparing keeps the test correct if System.nanoTime wraps. The
        // unlocked first check lets most calls skip the lock.
        if (nanoNow - nextSweepNanoTime >= 0) {
            synchronized (this) {
                if (nanoNow - nextSweepNanoTime >= 0) {
                    if (!holders.isEmpty()) {
                        Iterator<Map.Entry<K, Holder>> it = holders.entrySet().iterator();

                        while (it.hasNext()) {
                            Map.Entry<K, Holder> e = it.next();
                            Holder holder = e.getValue();
                            if (holder.getTimeSinceInitInNanos(nanoNow) >= expirationNanoTimeout) {
                                it.remove();
                                // Runs under this object's lock, in the thread whose getValue call
                                // triggered the sweep.
                                onRemove(e.getKey());
                            }
                        }

                    }
                    nextSweepNanoTime = nanoNow + sweepNanoTimeout;
                }
            }
        }
    }

    /**
     * Returns value associated with new key. Can contain heavy operations.
     *
     * @param key - the key, associated with the value
     * @return the value for the key
     */
    @SuppressWarnings("unchecked")
    protected abstract V getNewValue(K key);

    /**
     * Callback, fired on holder remove.
     *
     * @param key - the key of removed holder
     */
    protected void onRemove(K key) {
    }

    /**
     * Callback, fired on holder add.
     *
     * @param key - the key of added holder
     */
    protected void onAdd(K key) {
    }

    /**
     * Callback, fired on holders storage overflow.
     *
     * @param key - the key of holder that was rejected due to storage overflow
     */
    protected void onOverflow(K key) {
    }

    private synchronized Holder getHolderByKey(K key) {
        Holder holder = holders.get(key);

        if (holder == null) {
            holder = new Holder(key);
            if (holders.size() < maxSize) {
                holders.put(key, holder);
                onAdd(key);
            } else {
                // The new holder is not stored, so every call for such a key loads a fresh value
                // and fires onOverflow again.
                onOverflow(key);
            }
        }
        return holder;
    }

    /**
     * Returns the value associated with the key, creating it on first access.
     *
     * @param key - the key
     * @return the value
     */
    public final V getValue(K key) {
        long nanoTime = System.nanoTime();
        sweepByNanoTime(nanoTime);

        Holder holder = getHolderByKey(key);

        // This runs outside the map lock. A holder swept away after this point still returns its
        // value to this caller, and the next call for the key loads anew.
        return holder.getValue();
    }

    /**
     * Clears holder.
     */
    public final synchronized void clear() {
        // onRemove is not called for the cleared keys.
        holders.clear();
    }

    /**
     * Sets the size of holder (maximum amount of holders)
     *
     * @param maxSize - the size of holder
     */
    public final synchronized void setSize(int maxSize) {
        // Every existing entry is dropped, so each key is loaded again on next access.
        holders.clear();
        this.maxSize = maxSize;
    }
}
