/*
 * Enumerates call leg types, each carrying a database id, a display label, a legacy type id, a
 * bill-rate flag and a primary-leg flag. Predicate methods group constants into test, internal,
 * third-party, campaign and voicemail sets. Static lookups map ids and legacy ids back to
 * constants. A static id-to-label map is built once the constants exist and is stripped of the two
 * deprecated types; it feeds the listing methods. The SQL helpers create and fill a cdr_call_type
 * table from every constant.
 */
package com.syratec.inf.cdr.interfaces;

import com.syratec.inf.SqlUtil;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public enum CallType {
	//TYPE							ID,	LABEL,				TYPE_ID,blRate,	isPrimary
	UNKNOWN							(0, "UNKNOWN",          	0,	false,  false),
	MANUAL							(10, "Manual",          	4,	true,  	true ),
	OUTBOUND						(11, "Outbound",        	1,	true,  	true ),
	AUTODIAL						(12, "Autodial",        	5,	true,  	true ),
	/**
	 * Legacy id 516 has bit 0x200 set, so getLegacyTypeId gives 4 while getReportingLegacyTypeId
	 * keeps 516.
	 */
	PREVIEW							(13, "Preview", 			516,true,  	true ),	//preview dialer
	INBOUND							(14, "Inbound",         	2,	true,  	true ),
	QUEUE_CALLBACK					(15, "Queue Callback",  	7,	true,  	true ),

 	STATION							(20, "Station",         	1,	true,  	true ),
 	FORWARD							(21, "Forward",         	1,	true,	true ),
	THIRDPARTY_TRANSFER				(30, "3rd party transfer",  1,	true,	false),
	THIRDPARTY_CONFERENCE			(31, "3rd party conference",1,	true,  	false),
	THIRDPARTY_CONSULT				(32, "3rd party consult",  	1,	true,  	false),

	TEST_MANUAL						(40, "Test manual", 		3,	false,  true ),
	TEST_OUTBOUND					(41, "Test outbound",       3,	false,  true ),
    @Deprecated
    TEST_AUTODIAL					(42, "Test autodial",       3,	false,  true ), //SHOULD NOT BE USED
	TEST_PREVIEW					(43, "Test preview",		3,	false,  true),

	INTERNAL						(50, "Internal",        	6,	false,  true ),
	INTERNAL_SKILL					(51, "Skill Call",      	6,	false,  true ),
	@Deprecated
	INTERNAL_IVR					(52, "IVR Call",        	6,	false,  true ),
	INTERNAL_CAMPAIGN				(53, "Campaign Call",       6,	false,	true ),

    /**
     * These legacy ids also carry bit 0x200: getLegacyTypeId turns 259, 257 and 258 into 3, 1 and
     * 2.
     */
    INTERNAL_VM                     (60, "Internal Voicemail",  259,false,  true ),
    INBOUND_VM                      (61, "Inbound Voicemail",   257,false,  true ),
    OUTBOUND_VM                     (62, "Outbound Voicemail",  258,false,  true ),

	VISUAL							(70, "Visual", 				8,	true,  	true ),

	;


	static Map<Long, String> idNameMap = new HashMap<>();

	static {
		for(CallType t : CallType.values()) {
			idNameMap.put((long)t.getId(), t.getLabel());
		}
		// Deprecated ids 42 and 52 are dropped here, so getMap and the string lists omit them,
		// while byId and getTableUpdateSQL still include them.
		idNameMap.remove((long)TEST_AUTODIAL.getId());
		idNameMap.remove((long)INTERNAL_IVR.getId());
	}



	public static Map<Long, String> getMap() {
		return new HashMap<> (idNameMap);
	}

	public boolean isTest(){
		return this == TEST_MANUAL
				|| this == TEST_OUTBOUND
				|| this == TEST_AUTODIAL
				|| this == TEST_PREVIEW;
	}

	public boolean isInternal(){
		return this == INTERNAL
				|| this == INTERNAL_SKILL
				|| this == INTERNAL_IVR
				|| this == INTERNAL_CAMPAIGN;
	}

	public boolean isThirdParty(){
		// FORWARD counts as third party even though its primary-leg flag is true.
		return this == THIRDPARTY_TRANSFER
				|| this == THIRDPARTY_CONFERENCE
				|| this == THIRDPARTY_CONSULT
				|| this == FORWARD;
	}

	public boolean isZeroQueueTimeCallType(){
		return isInternal() || this == MANUAL;
	}

	/**
	 * Unlike belongToCampaign, this leaves out PREVIEW.
	 */
	public boolean isCampaign() {
		return this == INBOUND || this == OUTBOUND || this == AUTODIAL;
	}

    public boolean belongToCampaign (){
        return this == INBOUND || this == OUTBOUND || this == AUTODIAL || this == PREVIEW;
    }

    public boolean needAbandonRateCalculation (){
        return this == INBOUND || this == OUTBOUND || this == AUTODIAL || this == PREVIEW;
    }

	public boolean isBillRateRequired(){
		return billRateRequired;
	}

    public boolean isPrimaryLegType(){
        return isPrimaryLegType;
    }

    public boolean isVoicemailProcessing () {
        return this == INBOUND_VM || this == OUTBOUND_VM || this == INTERNAL_VM;
    }

	public int getId() {
		return dbId;
	}


	public String getLabel() {
		return label;
	}


	public int getLegacyTypeId() {
		// Clears bit 0x200 (512), e.g. PREVIEW's 516 becomes 4, the same value as MANUAL.
		return legacyTypeId & ~0x200;
	}

	public int getReportingLegacyTypeId() {
		return legacyTypeId;
	}



	/**
	 * Matches the raw value, bit 0x200 included, and returns the first constant in declaration
	 * order, so 1 yields OUTBOUND, not STATION; an unmatched id throws AssertionError rather than
	 * returning UNKNOWN.
	 */
	public static CallType byLegacyTypeId(int legacyTypeId) {

		for (CallType item : CallType.values()) {
			if (item.legacyTypeId == legacyTypeId) {
				return item;
			}
		}
		throw new AssertionError("Unknown legacy type id: " + legacyTypeId);
	}

	/**
	 * Collects every matching database id in declaration order, e.g. 1 gives 11, 20, 21, 30, 31,
	 * 32; no match gives an empty list.
	 */
	public static List<Long> getCallTypesByLegacyTypeId(int legacyTypeId){
		List<Long> items = new ArrayList<>();
		for(CallType item : CallType.values()){
			if(item.getReportingLegacyTypeId() == legacyTypeId){
				items.add((long)item.getId());
			}
		}

		return items;

	}

	/**
	 * Deprecated constants are found too; unmatched ids fall back to UNKNOWN.
	 */
	public static CallType byId(int id) {

		for (CallType item : CallType.values()) {
			if (item.getId() == id) {
				return item;
			}
		}
		return UNKNOWN;
	}


	private final int dbId;
	private final String label;
	private final int legacyTypeId;
	private final boolean billRateRequired;
    private final boolean isPrimaryLegType;


	CallType(int dbId, String label, int legacyTypeId, boolean billRateRequired, boolean isPrimaryLegType) {
		this.dbId = dbId;
		this.label = label;
		this.legacyTypeId = legacyTypeId;
		this.billRateRequired = billRateRequired;
        this.isPrimaryLegType = isPrimaryLegType;
	}

	/**
	 * Ids run from 0 to 70, inside the tinyint column; labels must stay unique for the name index
	 * and at most 32 characters.
	 */
	public static String getCreateTableSQL() {
		return "create table if not exists `cdr_call_type` (" +
			"`id` tinyint not null, " +
			"`name` varchar(32) not null, " +
			"primary key (`id`), " +
			"unique index `name_index` (`name`)" +
			") engine = innodb";
	}

	/**
	 * One multi-row upsert of every constant, so rerunning it rewrites labels instead of failing
	 * on existing ids.
	 */
	public static String getTableUpdateSQL() {
		StringBuilder buf = new StringBuilder();
		for (CallType value: CallType.values()) {
			if (buf.length() > 0) {
				buf.append(",");
			}
			buf.append("(");
			buf.append(value.dbId);
			buf.append(",");
			buf.append(SqlUtil.quoteSQLString(value.label));
			buf.append(")");
		}
		return "INSERT INTO cdr_call_type (id, name) VALUES " + buf.toString()+ " ON DUPLICATE KEY UPDATE name=VALUES(name)";
	}

	public static String callTypesToString() {
		StringBuilder result = new StringBuilder();

		// The view belongs to a fresh copy, so removing UNKNOWN's label leaves idNameMap intact;
		// order follows HashMap iteration.
		Collection<String> values = getMap().values();
		values.remove(UNKNOWN.getLabel());
		Iterator<String> i = values.iterator();
		while (i.hasNext()) {
			result.append(i.next());
			if (i.hasNext()) {
				result.append(", ");
			}
		}

		return result.toString();
	}

	public static String callTypeIdsToString() {
		StringBuilder buf = new StringBuilder();

		boolean first = true;
		Collection<Long> keys = getMap().keySet();
		// Removal affects only the copy; output order is HashMap iteration order.
		keys.remove((long)UNKNOWN.getId());
		for (Long k: keys) {
			if (!first) {
				buf.append(", ");
			}
			buf.append(k);
			first = false;
		}

		return buf.toString();
	}


}
