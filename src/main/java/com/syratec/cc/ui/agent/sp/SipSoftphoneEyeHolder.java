/*
 * Builds a new SIPSoftphoneEye on every call; nothing is cached here.
 */
package com.syratec.cc.ui.agent.sp;

public class SipSoftphoneEyeHolder {

	public static Softphone getInstance() {
		return new SIPSoftphoneEye();
	}

}
