/*
 * Reads a value from an object and may throw a checked exception of type E.
 */
package com.syratec.util;

public interface UnsafeGetter<TObject, TValue, E extends Exception> {
    public TValue get(TObject object) throws E;
}
