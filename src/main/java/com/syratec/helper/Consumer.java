package com.syratec.helper;

/**
 * Consumer interface (sets object to internal variable)
 *
 * @param <T> The type of the consumed object
 */
public interface Consumer<T> {
    /**
     * Main interface
     *
     * @param t The object t to be consumed
     */
    void set(T t);
}
