package com.syratec.util;

/**
 * Getter that always returns the same value. Mutable values might be set later
 * by external code.
 */
public class StaticGetter<TObject, TValue> implements Getter<TObject, TValue> {
	public static <TObject, TValue> StaticGetter<TObject, TValue> create(
			TValue value) {
		return new StaticGetter<TObject, TValue>(value);
	}

	private final TValue value;

	/**
	 * The object passed to get is ignored; every call returns this value.
	 */
	public StaticGetter(TValue value) {
		this.value = value;
	}

	@Override
	public TValue get(TObject obj) {
		return this.value;
	}
}
