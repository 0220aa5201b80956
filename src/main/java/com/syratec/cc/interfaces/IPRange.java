/*
 * Immutable pair of address strings bounding a range; the strings are stored as given and are not
 * parsed.
 */
package com.syratec.cc.interfaces;

import java.io.Serializable;

/**
 * A range of client IP addresses, both ends included.
 */
public class IPRange implements Serializable {

	private static final long serialVersionUID = 1L;

	private final String from;
	private final String to;

	public IPRange(String from, String to) {
		this.from = from;
		this.to = to;
	}

	public String getFrom() {
		return from;
	}

	public String getTo() {
		return to;
	}

	@Override
	public String toString() {
		return from + "-" + to;
	}
}
