/*
 * Single-method callback that hands a value of type L to its implementation.
 */
package com.syratec.util;

public interface Notifier<L> {
	void notify(L l);
}
