/*
 * Performs an unchecked generic cast; a wrong target type surfaces later as a ClassCastException
 * where the value is used.
 */
package com.syratec.util;

public class CastUtils {
    private CastUtils() {}
    @SuppressWarnings("unchecked")
    public static <T> T cast(Object value) {
        return (T) value;
    }
}
