/*
 * Checked exception that carries the rejected client InetAddress alongside a caller-supplied
 * message, so handlers can read the address back.
 */
package com.syratec.cc.interfaces;

import java.net.InetAddress;

public class IllegalClientAddressException extends Exception {

	private final InetAddress address;

	private static final long serialVersionUID = 1L;

	public InetAddress getAddress() {
		return address;
	}

	public IllegalClientAddressException(String message, InetAddress address) {
		super(message);
		this.address = address;
	}

}
