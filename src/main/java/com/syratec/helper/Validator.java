package com.syratec.helper;

/**
 * Abstract object validator. Checked version {@link java.util.function.Predicate}
 *
 * @param <T> Target object type
 * @param <E> Exception type can be thrown on invalid condition to be validated
 */
public interface Validator<T, E extends Exception> {
    /**
     * Abstract validation method. Valid object should pass through this method w/o exception
     *
     * @param t Object to be validated
     * @throws E If object is invalid
     */
    @SuppressWarnings ("unused")
    void validate(T t) throws E;
}
