package com.syratec.helper;

/**
 * Checked {@link java.util.function.BiConsumer}
 *
 * @param <T> The type of the first parameter consumed
 * @param <U> The type of the second parameter consumed
 * @param <E> The type of exception can be thrown by {@link #accept(Object, Object)}
 */
@FunctionalInterface
public interface CheckedBiConsumer<T, U, E extends Throwable> {
    /**
     * Unlike BiConsumer, E may be a checked exception, and it propagates to the caller.
     */
    void accept(T t, U u) throws E;
}
