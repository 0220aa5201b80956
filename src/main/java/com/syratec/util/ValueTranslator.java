package com.syratec.util;

/**
 * Utility for translating values or simple business transformations.
 */
public interface ValueTranslator<T, S> {

    /**
     * Translate value
     * 
     * @param t
     *            input value
     * @return null or transformation result of non-null input
     */
    public S translate(T t);
}
