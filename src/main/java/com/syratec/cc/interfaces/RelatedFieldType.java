/*
 * Maps each related-field kind to a one-byte database code; getById reverses the mapping by linear
 * search and throws IllegalArgumentException on unknown codes.
 */
package com.syratec.cc.interfaces;

public enum RelatedFieldType {
	CRM(1),
	PREDEFINED_CAV(2);

	private final byte dbId;

	private RelatedFieldType(int dbId) {
		this.dbId = (byte) dbId;
	}

	public byte getDbId() {
		return dbId;
	}

	public static RelatedFieldType getById(byte dbId) {
		for (RelatedFieldType type : values()) {
			if (type.getDbId() == dbId) {
				return type;
			}
		}
		throw new IllegalArgumentException("unexpected RelatedFieldType.dbId: " + dbId);
	}
	
}
