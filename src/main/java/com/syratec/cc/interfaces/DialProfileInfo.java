/*
 * Immutable serializable pair of a dial-profile id and its disposition-criteria string. Its
 * toString is delegated to FieldAppender.
 */
package com.syratec.cc.interfaces;

import com.syratec.util.FieldAppender;

import java.io.Serializable;

public class DialProfileInfo implements Serializable {
	/**
	 * Boxed, so it may be null.
	 */
	private final Long id;
	private final String dispositionCriteria;

	public DialProfileInfo(Long id, String dispositionCriteria) {
		this.id = id;
		this.dispositionCriteria = dispositionCriteria;
	}

	public Long getId() {
		return id;
	}

	public String getDispositionCriteria() {
		return dispositionCriteria;
	}

	@Override
	public String toString() {
		return FieldAppender.objectToString(this);
	}
}
