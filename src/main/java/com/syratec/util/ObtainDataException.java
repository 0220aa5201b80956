/*
 * Subtype of DataIoException whose four constructors pass message and cause unchanged to the
 * parent constructors.
 */
package com.syratec.util;

public class ObtainDataException extends DataIoException {
	public ObtainDataException() {
		super();
	}

	public ObtainDataException(String msg) {
		super(msg);
	}

	public ObtainDataException(String msg, Throwable cause) {
		super(msg, cause);
	}

	public ObtainDataException(Throwable cause) {
		super(cause);
	}
}
