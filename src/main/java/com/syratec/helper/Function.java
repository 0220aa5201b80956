/*
 * Single-argument function whose apply may throw the checked exception type E.
 */
package com.syratec.helper;

public interface Function<T, R, E extends Exception> {
    R apply(T t) throws E;
}
