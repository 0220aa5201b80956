/*
 * Abstract Filter base that implements nothing of its own.
 */
package com.syratec.helper;

public abstract class FilterSkeleton<T> implements Filter<T> {
}
