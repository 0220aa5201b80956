/*
 * Lists the logical value types a report field can have, each with presentation and filter
 * metadata. Each type carries a hint for typed custom filter values, a word-wrap flag, a wildcard
 * flag for advanced filters and a column alignment. A few types also carry a display name or a
 * "show all" prompt. All three constructors chain to the four-argument one, which derives the
 * wildcard flag from the hint, so a type without a hint never allows wildcards. The remaining
 * methods read these values or test membership in fixed groups of constants.
 */
package com.syratec.inf.report.interfaces;

import javax.xml.bind.annotation.XmlType;

@XmlType
public enum RepFieldType {
	STRING("", wrapping.enable, wildcard.enable, Alignment.left),
	INTEGER("number (0...2147483647)", wrapping.disable, wildcard.disable, Alignment.right),
	LONG("number (0...9223372036854775807)", wrapping.disable, wildcard.disable, Alignment.right),
	DOUBLE("fractional number", wrapping.disable, wildcard.disable, Alignment.right),
	DATETIME("yyyy/MM/dd hh:mm", wrapping.disable, wildcard.disable, Alignment.left),
	DATETIME_MS("yyyy/MM/dd hh:mm:ss.sss", wrapping.disable, wildcard.disable, Alignment.left),
	TIME("hh:mm:ss", wrapping.disable, wildcard.disable, Alignment.right),
	DATE_HOUR("yyyy/MM/dd hh", wrapping.disable, wildcard.disable, Alignment.left),
	/**
	 * A null hint makes a type unusable in custom filters, and its wildcard flag is then false
	 * whatever is passed.
	 */
	DATE_HALF_HOUR(null, wrapping.disable, wildcard.disable, Alignment.right),
	DATE_QUARTER_HOUR(null, wrapping.disable, wildcard.disable, Alignment.right),
	HOUR("0-23", wrapping.disable, wildcard.disable, Alignment.right),
	HOUR_OF_DAY("0-23", wrapping.disable, wildcard.disable, Alignment.right),
	DATE("yyyy/MM/dd", wrapping.disable, wildcard.disable, Alignment.right),
	DAY_OF_WEEK("Sun, Mon, Tue...Sat", wrapping.disable, wildcard.disable, Alignment.left), // enumeration
	DAY_OF_MONTH("1-31", wrapping.disable, wildcard.disable, Alignment.right),
	YEAR("YYYY", wrapping.disable, wildcard.disable, Alignment.right),
	WEEK("1-52", wrapping.disable, wildcard.disable, Alignment.right),
	MONTH_OF_YEAR("1-12", wrapping.disable, wildcard.disable, Alignment.left),
	DURATION("hh:mm:ss", wrapping.disable, wildcard.disable, Alignment.right),
	TIME_INTERVAL(null, wrapping.disable, wildcard.disable, Alignment.center),
	/**
	 * The form with a prompt before the alignment is used only by AGENT and USER, which gives them
	 * a non-null getShowAllItemsPrompt.
	 */
	AGENT("agent's name", wrapping.disable, wildcard.enable, "Show users with no data", Alignment.left),
	AGENT_GROUP("agent group", wrapping.disable, wildcard.enable, Alignment.left),
	USER("user's name", wrapping.disable, wildcard.enable, "Show users with no data", Alignment.left),
	SKILL("skill name", wrapping.disable, wildcard.enable, Alignment.left),
	EMAIL("email", wrapping.disable, wildcard.enable, Alignment.left),
	BREAK_REASON("break reason code name", wrapping.disable, wildcard.enable, Alignment.left),
	LOGOUT_REASON("logout reason code name", wrapping.disable, wildcard.enable, Alignment.left),
	MEDIA_AVAILABILITY("media availability", wrapping.disable, wildcard.disable, Alignment.left),
	REASON("reason code name", wrapping.disable, wildcard.enable, Alignment.left),
	/**
	 * With two leading strings, the first is the display name and the second is the hint. Only the
	 * six CAMPAIGN name types and LIST set a display.
	 */
	CAMPAIGN("Campaign", "campaign name", wrapping.disable, wildcard.enable, Alignment.left),
	CAMPAIGN_INBOUND("Inbound campaign", "inbound campaign name", wrapping.disable, wildcard.enable, Alignment.left),
	CAMPAIGN_OUTBOUND("Outbound campaign", "outbound campaign name", wrapping.disable, wildcard.enable, Alignment.left),
	CAMPAIGN_AUTODIAL("Autodial campaign", "autodial campaign name", wrapping.disable, wildcard.enable, Alignment.left),
	CAMPAIGN_AUTODIAL_OUTBOUND("Outbound or autodial campaign", "outbound or autodial campaign name", wrapping.disable, wildcard.enable, Alignment.left),
	CAMPAIGN_AUTODIAL_INBOUND("Inbound or autodial campaign", "inbound or autodial campaign name", wrapping.disable, wildcard.enable, Alignment.left),
	CAMPAIGN_TYPE("campaign type", wrapping.disable, wildcard.disable, Alignment.left),
	CAMPAIGN_TYPE_AUTODIAL_OUTBOUND_CRITERIA("campaign type", wrapping.disable, wildcard.disable, Alignment.left),
	CAMPAIGN_TYPE_AUTODIAL_INBOUND_CRITERIA("campaign type", wrapping.disable, wildcard.disable, Alignment.left),	
	DISPOSITION("disposition name", wrapping.disable, wildcard.enable, Alignment.left),
	TEXT_DISPOSITION("text disposition name", wrapping.disable, wildcard.enable, Alignment.left),
	LIST("List", "list name", wrapping.disable, wildcard.disable, Alignment.left),
	CALLTYPE("call type", wrapping.disable, wildcard.disable, Alignment.left),
	SEGMENT_TYPE("segment type", wrapping.disable, wildcard.enable, Alignment.left),
	IVRMEDIATYPE("media type", wrapping.disable, wildcard.disable, Alignment.left),
	MEDIATYPE("media type", wrapping.disable, wildcard.disable, Alignment.left),
	CALLTYPE_7X("call type", wrapping.disable, wildcard.disable, Alignment.left),
	CDR_CALL_TYPE("Call Types", wrapping.disable, wildcard.disable, Alignment.left),
	PARTICIPANT_TYPE("Participant Types", wrapping.disable, wildcard.disable, Alignment.left),
	CARRIER("carrier", wrapping.disable, wildcard.enable, Alignment.left),
	AUDIT_EVENT_TYPE_7X("agent's event", wrapping.disable, wildcard.enable, Alignment.left),
	AUDIT_EVENT_TYPE("agent's event", wrapping.disable, wildcard.enable, Alignment.left),
	MULTI_CHANNEL_AUDIT_EVENT_TYPE("agent's event", wrapping.disable, wildcard.enable, Alignment.left),
	WORKSHEET(null, wrapping.disable, wildcard.disable, Alignment.left),
	PHONE_NUMBER("phone number", wrapping.disable, wildcard.enable, Alignment.center),
	PHONE_PREFIX("phone prefix", wrapping.disable, wildcard.enable, Alignment.center),
	DNIS("dnis", wrapping.disable, wildcard.enable, Alignment.left),
	NOTICE("notice name", wrapping.disable, wildcard.disable, Alignment.left),
	DOMAIN("domain name", wrapping.disable, wildcard.disable, Alignment.left),
	ROLE("user role", wrapping.disable, wildcard.disable, Alignment.left),
	DOMAIN_HOST("domain host name", wrapping.disable, wildcard.disable, Alignment.left),	
	PERCENT("percent", wrapping.disable, wildcard.disable, Alignment.left),
	PERCENT_OF_GROUP(null, wrapping.disable, wildcard.disable, Alignment.left),
	PERCENT_OF_REPORT(null, wrapping.disable, wildcard.disable, Alignment.left),
	FLAG("0 or 1", wrapping.disable, wildcard.disable, Alignment.right),
	RECORD_COUNTER("number, count of records", wrapping.disable, wildcard.disable, Alignment.right),
	CRM_ID("contact id", wrapping.disable, wildcard.disable, Alignment.right),
	IVR_MODULE_TYPE("ivr module type", wrapping.disable, wildcard.enable, Alignment.left),
	IVR_SCRIPT("ivr script", wrapping.disable, wildcard.enable, Alignment.left),
	WORK_ITEM_STATUS("work item status", wrapping.disable, wildcard.disable, Alignment.left),
	INTERACTION_TYPE("interaction Types", wrapping.disable, wildcard.disable, Alignment.left),	
	OUTREACH_IND("outreach", wrapping.disable, wildcard.disable, Alignment.left),
	MEDIA_SUBTYPE("media subtype", wrapping.disable, wildcard.disable, Alignment.left),
	MEDIA_SOURCE("media source", wrapping.disable, wildcard.disable, Alignment.left),	
	MEDIA_VENDOR("media vendor", wrapping.disable, wildcard.disable, Alignment.left),	
	/**
	 * These hints hold the same text as RepDefConst.NULL_EMULATOR_STRING_VALUE, written as a
	 * literal. Because they are non-null, these types count as applicable for custom filters.
	 */
	RECORDING("[None]", wrapping.enable, wildcard.disable, Alignment.center),	
	TRANSCRIPT("[None]", wrapping.enable, wildcard.disable, Alignment.center),
	PHONE_NUMBER_COUNTRY("", wrapping.enable, wildcard.enable, Alignment.left),
	PHONE_NUMBER_STATE("", wrapping.enable, wildcard.enable, Alignment.left),
	RECORDING_STATUS("recording status", wrapping.disable, wildcard.disable, Alignment.left),
	;

	/**
	 * A null value here means no custom filter input is offered, as checked by
	 * isApplicableForCustomFilter.
	 */
	final String hintForCustomFilter;
	final Alignment alignment;
	/**
	 * Like showAllItemsPrompt, this field is neither final nor private, so code in this package
	 * can change it. Enum constants are shared, so any user of the constant sees that change.
	 */
	String display;
	final wrapping wordWrapAllowed; 
	/**
	 * Computed once in the constructor and stored, not recalculated from the hint later.
	 */
	final boolean advFiltersWildcardAllowed;	
	
	//if not null we should have one additional row in a list of criterias for current field type
	//with this caption and empty value (meaning 'All values')
	String showAllItemsPrompt;	
	
	/**
	 * The wrapping and wildcard enums name the constructor flags in each constant's declaration.
	 * The constructor and isWordWrapAllowed turn them back into booleans.
	 */
	private enum wrapping {
		enable,
		disable
	}

	private enum wildcard {
		enable,
		disable
	}

	private enum Alignment {
		left,
		right,
		center
	}

	/**
	 * Every constant reaches this constructor, directly or through this(...), so the derived
	 * fields are set the same way for all of them.
	 */
	RepFieldType(final String hintForCustomFilter, 
							 final wrapping wordWrapAllowed,
							 final wildcard wildcardAllowed,
							 final Alignment alignment) {
		// The hint must be assigned before the wildcard flag below, because
		// isApplicableForCustomFilter reads this field. If it were assigned later, the check would
		// see null and wildcards would be off for every type.
		this.hintForCustomFilter = hintForCustomFilter;
		this.wordWrapAllowed = wordWrapAllowed;
		// in most cases filter values related to this field can contain wildcard characters
		// it's true if field applicable for custom filter
		this.advFiltersWildcardAllowed = isApplicableForCustomFilter() && wildcardAllowed == wildcard.enable;
		// The prompt constructor overwrites this null after the this(...) call returns. The other
		// constructors leave it null.
		this.showAllItemsPrompt = null;		
		
		this.alignment = alignment;
	}
	
	RepFieldType(final String hintForCustomFilter, 
				 final wrapping wordWrapAllowed,
				 final wildcard wildcardAllowed,
				 final String showAllItemsPrompt, 
				 final Alignment alignment) {
		this(hintForCustomFilter, wordWrapAllowed, wildcardAllowed, alignment);
		this.showAllItemsPrompt = showAllItemsPrompt;
	}
	
	RepFieldType(final String display,  
				 final String hintForCustomFilter,
				 final wrapping wordWrapAllowed,
				 final wildcard wildcardAllowed,
				 final Alignment alignment) {
		// display is set only after chaining, so it stays null for every constant built without
		// this constructor.
		this(hintForCustomFilter, wordWrapAllowed, wildcardAllowed, alignment );				
		this.display = display;
	}	
	
	public String getHintForCustomFilter() {
		return hintForCustomFilter;
	}
	
	public boolean isApplicableForCustomFilter() {
		// An empty hint counts as applicable, and only null disables custom filtering. STRING,
		// with hint "", gives true, while DATE_HALF_HOUR, with a null hint, gives false.
		return hintForCustomFilter != null;
	}
	
	public boolean isWordWrapAllowed() {
		return wordWrapAllowed == wrapping.enable;
	}
	
	public boolean isAdvFiltersWildcardAllowed() {
		return advFiltersWildcardAllowed;
	}

	public String getShowAllItemsPrompt() {
		return showAllItemsPrompt;
	}
	
	public String getDisplay(){
		return display;
	}
	
	public boolean isCampaignType() {
		// True only for the six CAMPAIGN name types. CAMPAIGN_TYPE and its two criteria variants
		// are not included.
		return (this == CAMPAIGN || this == CAMPAIGN_AUTODIAL || this == CAMPAIGN_AUTODIAL_INBOUND || this == CAMPAIGN_AUTODIAL_OUTBOUND || this == CAMPAIGN_INBOUND || this == CAMPAIGN_OUTBOUND);
	}
	
	public boolean isNullValueApplicable() {
		// A fixed list of seven types. CAMPAIGN is included, but its inbound, outbound and
		// autodial variants are not.
		return this == STRING || this == AGENT || this == DISPOSITION ||  this == TEXT_DISPOSITION || this == CAMPAIGN || this == SKILL || this == CAMPAIGN_TYPE;
	}
	
	public String getAlignment() {
		// Returns the Alignment constant's name, so the result is the lowercase "left", "right" or
		// "center".
		return alignment.toString();
	}
}
