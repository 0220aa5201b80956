package com.syratec.cc.jms;

public class ChatException extends Exception {

	/**
	 * Creates a new instance of {@code ChatException}.
	 */
	public ChatException(String msg) {
		super(msg);
	}

}
