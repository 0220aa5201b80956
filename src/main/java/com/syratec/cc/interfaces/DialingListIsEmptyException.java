/*
 * Campaign exception whose message is always the same fixed text. It has only the implicit
 * no-argument constructor.
 */
package com.syratec.cc.interfaces;

public class DialingListIsEmptyException extends CampaignException {

	@Override
	public String getMessage() {
		return "No dialing list assigned or dialing lists are empty";
	}
}
