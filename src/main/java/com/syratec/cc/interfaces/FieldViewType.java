/*
 * Maps five field view types to byte database ids 1–5, with lookup from a nullable Byte.
 */
package com.syratec.cc.interfaces;

public enum FieldViewType {
	COMBOBOX(1),
	LIST(2),
	BUTTONS(3),
	SINGLE_LINE(4),
	MULTI_LINE(5);

	private final byte dbId;

	FieldViewType(int dbId) {
		this.dbId = (byte) dbId;
	}

	public byte getDbId() {
		return dbId;
	}

	public static FieldViewType getFieldViewType(Byte dbId) {
		// A null id gives null. Unknown ids such as 0 or 6 throw IllegalArgumentException.
		if (dbId == null) return null;
		for (FieldViewType fieldViewType : values()) {
			if (dbId.intValue() == fieldViewType.getDbId()) {
				return fieldViewType;
			}
		}
		throw new IllegalArgumentException("unexpected FieldViewType dbId: " + dbId);
	}
}
