/*
 * Value source whose get may throw the checked exception type E.
 */
package com.syratec.helper;

public interface SupplierEx<T, E extends Throwable> {
    T get() throws E;
}
