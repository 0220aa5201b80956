/*
 * Checked exception that keeps the disposition name and puts it into a fixed message.
 */
package com.syratec.cc.interfaces;

public class DispositionAlreadyExistsException extends Exception {
	private static final long serialVersionUID = 1L;
	private String name;
	public DispositionAlreadyExistsException(String dispName) {
		super("Disposition with name " + dispName + " already exists.");
		name = dispName;
	}

	public String getName() {
		return name;
	}
}
