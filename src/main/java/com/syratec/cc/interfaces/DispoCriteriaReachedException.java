/*
 * Campaign exception built only from a message string. The annotation suppresses one inspection
 * warning.
 */
package com.syratec.cc.interfaces;

@SuppressWarnings("FinalClass")
public class DispoCriteriaReachedException extends CampaignException {
	public DispoCriteriaReachedException(String s) {
		super(s);
	}
}
