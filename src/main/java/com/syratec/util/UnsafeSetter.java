/*
 * Writes a value into an object and may throw a checked exception of type E.
 */
package com.syratec.util;

public interface UnsafeSetter<TObject, TValue, E extends Exception> {
    public void set(TObject object, TValue value) throws E;
}
