/*
 * Lets a value holder export its accumulated state as a JSON string.
 */
package com.syratec.inf.wfm.verint.value;

public interface JSONSerializable {
	String toJSONString();
}
