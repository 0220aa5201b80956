package com.syratec.inf.interfaces;

import java.util.Map;
import java.util.function.Predicate;

/**
 * The set of values a setting may take: its value type, a test for membership, and properties that
 * describe the set (bounds, pattern, listed values).
 */
public interface ValueDomain<T> extends Predicate<T> {
    Class<T> getType();

    Map<String, Object> getProperties();
}
