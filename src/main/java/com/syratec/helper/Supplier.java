/*
 * Value source separate from java.util.function.Supplier, with two shared constants that always
 * return Boolean.TRUE and Boolean.FALSE.
 */
package com.syratec.helper;

public interface Supplier<T> {
    public static final Supplier<Boolean> TRUE_SUPPLIER = new Supplier<Boolean>() {
        @Override
        public Boolean get() {
            return Boolean.TRUE;
        }
    };

    public static final Supplier<Boolean> FALSE_SUPPLIER = new Supplier<Boolean>() {
        @Override
        public Boolean get() {
            return Boolean.FALSE;
        }
    };

    public T get();
}
