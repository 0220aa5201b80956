/*
 * Names five recording attributes as plain enum constants with no data or behavior.
 */
package com.syratec.cc.rec;

public enum RecordingField {
	NUMBER,
	LENGTH,
	NAME,
	PD_CAMPAIGN_FK,
	CREATED
}
