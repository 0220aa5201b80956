/*
 * Supplier that is also Serializable, so lambdas targeting it can be serialized.
 */
package com.syratec.helper;

import java.io.Serializable;

@FunctionalInterface
public interface SerializableSupplier<T> extends java.util.function.Supplier<T>, Serializable {
}
