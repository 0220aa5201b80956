/*
 * Predicate contract where verify returns true when a value is accepted.
 */
package com.syratec.helper;

public interface Filter<T> {
    boolean verify(T t);
}
