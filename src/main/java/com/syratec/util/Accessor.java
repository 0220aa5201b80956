package com.syratec.util;

/**
 *   Accessor interface: subject to extract criteria field from source object
 */
public interface Accessor <T> {
	/**
	 * get and set act on the same target field of the source object.
	 */
	T get();
	void set(T value);
}
