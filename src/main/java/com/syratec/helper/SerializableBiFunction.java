/*
 * BiFunction that is also Serializable, so lambdas targeting it can be serialized.
 */
package com.syratec.helper;

import java.io.Serializable;
import java.util.function.BiFunction;

@FunctionalInterface
public interface SerializableBiFunction<I,T,O>  extends BiFunction<I,T,O>, Serializable {
}
