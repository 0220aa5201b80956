/*
 * Reports a missing IVR script, putting the looked-up name in the message and keeping it for
 * getName.
 */
package com.syratec.cc.interfaces;

public class IVRScriptNotFoundException extends Exception {
	private static final long serialVersionUID = 1L;

	private String name;

	public IVRScriptNotFoundException(String name) {
		super("IVR script " + name + " is not found");
		this.name = name;
	}

	public String getName() {
		return name;
	}
}
