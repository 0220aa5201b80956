package com.syratec.cc.interfaces;

/**
 * There are non-system dispositions which are assigned to skills! Therefore these dispositions can not be changed to system!
 */
public class DispositionTypeChangeException extends Exception {
	private static final long serialVersionUID = 1L;

	/**
	 * Carries only the caller's message and no ids of the dispositions involved.
	 */
	public DispositionTypeChangeException(String msg) {
		super(msg);
	}
}
