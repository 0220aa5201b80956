/*
 * Supplier that returns the same reference given to create on every call; null is allowed.
 */
package com.syratec.helper;

public final class StaticSupplier<T> implements Supplier<T> {
    private final T data;

    public static <T> StaticSupplier<T> create(T data) {
        return new StaticSupplier<T>(data);
    }

    private StaticSupplier(T data) {
        this.data = data;
    }

    @Override
    public T get() {
        return data;
    }
}
