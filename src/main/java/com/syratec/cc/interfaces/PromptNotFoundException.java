/*
 * Checked error carrying the missing prompt's name, with a message such as "Prompt intro is not
 * found".
 */
package com.syratec.cc.interfaces;

public class PromptNotFoundException extends Exception {
	private static final long serialVersionUID = 1L;

	private String name;

	public PromptNotFoundException(String name) {
		super("Prompt " + name + " is not found");
		this.name = name;
	}

	public String getName() {
		return name;
	}
}
