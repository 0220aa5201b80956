package com.syratec.inf.interfaces;

/**
 * Code of a {@link KnownException}: it names the kind of failure and the detail keys that go with it.
 */
public interface IExceptionCode {
	/**
	 * Throws IllegalArgumentException when key is not a detail of this code.
	 */
	void checkDetail(String key);
}
