/*
 * Passes isUser=true, so the base message labels the id as a userId.
 */
package com.syratec.cc.interfaces;

public class ExtensionAlreadyInUseByUserException extends ExtensionAlreadyInUseException {

	public ExtensionAlreadyInUseByUserException(Long id, String name, String ext) {
		super(id, name, ext, true);
	}
}
