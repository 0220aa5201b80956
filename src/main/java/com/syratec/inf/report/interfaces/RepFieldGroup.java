/*
 * The groups under which report fields are gathered, each with a label. RepFieldDef.getUIBatch
 * returns one of these. A label can differ from its constant name: CUSTOM_CALL_FIELD shows "Call
 * Variables" and VISUAL shows "Visual Media".
 */
package com.syratec.inf.report.interfaces;

public enum RepFieldGroup {
	ACD("ACD"),
	AGENT("Agent"),
	BRANCH("Branch"),
	CALL_SEGMENT("Call Segment"),
	CALLS("Calls"),
	VISUAL("Visual Media"),
	CALLS_STATISTICS("Call Statistics"),
	CONTACT("Contact"),
	DIALER("Dialer"),
	DNC("DNC"),
	IVR("IVR"),
	LIST_RECORD("List Record"),
	LIST_DETAILS("List Detail"),
	MODULE("Module"),
	STATE("State"),
	STATE_STATISTICS("State Statistics"),
	TIME("Time"),
	VOICEMAILS("Voicemails"),
	WORKSHEET("Worksheet"),
	SYSTEM_NOTICE("System Notice"),
	DISPOSITION("Disposition"), 
	CAMPAIGN_STATUS("Campaign Status"), 
	CUSTOM_CALL_FIELD("Call Variables"),
	SOCIAL("Social"),
	TEXT_INTERACTION("Text Interaction"),
	TEXT_STATISTICS("Text Statistics"),
	DNIS("DNIS"),
	RECORDING("Recording"),
	RECORDING_UPLOAD("Recording Upload"),
	INTERACTIONS("Call and Text Interactions"),
	PARTICIPANT("Call Participant"),
	@Deprecated
	ALLFIELDS("All fields");
	
	/**
	 * This is set only by the constructor and has no setter, although it is not declared final.
	 */
	private String display;
	
	private RepFieldGroup(String name) {
		this.display = name;
	}

	public String getDisplay() {
		return display;
	}		
}
