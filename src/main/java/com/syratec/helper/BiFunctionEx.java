package com.syratec.helper;

/**
 * {@link java.util.function.BiFunction} checked version.
 *
 * @param <T> 1st type parameter
 * @param <U> 2nd type parameter
 * @param <R> return type parameter
 * @param <E> exception type
 */
@FunctionalInterface
public interface BiFunctionEx<T, U, R, E extends Throwable> {
    /**
     * Same signature as CheckedBiFunction; one lambda can implement either interface.
     */
    R apply(T t, U u) throws E;
}
