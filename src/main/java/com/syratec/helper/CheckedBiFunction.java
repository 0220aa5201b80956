package com.syratec.helper;

/**
 * Checked {@link java.util.function.BiFunction}
 * @param <T> The type of the first parameter fo the function
 * @param <U> The type of the second parameter of the function
 * @param <R> The type of the function results
 * @param <E> The type of exception can be thrown by {@link #apply(Object, Object)}
 */
@FunctionalInterface
public interface CheckedBiFunction<T, U, R, E extends Throwable> {
    /**
     * E may be a checked exception, so a lambda that throws it needs no try/catch wrapper.
     */
    R apply(T t, U u) throws E;
}
