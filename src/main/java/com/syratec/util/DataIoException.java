package com.syratec.util;

/**
 * Reading or writing data failed; see {@link ObtainDataException} and {@link ModifyDataException}.
 */
public class DataIoException extends Exception {
	private static final long serialVersionUID = 1L;

	public DataIoException() {
		super();
	}

	public DataIoException(String msg) {
		super(msg);
	}

	public DataIoException(String msg, Throwable cause) {
		super(msg, cause);
	}

	public DataIoException(Throwable cause) {
		super(cause);
	}
}
