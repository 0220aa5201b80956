/*
 * Joins Getter and Setter over the same object and value types.
 */
package com.syratec.util;

public interface SetterGetter<TObject, TValue> extends Getter<TObject, TValue>, Setter<TObject, TValue>
{
}
