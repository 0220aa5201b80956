package com.syratec.helper;

/**
 * Checked version of {@link java.util.function.Function}
 *
 * @param <T> The type of function parameter
 * @param <R> The type of results
 * @param <E> The type that can be thrown from the {@link #apply(Object)} method
 */
@FunctionalInterface
public interface CheckedFunction<T, R, E extends Throwable> {
    /**
     * Lets a lambda that throws E be passed where a function is expected.
     */
    R apply(T t) throws E;
}
