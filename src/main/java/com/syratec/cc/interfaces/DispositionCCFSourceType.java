package com.syratec.cc.interfaces;

/**
 * The type of call custom field value
 */
public enum DispositionCCFSourceType {

	/**
	 * Default value, if not defined
	 */
	CONST(0),

	/**
	 * When the type of call custom field value is 'Predefined CAV'
	 */
	PREDEFINED_CAV(1),

	/**
	 * The trailing separator lets new constants be added above without editing this line.
	 */
	;

	private final byte dbId;

	/**
	 * Ids are narrowed to byte, so they must stay within -128..127.
	 */
	DispositionCCFSourceType(int dbId) {
		this.dbId = (byte) dbId;
	}

	public byte getDbId() {
		return dbId;
	}

	/**
	 * An unknown id throws IllegalArgumentException instead of returning null.
	 */
	public static DispositionCCFSourceType getById(byte dbId) {
		for (final DispositionCCFSourceType position : values()) {
			if (position.getDbId() == dbId) {
				return position;
			}
		}
		throw new IllegalArgumentException("unexpected DispositionCCFSourceType.dbId: " + dbId);
	}
}
