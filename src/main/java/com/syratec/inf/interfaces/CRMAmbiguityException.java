/*
 * Checked exception with no message or state, so only its type signals the CRM ambiguity.
 */
package com.syratec.inf.interfaces;

public class CRMAmbiguityException extends Exception {
	private static final long serialVersionUID = 1L;
}
