/*
 * Campaign exception that holds a caller-supplied message plus the name of the entry it concerns,
 * which callers read through getEntryName.
 */
package com.syratec.cc.interfaces;

@SuppressWarnings("serial")
public class CampaignDomainScheduleAndScriptSelectedException extends CampaignException {
	private final String entryName;

	public CampaignDomainScheduleAndScriptSelectedException(String msg, String name) {
		super(msg);
		this.entryName = name;
	}

	public String getEntryName() {
		return entryName;
	}
}
