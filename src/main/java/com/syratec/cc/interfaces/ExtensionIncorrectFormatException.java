/*
 * Checked exception that keeps the rejected extension and quotes it in the message. A null
 * extension shows as "null".
 */
package com.syratec.cc.interfaces;

public class ExtensionIncorrectFormatException extends Exception {

	private final String extension;

	public ExtensionIncorrectFormatException(String extension) {
		super("Incorrect extension \"" + extension + "\"");
		this.extension = extension;
	}

	public String getExtension() {
		return extension;
	}
}
