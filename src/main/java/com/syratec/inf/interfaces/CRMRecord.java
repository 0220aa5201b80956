/*
 * Read and write access to named string fields, numbers by index, the record id and its
 * timestamps.
 */
package com.syratec.inf.interfaces;

public interface CRMRecord {
	void setField(String fieldName, String value);
	String getField(String fieldName);
	String getNumber(int index);
	Long getRecordID();
	long getModificationTime();
	long getCreationTime();
}
