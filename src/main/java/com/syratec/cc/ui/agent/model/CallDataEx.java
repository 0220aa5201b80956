/*
 * Adds the remote party's leg address, its number and worksheet completion to CallData.
 */
package com.syratec.cc.ui.agent.model;

import com.syratec.cc.interfaces.CallLegAddress;

public interface CallDataEx extends CallData {

	CallLegAddress getAddress();

	boolean isWorksheetFinished();

	String getNumber();
}
