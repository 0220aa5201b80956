/*
 * Checked exception that collects validation failures keyed by a long identifier; the no-argument
 * form starts with an empty map that callers can fill.
 */
package com.syratec.inf.interfaces;

import com.syratec.cc.datatype.common.validator.exceptions.ValidateException;

import java.util.HashMap;
import java.util.Map;

public class CRMRecordValidationException extends Exception {
	private final Map<Long, ValidateException> validationExceptions;

	public CRMRecordValidationException() {
		this.validationExceptions = new HashMap<>();
	}

	public CRMRecordValidationException(Map<Long, ValidateException> validationExceptions) {
		// Keeps the caller's map itself, so later changes to that map show through
		// getValidationExceptions.
		this.validationExceptions = validationExceptions;
	}

	public Map<Long, ValidateException> getValidationExceptions() {
		return validationExceptions;
	}
}
