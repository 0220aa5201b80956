/*
 * Function that is also Serializable, so lambdas targeting it can be serialized.
 */
package com.syratec.helper;

import java.io.Serializable;

@FunctionalInterface
public interface SerializableFunction<I, O> extends java.util.function.Function<I, O>, Serializable {
}
