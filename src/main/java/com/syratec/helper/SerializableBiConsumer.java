/*
 * BiConsumer that is also Serializable, so lambdas targeting it can be serialized.
 */
package com.syratec.helper;

import java.io.Serializable;
import java.util.function.BiConsumer;

@FunctionalInterface
public interface SerializableBiConsumer<T, U> extends BiConsumer<T, U>, Serializable {
}
