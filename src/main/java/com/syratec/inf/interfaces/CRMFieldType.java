package com.syratec.inf.interfaces;

/**
 * Only SYSTEM rejects a mapping when set through CRMFieldInfoLight.
 */
public enum CRMFieldType
{
	/**
	 * Reserved main fields. Doesn't allow to specify mapping for such fields.
	 */
	SYSTEM,
	/**
	 * Additional fields created manually; there is no reference to any mapped value
	 */
	CUSTOM,
	/**
	 * Related to some mapped value
	 */
	MAPPED;
}
