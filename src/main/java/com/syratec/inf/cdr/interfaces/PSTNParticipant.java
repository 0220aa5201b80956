/*
 * Adds PSTN events to a channel participant: carrier name, connection with an answering-machine
 * flag, end of answering-machine detection, and dial failure with a DialResult and an int code. It
 * also exposes ANI, DNIS and bill rate.
 */
package com.syratec.inf.cdr.interfaces;

import com.syratec.inf.acct.interfaces.CallBillRate;

public interface PSTNParticipant extends ChannelParticipant
{
	void setCarrierName(String name);

	void pstnConnected(long time, boolean answeringMachine);

	CallBillRate getBillRate();

	String getANI();

	/**
	 * Change recorded ANI.
	 */
	void setAni(String ani);

	String getDNIS();

	void answeringMachineDetectionEnded(long time, AnsweringMachineDetectionResult result);

	void dialFailed(long time, DialResult reason, int proSIPCode);

}
