/*
 * Defines the built-in groups of variables (call, customer, agent, IVR, omni) and the variables in
 * each, and builds variables for CRM fields on demand. Each constant is made by a private factory
 * that sets its data type, default value and format or range restrictions, then appends it to its
 * group's CAV collection, so declaration order is the order inside a group. After all constants
 * exist, the static block registers the five groups in a shared list and in a map from variable id
 * to group id. getSystemCAVSystemGroupId, getSystemGroups and getSystemCAVs read that shared
 * state. Variables from createCrmCAV are added to neither.
 */
package com.syratec.cc.cav;

import com.syratec.cc.datatype.common.formatter.SetItem;
import com.syratec.cc.interfaces.CAVFullValue;
import com.syratec.cc.interfaces.CAVGroupFullValue;
import com.syratec.cc.interfaces.CRMFieldRestrictionType;
import com.syratec.cc.interfaces.CRMFieldRestrictionValue;
import com.syratec.inf.interfaces.CRMFieldDataType;
import com.syratec.inf.interfaces.CRMFieldInfoLight;
import com.syratec.inf.interfaces.NamedIdObject;
import com.syratec.util.DiffCollection;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

import static com.syratec.cc.interfaces.CRMFieldRestrictionValue.createSet;
import static com.syratec.cc.interfaces.CRMFieldRestrictionValue.unsafeCreate;
import static java.util.Objects.nonNull;

public class SystemCAVGroup {
	/**
	 * Group ids are negative, -1 to -5; getSystemCAVSystemGroupId returns CUSTOMER_GROUP_ID for
	 * any positive variable id without consulting the map.
	 */
	public final static long CALL_GROUP_ID = -1L;
	public final static long CUSTOMER_GROUP_ID = -2L;
	public final static long AGENT_GROUP_ID = -3L;
	public final static long IVR_GROUP_ID = -4L;
	public final static long OMNI_GROUP_ID = -5L;
	public final static String CUSTOMER_GROUP_NAME = "Customer";

	public final static CAVGroupFullValue CALL_GROUP = new CAVGroupFullValue(
		CALL_GROUP_ID, "Call", "Call", CALL_GROUP_ID
	);

	/**
	 * Unlike the other groups this one is private; outside code reaches it through
	 * getSystemGroups, getSystemCAVs and as the default group in createCrmCAV.
	 */
	private static CAVGroupFullValue CUSTOMER_GROUP = new CAVGroupFullValue(
		CUSTOMER_GROUP_ID, CUSTOMER_GROUP_NAME, "Customer", CUSTOMER_GROUP_ID
	);

	public final static CAVGroupFullValue AGENT_GROUP = new CAVGroupFullValue(
		AGENT_GROUP_ID, "Agent", "Agent", AGENT_GROUP_ID
	);

	public final static CAVGroupFullValue IVR_GROUP = new CAVGroupFullValue(
		-4L, "IVR", "IVR", IVR_GROUP_ID
	);

	public final static CAVGroupFullValue OMNI_GROUP = new CAVGroupFullValue(
		-5L, "Omni", "Omni-related variables", OMNI_GROUP_ID
	);

	/**
	 * Each constant is appended to its group's CAV collection as a side effect of its factory
	 * call, with its id passed in both id slots of the constructor; call variables use ids from
	 * -1001 to -1029.
	 */
	public final static CAVFullValue CALL_SESSION_ID = createIdCAV(CALL_GROUP, -1001, "session_id", "Call session ID");
	public final static CAVFullValue CALL_ID = createIdCAV(CALL_GROUP, -1024, "call_id", "Call ID");
	/**
	 * The numeric type codes appear only in the description text; the variable itself is an
	 * unrestricted STRING like every createIdCAV result.
	 */
	public final static CAVFullValue CALL_TYPE = createIdCAV(
		CALL_GROUP, -1002, "type",
		"1-OUTBOUND; 2-INBOUND; 3-TEST; 4-AGENT/MANUAL/PREVIEW; 5-AUTODIAL; 6-INTERNAL; 257-INBOUND_VM; 258-OUTBOUND_VM; 259-INTERNAL_VM");
	public final static CAVFullValue CALL_TYPE_NAME = createStringCAV(
		CALL_GROUP, -1023, "type_name",
		"OUTBOUND; INBOUND; TEST; AGENT; MANUAL; PREVIEW; AUTODIAL; INTERNAL; INBOUND_VM; OUTBOUND_VM; INTERNAL_VM"
	);
	public final static CAVFullValue CALL_CAMPAIGN_ID = createIdCAV(CALL_GROUP, -1003, "campaign_id",
		"Campaign ID");
	public final static CAVFullValue CALL_CAMPAIGN_NAME = createStringCAV(CALL_GROUP, -1004, "campaign_name",
		"Campaign name");
	public final static CAVFullValue CALL_COMMENTS = createStringCAV(CALL_GROUP, -1005, "comments", "Call comments");
	public final static CAVFullValue CALL_ANI = createPhoneCAV(CALL_GROUP, -1006, "ANI", "ANI");
	public final static CAVFullValue CALL_DNIS = createPhoneCAV(CALL_GROUP, -1007, "DNIS", "DNIS");
	public final static CAVFullValue CALL_DISPOSITION_ID = createIdCAV(
		CALL_GROUP, -1008, "disposition_id",
		"Disposition ID");
	public final static CAVFullValue CALL_DISPOSITION_NAME = createStringCAV(
		CALL_GROUP,
		-1009, "disposition_name",
		"Disposition name");
	public final static CAVFullValue CALL_LENGTH = createDurationCAV(CALL_GROUP, -1010, "length", "Call duration");
	public final static CAVFullValue CALL_HANDLE_TIME = createDurationCAV(
		CALL_GROUP, -1011, "handle_time",
		"Call handle time");
	public final static CAVFullValue CALL_WRAPUP_TIME = createDurationCAV(CALL_GROUP, -1012, "wrapup_time",
		"Wrap up time");
	public final static CAVFullValue CALL_START_TIMESTAMP = createTimestampCAV(
		CALL_GROUP, -1013, "start_timestamp",
		"Call start");
	public final static CAVFullValue CALL_END_TIMESTAMP = createTimestampCAV(
		CALL_GROUP, -1014, "end_timestamp",
		"Call completion timestamp");
	public final static CAVFullValue CALL_SKILL_ID = createIdCAV(
		CALL_GROUP, -1015, "skill_id",
		"Skill ID");
	public final static CAVFullValue CALL_SKILL_NAME = createStringCAV(
		CALL_GROUP, -1016, "skill_name",
		"Skill name");
	public final static CAVFullValue CALL_QUEUE_TIME = createDurationCAV(CALL_GROUP, -1017, "queue_time",
		"Queue Time");
	public final static CAVFullValue CALL_HOLD_TIME = createDurationCAV(CALL_GROUP, -1018, "hold_time", "Hold Time");
	public final static CAVFullValue CALL_PARK_TIME = createDurationCAV(CALL_GROUP, -1019, "park_time", "Park Time");
	public final static CAVFullValue CALL_BILL_TIME = createDurationCAV(CALL_GROUP, -1020, "bill_time", "Bill Time");
	public final static CAVFullValue CALL_NUMBER = createPhoneCAV(CALL_GROUP, -1022, "number", "contact number");
	public final static CAVFullValue CALL_MEDIATYPE = createStringCAV(
		CALL_GROUP,
		-1025, "mediatype",
		"Call media type, one from values: voice, mobile, browser, chat, email");
	public final static CAVFullValue CALL_TCPA_CONSENT_DATE = createTimestampCAV(
		CALL_GROUP,
		-1026, "tcpa_date_of_consent",
		"Timestamp when user submitted TCPA consenssion");
	public final static CAVFullValue CALL_LANGUAGE = createStringCAV(
		CALL_GROUP,
		-1027, "language",
		"Default call's preferred language");
	public final static CAVFullValue CALL_DOMAIN_ID = createStringCAV(CALL_GROUP, -1028, "domain_id", "Domain ID");
	public final static CAVFullValue CALL_DOMAIN_NAME = createStringCAV(CALL_GROUP, -1029, "domain_name",
		"Domain name");


	/**
	 * The only built-in variable of the customer group; its id -4000 sits next to the IVR ids
	 * starting at -4001, but the map is keyed by exact id, so each still resolves to its own
	 * group.
	 */
	public final static CAVFullValue CUSTOMER_CRM_ID = createIdCAV(
		CUSTOMER_GROUP, -4000, "_record_id",
		"id of contact record"
	);

	public final static CAVFullValue AGENT_ID = createIdCAV(AGENT_GROUP, -3001, "id", "Last agent ID");
	public final static CAVFullValue AGENT_USER_NAME = createStringCAV(AGENT_GROUP, -3002, "user_name",
		"Last agent user name");
	public final static CAVFullValue AGENT_FULL_NAME = createStringCAV(AGENT_GROUP, -3003, "full_name",
		"Last agent full name");
	public final static CAVFullValue AGENT_FIRST_AGENT = createIdCAV(AGENT_GROUP, -3004, "first_agent",
		"First agent ID");
	public final static CAVFullValue AGENT_STATION_ID = createStringCAV(AGENT_GROUP, -3005, "station_id",
		"Station ID");
	public final static CAVFullValue AGENT_STATION_TYPE = createStringCAV(AGENT_GROUP, -3006, "station_type",
		"Station Type");

	public final static CAVFullValue IVR_LAST_STATE = createStringCAV(IVR_GROUP, -4001, "last_state",
		"Name of last IVR switching module");
	public final static CAVFullValue IVR_LAST_MODULE = createStringCAV(IVR_GROUP, -4002, "last_module",
		"Name of last IVR module");
	/**
	 * Trace: precision 19, scale 0 and no min or max give SCALE with restriction id -1 and
	 * PRECISION with id -2, and nothing else.
	 */
	public final static CAVFullValue IVR_ERROR_CODE = createNumberCAV(IVR_GROUP, -4003, "error_code",
		"Last module's error code", 19, 0);
	public final static CAVFullValue IVR_ERROR_DESC = createStringCAV(IVR_GROUP, -4004, "error_desc",
		"Last module's error description");
	public final static CAVFullValue IVR_QCB_ANI = createStringCAV(
		IVR_GROUP,
		-4005, "queue_callback_ani",
		"Outbound ANI for Queue Callback created in IVR");


	public final static CAVFullValue OMNI_SUBJECT = createStringCAV(OMNI_GROUP, -5001, "subject", "Email subject");
	public final static CAVFullValue OMNI_MAIN_RECIPIENT =
		createStringCAV(OMNI_GROUP, -5002, "main_recipient", "Campaign's primary email account");
	public final static CAVFullValue OMNI_TO =
		createStringCAV(OMNI_GROUP, -5003, "to", "Additional receipient email addresses");
	public final static CAVFullValue OMNI_EMAIL = createStringCAV(OMNI_GROUP, -5004, "email", "Sender's email address");
	public final static CAVFullValue OMNI_NAME = createStringCAV(OMNI_GROUP, -5005, "name", "Sender's name");
	public final static CAVFullValue OMNI_START_TIME =
		createTimestampCAV(OMNI_GROUP, -5006, "start_time", "Creation time of Five9 email interaction");
	public final static CAVFullValue OMNI_PUBLISHED_TIME =
		createTimestampCAV(OMNI_GROUP, -5007, "published_time", "Creation time of sent email");
	public final static CAVFullValue OMNI_TOTAL_BODY_BYTES_SIZE =
		createNumberCAV(OMNI_GROUP, -5008, "total_body_bytes_size", "Body size in Bytes", 10, 0);
	public final static CAVFullValue OMNI_TOTAL_BODY_CHARS_SIZE =
		createNumberCAV(OMNI_GROUP, -5009, "total_body_chars_size", "Body size in chars", 10, 0);
	public final static CAVFullValue OMNI_CONTACT_ID =
		createStringCAV(OMNI_GROUP, -5010, "contact_id", "Unique id for contacts");
	/**
	 * Each listed value becomes one SET restriction, added in array order by createStringListCAV.
	 */
	public final static CAVFullValue OMNI_SOURCE =
		createStringListCAV(OMNI_GROUP, -5011, "source", "Source of email", new String[]{
			"EMAIL_SERVER",
			"EMAIL_WEB_FORM",
			"WEB_FORM_ANALYTICS",
			"SALESFORCE",
			"FIVE9_CHAT"
		});
	public final static CAVFullValue OMNI_INTERACTION_ID =
		createStringCAV(OMNI_GROUP, -5012, "interaction_id", "Unique id for text interactions");
	public final static CAVFullValue OMNI_QUESTION =
		createStringCAV(OMNI_GROUP, -5013, "question", "Chat question");
	/**
	 * Trace: precision 1, scale 0, min 1 and max 3 give SCALE(-1)=0, PRECISION(-2)=1, MIN(-3)=1
	 * and MAX(-4)=3.
	 */
	public final static CAVFullValue OMNI_EMAIL_PRIORITY =
		createNumberCAV(OMNI_GROUP, -5014, "email_priority", "Email interaction priority",
			1, 0, 1, 3
		);

	public final static CAVFullValue OMNI_EXTERNAL_ID =
		createStringCAV(OMNI_GROUP, -5015, "external_id", "Unique id for external interactions");
	public final static CAVFullValue OMNI_EMAIL_HEADER =
		createStringCAV(OMNI_GROUP, -5016, "email_header", "Used to store email header information");
	public final static CAVFullValue OMNI_LAST_AGENT_NAME =
		createStringCAV(OMNI_GROUP, -5017, "last_agent_name", "Used to store the last agent’s name that sent the email");
	public final static CAVFullValue OMNI_LAST_SKILL_NAME =
		createStringCAV(OMNI_GROUP, -5018, "last_skill_name", "Used to store the last skill name that the email was sent to");
	public final static CAVFullValue OMNI_CAMPAIGN_SMS_NUMBER =
		createStringCAV(OMNI_GROUP, -5019, "campaign_sms_number", "Used to store the campaign SMS number (DNIS)");
	public final static CAVFullValue OMNI_CLIENT_SMS_NUMBER =
		createStringCAV(OMNI_GROUP, -5020, "client_sms_number", "Used to store the contact's phone number (ANI)");


	private static CAVFullValue createNumberCAV(
		CAVGroupFullValue cavGroup,
		long id,
		String name,
		String description,
		int precision,
		int scale
	) {
		// Delegates with null min and max, which the full overload skips, so only scale and
		// precision are recorded.
		return createNumberCAV(cavGroup, id, name, description, precision, scale, null, null);
	}

	private static CAVFullValue createNumberCAV(
		CAVGroupFullValue cavGroup,
		long id,
		String name,
		String description,
		int precision,
		int scale,
		Integer min,
		Integer max
	) {
		// Numbers default to "0"; every other factory here passes an empty default.
		CAVFullValue res =
			new CAVFullValue(
				id, name, id, description, CRMFieldDataType.NUMBER, "0", false,
				cavGroup
			);

		// restriction ids are negative and count down from -1
		long restrictionIndx = -1L;
		// SCALE is always added first and PRECISION second, so their restriction ids are fixed at
		// -1 and -2. MIN and MAX take the next free ids, so MAX gets -3 when min is null and -4
		// otherwise. Ids restart at -1 for each variable.
		DiffCollection<CRMFieldRestrictionValue> fieldRestrictions = res.getFieldRestrictions();
		fieldRestrictions.add(
			unsafeCreate(
				restrictionIndx, CRMFieldRestrictionType.SCALE, String.valueOf(scale)
			)
		);
		restrictionIndx--;

		fieldRestrictions.add(
			unsafeCreate(
				restrictionIndx, CRMFieldRestrictionType.PRECISION, String.valueOf(precision)
			)
		);
		restrictionIndx--;

		if (nonNull(min)) {
			fieldRestrictions.add(
				unsafeCreate(
					restrictionIndx, CRMFieldRestrictionType.MIN, min.toString()
				)
			);
			restrictionIndx--;
		}


		if (nonNull(max)) {
			fieldRestrictions.add(
				unsafeCreate(
					restrictionIndx, CRMFieldRestrictionType.MAX, max.toString()
				)
			);
			restrictionIndx--;
		}

		cavGroup.getCavs().add(res);
		return res;
	}

	/**
	 * Durations are TIME_PERIOD values with a single restriction, id -1, holding the hh:mm:ss.SSS
	 * format.
	 */
	private static CAVFullValue createDurationCAV(
		CAVGroupFullValue cavGroup, long id, String name,
		String description
	) {
		CAVFullValue res =
			new CAVFullValue(
				id, name, id, description, CRMFieldDataType.TIME_PERIOD, "", false,
				cavGroup
			);
		long restrictionIndx = -1L;
		res.getFieldRestrictions().add(
			unsafeCreate(
				restrictionIndx,
				CRMFieldRestrictionType.TIME_PERIOD_FORMAT,
				"hh:mm:ss.SSS"
			)
		);
		cavGroup.getCavs().add(res);
		return res;
	}

	/**
	 * Plain text variable: STRING type, empty default, no restrictions.
	 */
	private static CAVFullValue createStringCAV(
		CAVGroupFullValue cavGroup, long id, String name,
		String description
	) {
		CAVFullValue res =
			new CAVFullValue(id, name, id, description, CRMFieldDataType.STRING, "", false, cavGroup);
		cavGroup.getCavs().add(res);
		return res;
	}

	/**
	 * Phone variables are plain STRING fields with no restriction, built exactly as
	 * createStringCAV builds them.
	 */
	private static CAVFullValue createPhoneCAV(
		CAVGroupFullValue cavGroup, long id, String name, String description
	) {
		CAVFullValue res = new CAVFullValue(id, name, id, description, CRMFieldDataType.STRING, "", false, cavGroup);
		cavGroup.getCavs().add(res);
		return res;
	}

	/**
	 * Timestamps are DATE_TIME values with two restrictions: DATE_FORMAT yyyy-MM-dd at id -1 and
	 * TIME_FORMAT HH:mm:ss.SSS at id -2.
	 */
	private static CAVFullValue createTimestampCAV(
		CAVGroupFullValue cavGroup, long id, String name, String description
	) {
		CAVFullValue res =
			new CAVFullValue(
				id, name, id, description, CRMFieldDataType.DATE_TIME, "", false,
				cavGroup
			);
		long restrictionIndx = -1L;
		res.getFieldRestrictions().add(
			unsafeCreate(
				restrictionIndx, CRMFieldRestrictionType.DATE_FORMAT, "yyyy-MM-dd"
			)
		);
		restrictionIndx--;
		res.getFieldRestrictions().add(
			unsafeCreate(
				restrictionIndx,
				CRMFieldRestrictionType.TIME_FORMAT,
				"HH:mm:ss.SSS"
			)
		);
		cavGroup.getCavs().add(res);
		return res;
	}

	/**
	 * Id variables are stored as STRING, not NUMBER, and carry no restriction, so no range or
	 * precision check applies to them.
	 */
	private static CAVFullValue createIdCAV(
		CAVGroupFullValue cavGroup, long id, String name,
		String description
	) {
		CAVFullValue res =
			new CAVFullValue(id, name, id, description, CRMFieldDataType.STRING, "", false, cavGroup);
		cavGroup.getCavs().add(res);
		return res;
	}

	/**
	 * Uses the same TIME_FORMAT as the time part of createTimestampCAV, but alone at id -1 and
	 * with data type TIME.
	 */
	private static CAVFullValue createTimeCAV(
		CAVGroupFullValue cavGroup, long id, String name,
		String description
	) {
		CAVFullValue res =
			new CAVFullValue(id, name, id, description, CRMFieldDataType.TIME, "", false, cavGroup);
		long restrictionIndx = -1L;
		res.getFieldRestrictions().add(
			unsafeCreate(
				restrictionIndx,
				CRMFieldRestrictionType.TIME_FORMAT,
				"HH:mm:ss.SSS"
			)
		);
		cavGroup.getCavs().add(res);
		return res;
	}

	/**
	 * Counterpart of createTimeCAV for DATE: only the yyyy-MM-dd DATE_FORMAT restriction, at id
	 * -1.
	 */
	private static CAVFullValue createDateCAV(
		CAVGroupFullValue cavGroup, long id, String name,
		String description
	) {
		CAVFullValue res =
			new CAVFullValue(id, name, id, description, CRMFieldDataType.DATE, "", false, cavGroup);
		long restrictionIndx = -1L;
		res.getFieldRestrictions().add(
			unsafeCreate(
				restrictionIndx, CRMFieldRestrictionType.DATE_FORMAT, "yyyy-MM-dd"
			)
		);
		cavGroup.getCavs().add(res);
		return res;
	}

	/**
	 * An empty array yields a STRING variable with no restrictions. Restriction ids here come from
	 * createSet, not from a local counter.
	 */
	private static CAVFullValue createStringListCAV(
		CAVGroupFullValue cavGroup,
		long id,
		String name,
		String description,
		String[] values
	) {
		CAVFullValue res =
			new CAVFullValue(id, name, id, description, CRMFieldDataType.STRING, "", false, cavGroup);
		for (int i = 0; i < values.length; i++) {
			// The array index fills both leading SetItem arguments, and the restriction stores
			// SetItem's DB form rather than the raw string.
			String dbValue = new SetItem(i, i, values[i]).getDBValue();
			res.getFieldRestrictions().add(createSet(dbValue));
		}
		cavGroup.getCavs().add(res);
		return res;
	}

	/**
	 * Builds a variable for a CRM field without registering it: it is not appended to the group's
	 * CAVs, so getSystemCAVs never returns it and the id map lacks it. The first constructor slot
	 * is null where the system factories pass the id, the CRM field id fills the third slot, and
	 * the field name serves as both name and description.
	 */
	public static CAVFullValue createCrmCAV(CRMFieldInfoLight crmField, NamedIdObject<Long> cavGroup) {
		// A null group falls back to CUSTOMER_GROUP, matching how getSystemCAVSystemGroupId
		// resolves positive ids.
		if (cavGroup == null) cavGroup = CUSTOMER_GROUP;
		CAVFullValue res =
			new CAVFullValue(
				null, crmField.getName(), crmField.getId(),
				crmField.getName(), crmField.getDataType(), "", false,
				cavGroup
			);

		// All of the CRM field's restrictions are added in one addAll call; none are generated
		// here.
		res.getFieldRestrictions().addAll(crmField.getRestrictions());
		return res;
	}

	/**
	 * Filled only by addSystemGroup during static initialization, keyed by each built-in
	 * variable's system id and valued by its group's system id. Field initializers and static
	 * blocks run in textual order, so this map exists before the static block uses it.
	 */
	private static Map<Long, Long> systemCavIdtoSystemGroupIdMap = new HashMap<Long, Long>();

	/**
	 * Reads the group's CAVs, which the constant initializers above have already filled, so it
	 * must run only after every constant of that group is created. A constant appended to a group
	 * later would still show up in getSystemCAVs but not in the id map.
	 */
	private static void addSystemGroup(CAVGroupFullValue cavGroup) {
		for (CAVFullValue cav : cavGroup.getCavs()) {
			systemCavIdtoSystemGroupIdMap.put(cav.getSystemId(), cavGroup.getSystemId());
		}
		groups.add(cavGroup);
	}

	/**
	 * Trace: null gives null. 42 gives -2 (CUSTOMER_GROUP_ID) by the sign check alone. -1010
	 * (CALL_LENGTH) gives -1. 0, or an unknown negative id such as -9999, is absent from the map
	 * and gives null.
	 */
	public static Long getSystemCAVSystemGroupId(Long cavSystemId) {
		if (cavSystemId == null) return null;
		if (cavSystemId > 0) return CUSTOMER_GROUP_ID;
		return systemCavIdtoSystemGroupIdMap.get(cavSystemId);
	}

	/**
	 * Declared after the constants but before the static block; moving the block above this line
	 * would make addSystemGroup add to a null list during class initialization.
	 */
	private static Collection<CAVGroupFullValue> groups = new ArrayList<CAVGroupFullValue>();

	static {
		// Registration order fixes the order of getSystemGroups and getSystemCAVs: call, customer,
		// agent, IVR, omni.
		addSystemGroup(CALL_GROUP);
		addSystemGroup(CUSTOMER_GROUP);
		addSystemGroup(AGENT_GROUP);
		addSystemGroup(IVR_GROUP);
		addSystemGroup(OMNI_GROUP);
	}

	/**
	 * Builds the name from the customer group name and the CRM field's name via CAVValueUtils,
	 * whatever group createCrmCAV was given for that field.
	 */
	public static String getCrmFullName(CRMFieldInfoLight crm) {
		return CAVValueUtils.getFullName(SystemCAVGroup.CUSTOMER_GROUP_NAME, crm.getName());
	}

	/**
	 * Returns the shared list itself, not a copy. synchronized guards only the read of the field,
	 * so a caller that changes the returned collection changes it for every later caller.
	 */
	public static synchronized Collection<CAVGroupFullValue> getSystemGroups() {
		return groups;
	}

	/**
	 * Builds a fresh list on each call by joining every group's CAVs in registration order.
	 * Callers may change the result without touching the groups, though the CAV objects themselves
	 * are shared.
	 */
	public static synchronized Collection<CAVFullValue> getSystemCAVs() {
		Collection<CAVFullValue> systemCAVs = new ArrayList<CAVFullValue>();
		for (CAVGroupFullValue cavGroup : groups) {
			systemCAVs.addAll(cavGroup.getCavs());
		}
		return systemCAVs;
	}

	/**
	 * Creates one unregistered variable per CRM field, in the iteration order of crms. An empty
	 * collection yields an empty list, and a null group puts each variable in CUSTOMER_GROUP.
	 */
	public static ArrayList<CAVFullValue> createCRMSystemCAVs(
		Collection<CRMFieldInfoLight> crms,
		NamedIdObject<Long> crmCavGroup
	) {
		ArrayList<CAVFullValue> res = new ArrayList<CAVFullValue>();
		for (CRMFieldInfoLight crm : crms) {
			CAVFullValue cav = createCrmCAV(crm, crmCavGroup);
			res.add(cav);
		}
		return res;
	}
}
