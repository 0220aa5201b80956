package com.syratec.helper;

import com.google.common.base.Preconditions;

import java.lang.ref.Reference;
import java.lang.ref.SoftReference;
import java.lang.ref.WeakReference;
import java.time.Duration;
import java.util.Objects;
import java.util.concurrent.TimeUnit;
import java.util.function.LongSupplier;

/**
 * Memoizing supplier which expires computed value after defined interval
 *
 * @param <T> Return type.
 */
public final class ExpiringMemoizingSupplier<T> implements java.util.function.Supplier<T> {
    /**
     * get is synchronized, so concurrent callers trigger at most one delegate call per expiry.
     */
    private final java.util.function.Supplier<T> delegate;
    private final long durationNanos;
    private final java.util.function.Function<T, ? extends Reference<T>> refType;
    private final LongSupplier nanoTime;
    // reference to cached value
    private Reference<T> valueRef;
    // expiration time in nanos
    private long expirationNanos;

    /**
     * The clock is injectable; the public factories pass System::nanoTime. The duration is
     * converted once, so 5 SECONDS becomes 5,000,000,000 ns.
     */
    ExpiringMemoizingSupplier(java.util.function.Function<T, ? extends Reference<T>> refType, java.util.function.Supplier<T> delegate, long duration, TimeUnit unit, LongSupplier nanoTime) {
        Preconditions.checkArgument(duration > 0L, "duration (%s %s) must be > 0", duration, unit);
        this.refType = refType;
        this.delegate = Objects.requireNonNull(delegate, "delegate should be non-null");
        this.durationNanos = unit.toNanos(duration);
        this.nanoTime = nanoTime;
    }

    /**
     * Creates memoizing supplier with cached value packed to {@link SoftReference}
     *
     * @param delegate Value computing source
     * @param duration Value expiration time
     * @param unit Expiration time unit
     * @param <T> Value type
     * @return Memoizing supplier with {@link SoftReference}
     * @see ExpiringMemoizingSupplier
     */
    public static <T> java.util.function.Supplier<T> usingSoftRef(java.util.function.Supplier<T> delegate, long duration, TimeUnit unit) {
        return new ExpiringMemoizingSupplier<>(SoftReference::new, delegate, duration, unit, System::nanoTime);
    }

    /**
     * Creates memoizing supplier with cached value packed to {@link WeakReference}
     *
     * @param delegate Value computing source
     * @param duration Value expiration time
     * @param unit Expiration time unit
     * @param <T> Value type
     * @return Memoizing supplier with {@link WeakReference}
     * @see ExpiringMemoizingSupplier
     */
    public static <T> java.util.function.Supplier<T> usingWeakRef(java.util.function.Supplier<T> delegate, long duration, TimeUnit unit) {
        return new ExpiringMemoizingSupplier<>(WeakReference::new, delegate, duration, unit, System::nanoTime);
    }

    @Override
    public synchronized T get() {
        final long now = nanoTime.getAsLong();
        // The garbage collector may clear the reference, and a cleared reference counts as a miss.
        T value = (this.valueRef != null) ? this.valueRef.get() : null;
        // Subtracting before comparing keeps the test correct when nanoTime values wrap. A null
        // from the delegate is never cached, so every call recomputes it.
        if ((value == null) || ((now - expirationNanos) >= 0)) {
            value = this.delegate.get();
            this.valueRef = refType.apply(value);
            // Expiry counts from the start of this call, before the delegate ran. With now=100 and
            // a duration of 50, a call at 150 recomputes.
            this.expirationNanos = now + durationNanos;
        }
        return value;
    }

    @Override
    public String toString() {
        return "ExpiringMemoizingSupplier [delegate=" + delegate + ", duration=" + Duration.ofNanos(durationNanos) + "]";
    }
}
