/*
 * Two values held together, compared by value: pairs are equal when both fields are equal, nulls
 * included, and the hash code is built from the same fields.
 */
package com.syratec.util;

import java.io.Serializable;

/**
 * Two values held together; both fields are public and may be changed in place.
 */
public class Pair<A, B> implements Serializable {
    private static final long serialVersionUID = 1L;

    public A first;
    public B second;

    public Pair(A first, B second) {
        this.first = first;
        this.second = second;
    }

    public static <A, B> Pair<A, B> make(A first, B second) {
        return new Pair<A, B>(first, second);
    }

    @Override
    public boolean equals(Object o) {
        // Any Pair, a subclass too, can compare equal to this one.
        if (!(o instanceof Pair)) {
            return false;
        }
        Pair<?, ?> p = (Pair<?, ?>) o;
        return java.util.Objects.equals(first, p.first) && java.util.Objects.equals(second, p.second);
    }

    @Override
    public int hashCode() {
        // Example: a first hash of 1 and a second of 2 give 1 * 31 + 2 = 33. A change to either
        // field changes the hash, so a pair used as a hash key must not be changed.
        return (first == null ? 0 : first.hashCode()) * 31 + (second == null ? 0 : second.hashCode());
    }

    @Override
    public String toString() {
        return "(" + first + ", " + second + ")";
    }
}
