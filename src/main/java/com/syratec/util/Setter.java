/*
 * Setter fixes the third type argument of UnsafeSetter to RuntimeException.
 */
package com.syratec.util;

public interface Setter<TObject, TValue> extends UnsafeSetter<TObject, TValue, RuntimeException>
{
}
