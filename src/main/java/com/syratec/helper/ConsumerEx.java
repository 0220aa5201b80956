/*
 * Consumer whose accept may throw the checked exception type E.
 */
package com.syratec.helper;

public interface ConsumerEx<T, E extends Throwable> {
    void accept(T t) throws E;
}
