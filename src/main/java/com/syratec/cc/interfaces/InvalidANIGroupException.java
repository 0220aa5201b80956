package com.syratec.cc.interfaces;

/**
 * Exception is thrown if an invalid ANI value is given.
 */
public class InvalidANIGroupException extends Exception {
	private static final long serialVersionUID = 1L;
	private String param;

	public InvalidANIGroupException(String param) {
		// The parameter is concatenated as given, so null prints "null".
		super("Invalid ANI value: " + param);
		this.param = param;
	}

	public String getParameter() {
		return param;
	}
}
