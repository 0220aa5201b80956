/*
 * Unchecked, so it can be thrown from any call-handling path without a throws clause.
 */
package com.syratec.cc.interfaces;

/**
 * Denotes an internal programming error
 */
public class IncorrectCallStateException extends RuntimeException {
	public IncorrectCallStateException(String str) {
		super(str);
	}

	public IncorrectCallStateException(String str, Throwable t) {
		super(str, t);
	}
}
