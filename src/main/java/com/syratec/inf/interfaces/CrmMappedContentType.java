package com.syratec.inf.interfaces;

/**
 * The kind of content a mapped CRM field holds; NONE for a field that is not mapped.
 */
public enum CrmMappedContentType {
	NONE;

	/** True for NONE and for null. */
	public static boolean isNone(CrmMappedContentType type) {
		return type == null || type == NONE;
	}
}
