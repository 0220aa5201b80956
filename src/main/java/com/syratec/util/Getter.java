package com.syratec.util;

/**
 * Implement this interface, if you want to create class for obtaining value
 * from object of class TObject.
 *
 * @param <TObject>  type of object from which value should be obtained
 * @param <TValue>   type of obtained value
 */
public interface Getter<TObject, TValue> extends UnsafeGetter<TObject, TValue, RuntimeException> {
}
