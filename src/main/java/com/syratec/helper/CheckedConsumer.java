package com.syratec.helper;

/**
 * Checked version of {@link java.util.function.Consumer}
 *
 * @param <T> The type of consumed parameter
 * @param <E> The type that can be thrown from method {@link #accept(Object)}
 */
@FunctionalInterface
public interface CheckedConsumer<T, E extends Throwable> {
    /**
     * Closing uses this as the close action, receiving the instance to close.
     */
    void accept(T t) throws E;
}
