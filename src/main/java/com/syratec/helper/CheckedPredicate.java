package com.syratec.helper;

/**
 * Checked version of {@link java.util.function.Predicate}
 *
 * @param <T> The type of tested object
 * @param <E> the type that can be thrown from the method {@link #test(Object)}
 */
@FunctionalInterface
public interface CheckedPredicate<T, E extends Throwable> {
    /**
     * A thrown E means the test gave no answer, neither true nor false.
     */
    boolean test(T t) throws E;
}
