package com.syratec.helper;

/**
 * Checked version of {@link java.util.function.Supplier}
 *
 * @param <T> The results type
 * @param <E> The type that can be thrown from method {@link #get()}
 */
@FunctionalInterface
public interface CheckedSupplier<T, E extends Throwable> {
    /**
     * Same shape as SupplierEx; one lambda can implement either interface.
     */
    T get() throws E;
}
