/*
 * Reads and writes call-attached variables held in a map of CAV id to SecureValue, through one
 * typed getter and setter pair per variable. Each pair delegates to a private helper by value
 * kind. Strings and dates pass through a Formatter built from the CAV's type and restrictions, and
 * ids are stored as decimal strings via the string path. Durations are stored as plain decimal
 * strings with no formatter. Every key first passes through getKey, which swaps a system id for
 * its database id when the constructor recorded one, and each typed read and write holds the map's
 * monitor.
 */
package com.syratec.cc.cav;

import com.syratec.cc.datatype.common.formatter.Formatter;
import com.syratec.cc.datatype.common.formatter.FormatterFactory;
import com.syratec.cc.datatype.common.validator.exceptions.ValidateException;
import com.syratec.cc.interfaces.CAVFullValue;
import com.syratec.cc.interfaces.PhoneUtils;
import com.syratec.cc.objects.ObjectStorage;
import com.syratec.inf.SecureValue;
import com.syratec.util.Logger;

import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class SystemCAVAccessor implements SystemCAVAccessorInterface {
    private static final Logger LOG = new Logger(SystemCAVAccessor.class);
    /**
     * The caller's map itself, not a copy, except in the copy constructor, so writes here are
     * visible to whoever passed it in.
     */
    private final Map<Long, SecureValue> callAttachedVariables;
    /**
     * Maps negative system ids to database CAV ids; filled only in the constructor and shared with
     * copies.
     */
    private final Map<Long, Long> systemToDBIdMap;
    /**
     * Passed to every Formatter created here, so it shapes how phone-type values are stored and
     * read.
     */
    private final PhoneUtils.NumberFormat phoneNumberFormat;

    @Override
    public Map<Long, SecureValue> getUnmodifableCAVs() {
	return Collections.unmodifiableMap(this.callAttachedVariables);
    }

    /**
     * A null storage is passed on as a null collection, which leaves the id map empty.
     */
    public SystemCAVAccessor(Map<Long, SecureValue> callAttachedVariables,
				ObjectStorage<? extends CAVValue> cavStorage,
				PhoneUtils.NumberFormat phoneNumberFormat) {
	this( callAttachedVariables,
		    cavStorage != null ? cavStorage.getValues() : null,
		    phoneNumberFormat );
    }

    public SystemCAVAccessor(Map<Long, SecureValue> callAttachedVariables,
				PhoneUtils.NumberFormat phoneNumberFormat) {
	// With no definitions, getKey returns every id unchanged.
	this( callAttachedVariables, Collections.<CAVValue>emptySet(), phoneNumberFormat );
    }

    public SystemCAVAccessor(
	    Map<Long, SecureValue> callAttachedVariables,
	    Collection<? extends CAVValue> cavValues,
	    PhoneUtils.NumberFormat phoneNumberFormat) {
	super();
	this.phoneNumberFormat = phoneNumberFormat;
	this.callAttachedVariables = callAttachedVariables;
	this.systemToDBIdMap = new HashMap<>();
	// Only definitions with a negative system id are recorded; null, zero or positive ones are
	// skipped, and a later duplicate system id overwrites the earlier entry.
	if (cavValues != null) {
	    for (CAVValue v: cavValues) {
		if (v.getSystemId() != null && v.getSystemId() < 0) {
		    this.systemToDBIdMap.put(v.getSystemId(), v.getId());
		}
	    }
	}
    }

    public SystemCAVAccessor(SystemCAVAccessor v) {
	super();
	// Copies the source values under the source map's lock for a consistent snapshot; afterwards
	// changes to either accessor do not reach the other.
	synchronized (v.callAttachedVariables) {
	    this.callAttachedVariables = new HashMap<>(v.callAttachedVariables);
	}
	// Shared rather than copied; it is not changed after construction.
	this.systemToDBIdMap = v.systemToDBIdMap;
	this.phoneNumberFormat = v.phoneNumberFormat;
    }




    @Override
    public void setCallSessionId(String value) {
	this.setStringCAV(SystemCAVGroup.CALL_SESSION_ID, value);
    }

    @Override
    public String getCallSessionId() {
	return this.getStringCAV(SystemCAVGroup.CALL_SESSION_ID);
    }

    @Override
    public void setCallId(Long value) {
	this.setIdCAV(SystemCAVGroup.CALL_ID, value);
    }

    @Override
    public Long getCallId() {
	return this.getIdCAV(SystemCAVGroup.CALL_ID);
    }

    @Override
    public void setCallType(Long value) {
	this.setIdCAV(SystemCAVGroup.CALL_TYPE, value);
    }

    @Override
    public Long getCallType() {
	return this.getIdCAV(SystemCAVGroup.CALL_TYPE);
    }

    @Override
    public void setCallTypeName(String value) {
	this.setStringCAV(SystemCAVGroup.CALL_TYPE_NAME, value);
    }

    @Override
    public String getCallTypeName() {
	return this.getStringCAV(SystemCAVGroup.CALL_TYPE_NAME);
    }

    @Override
    public void setCampaignName(String value) {
	this.setStringCAV(SystemCAVGroup.CALL_CAMPAIGN_NAME, value);
    }

    @Override
    public String getCampaignName() {
	return this.getStringCAV(SystemCAVGroup.CALL_CAMPAIGN_NAME);
    }

    @Override
    public void setCampaignId(Long value) {
	this.setIdCAV(SystemCAVGroup.CALL_CAMPAIGN_ID, value);
    }

    @Override
    public Long getCampaignId() {
	return this.getIdCAV(SystemCAVGroup.CALL_CAMPAIGN_ID);
    }


    @Override
    public void setDomainName(String value) {
	this.setStringCAV(SystemCAVGroup.CALL_DOMAIN_NAME, value);
    }

    @Override
    public String getDomainName() {
	return this.getStringCAV(SystemCAVGroup.CALL_DOMAIN_NAME);
    }


    @Override
    public void setDomainId(Long value) {
	this.setIdCAV(SystemCAVGroup.CALL_DOMAIN_ID, value);
    }

    @Override
    public Long getDomainId() {
	return this.getIdCAV(SystemCAVGroup.CALL_DOMAIN_ID);
    }


    @Override
    public void setComments(String value) {
	this.setStringCAV(SystemCAVGroup.CALL_COMMENTS, value);
    }

    @Override
    public String getComments() {
	return this.getStringCAV(SystemCAVGroup.CALL_COMMENTS);
    }

    @Override
    public void setANI(String value) {
	this.setStringCAV(SystemCAVGroup.CALL_ANI, value);
    }

    @Override
    public String getANI() {
	return this.getStringCAV(SystemCAVGroup.CALL_ANI);
    }

    @Override
    public void setDNIS(String value) {
	this.setStringCAV(SystemCAVGroup.CALL_DNIS, value);
    }

    @Override
    public String getDNIS() {
	return this.getStringCAV(SystemCAVGroup.CALL_DNIS);
    }

    @Override
    public void setDispositionId(Long value) {
	this.setIdCAV(SystemCAVGroup.CALL_DISPOSITION_ID, value);
    }

    @Override
    public Long getDispositionId() {
	return this.getIdCAV(SystemCAVGroup.CALL_DISPOSITION_ID);
    }

    @Override
    public void setDispositionName(String value) {
	this.setStringCAV(SystemCAVGroup.CALL_DISPOSITION_NAME, value);
    }

    @Override
    public String getDispositionName() {
	return this.getStringCAV(SystemCAVGroup.CALL_DISPOSITION_NAME);
    }

    /**
     * The value is taken as epoch milliseconds and stored through the date formatter.
     */
    @Override
    public void setCallStartTimestamp(Long value) {
	this.setDateCAV(SystemCAVGroup.CALL_START_TIMESTAMP, value);
    }

    @Override
    public Long getCallStartTimestamp() {
	return this.getDateCAV(SystemCAVGroup.CALL_START_TIMESTAMP);
    }

    @Override
    public void setCallEndTimestamp(Long value) {
	this.setDateCAV(SystemCAVGroup.CALL_END_TIMESTAMP, value);
    }

    @Override
    public Long getCallEndTimestamp() {
	return this.getDateCAV(SystemCAVGroup.CALL_END_TIMESTAMP);
    }

    /**
     * Durations skip the formatter and are stored as the plain decimal number.
     */
    @Override
    public void setCallLength(Long value) {
	this.setDurationCAV(SystemCAVGroup.CALL_LENGTH, value);
    }

    @Override
    public Long getCallLength() {
	return this.getDurationCAV(SystemCAVGroup.CALL_LENGTH);
    }

    @Override
    public void setCallHandleTime(Long value) {
	this.setDurationCAV(SystemCAVGroup.CALL_HANDLE_TIME, value);
    }

    @Override
    public Long getCallHandleTime() {
	return this.getDurationCAV(SystemCAVGroup.CALL_HANDLE_TIME);
    }

    @Override
    public void setCallWrapupTime(Long value) {
	this.setDurationCAV(SystemCAVGroup.CALL_WRAPUP_TIME, value);
    }

    @Override
    public Long getCallWrapupTime() {
	return this.getDurationCAV(SystemCAVGroup.CALL_WRAPUP_TIME);
    }

    @Override
    public void setCallQueueTime(Long value) {
	this.setDurationCAV(SystemCAVGroup.CALL_QUEUE_TIME, value);
    }

    @Override
    public Long getCallQueueTime() {
	return this.getDurationCAV(SystemCAVGroup.CALL_QUEUE_TIME);
    }

    @Override
    public void setCallHoldTime(Long value) {
	this.setDurationCAV(SystemCAVGroup.CALL_HOLD_TIME, value);
    }

    @Override
    public Long getCallHoldTime() {
	return this.getDurationCAV(SystemCAVGroup.CALL_HOLD_TIME);
    }

    @Override
    public void setParkTime(Long value) {
	this.setDurationCAV(SystemCAVGroup.CALL_PARK_TIME, value);
    }

    @Override
    public Long getParkTime() {
	return this.getDurationCAV(SystemCAVGroup.CALL_PARK_TIME);
    }

    @Override
    public void setBillTime(Long value) {
	this.setDurationCAV(SystemCAVGroup.CALL_BILL_TIME, value);
    }

    @Override
    public Long getBillTime() {
	return this.getDurationCAV(SystemCAVGroup.CALL_BILL_TIME);
    }

    @Override
    public void setSkillId(Long value) {
	this.setIdCAV(SystemCAVGroup.CALL_SKILL_ID, value);
    }

    @Override
    public Long getSkillId() {
	return this.getIdCAV(SystemCAVGroup.CALL_SKILL_ID);
    }

    @Override
    public void setSkillName(String value) {
	this.setStringCAV( SystemCAVGroup.CALL_SKILL_NAME, value);
    }

    @Override
    public String getSkillName() {
	return this.getStringCAV(SystemCAVGroup.CALL_SKILL_NAME);
    }

    @Override
    public void setCustomerNumber(String value) {
	this.setStringCAV( SystemCAVGroup.CALL_NUMBER, value);
    }

    @Override
    public String getCustomerNumber() {
	return this.getStringCAV(SystemCAVGroup.CALL_NUMBER);
    }

    @Override
    public void setAgentId(Long value) {
	this.setIdCAV(SystemCAVGroup.AGENT_ID, value);
    }

    @Override
    public Long getAgentId() {
	return this.getIdCAV(SystemCAVGroup.AGENT_ID);
    }

    @Override
    public void setAgentUserName(String value) {
	this.setStringCAV( SystemCAVGroup.AGENT_USER_NAME, value);
    }

    @Override
    public String getAgentUserName() {
	return this.getStringCAV(SystemCAVGroup.AGENT_USER_NAME);
    }

    @Override
    public void setAgentFullName(String value) {
	this.setStringCAV( SystemCAVGroup.AGENT_FULL_NAME, value);
    }

    @Override
    public String getAgentFullName() {
	return this.getStringCAV(SystemCAVGroup.AGENT_FULL_NAME);
    }

    @Override
    public void setFirstAgentId(Long value) {
	this.setIdCAV(SystemCAVGroup.AGENT_FIRST_AGENT, value);
    }

    @Override
    public Long getFirstAgentId() {
	return this.getIdCAV(SystemCAVGroup.AGENT_FIRST_AGENT);
    }

    @Override
    public void setAgentStationId(String value) {
	this.setStringCAV( SystemCAVGroup.AGENT_STATION_ID, value);
    }

    @Override
    public String getAgentStationId() {
	return this.getStringCAV(SystemCAVGroup.AGENT_STATION_ID);
    }


    @Override
    public void setAgentStationType(String value) {
	this.setStringCAV( SystemCAVGroup.AGENT_STATION_TYPE, value );
    }

    @Override
    public String getAgentStationType() {
	return this.getStringCAV( SystemCAVGroup.AGENT_STATION_TYPE );
    }



    /**
     * Builds a Formatter for the CAV's type and restrictions, converts the value to its database
     * string and stores it with the CAV's secure flag; a null value removes the entry instead.
     */
    private void setCAV(CAVFullValue cav, Object value) {
	Long id = this.getKey(cav);
	synchronized (this.callAttachedVariables) {
	    if (value != null) {
		Formatter formatter = FormatterFactory.create(
			cav.getType(),
			cav.getFieldRestrictions(),
			this.phoneNumberFormat);
		String dbValue = formatter.formatToDB(value);
		this.callAttachedVariables.put(id, SecureValue.create(cav.isSecure(), dbValue));
	    } else {
		this.callAttachedVariables.remove(id);
	    }
	}
    }

    /**
     * Returns the database id recorded for a system id, else the id unchanged; with -5 mapped to
     * 42, getKey(-5) is 42 and getKey(7) is 7.
     */
    @Override
    public Long getKey(Long cavId) {
	Long key = cavId;
	if (this.systemToDBIdMap != null && this.systemToDBIdMap.get(key) != null) {
	    key = this.systemToDBIdMap.get(key);
	}
	return key;
    }

    private Long getKey(CAVFullValue cav) {
	return getKey(cav.getCavId());
    }

    /**
     * Extracts the stored string for the translated key and converts it back with the formatter
     * for the CAV's type; a value that fails validation is logged and read as null.
     */
    private Object getCAV(CAVFullValue cav) {
	Formatter formatter = FormatterFactory.create(
		cav.getType(),
		cav.getFieldRestrictions(),
		this.phoneNumberFormat);
	Long key = getKey(cav);
	synchronized (this.callAttachedVariables) {
	    SecureValue dbValue = this.callAttachedVariables.get(key);
	    try {
		return formatter.convertFromDB(SecureValue.extract(dbValue));
	    } catch (ValidateException e) {
		LOG.error("Variable " + cav.getFullName() + " has an incorrect value: " + dbValue );
		return null;
	    }
	}
    }

    // STRING:
    private void setStringCAV( CAVFullValue cav, String value ) {
	this.setCAV(cav, value);
    }

    private String getStringCAV( CAVFullValue cav ) {
	// Assumes the formatter for this CAV's type returns a String; any other type throws
	// ClassCastException here.
	return (String) this.getCAV(cav);
    }

    // ID:
    private void setIdCAV( CAVFullValue cav, Long value ) {
	// Ids go through the string path, e.g. 17 becomes "17" before formatting; null removes the
	// entry.
	this.setStringCAV(cav, value != null ? String.valueOf(value) : null);
    }

    private Long getIdCAV( CAVFullValue cav ) {
	String string = this.getStringCAV( cav);
	// Long.valueOf throws NumberFormatException if the text read back is not a decimal long.
	return string != null ? Long.valueOf(string) : null;
    }

    // DURATION:
    private void setDurationCAV( CAVFullValue cav, Long value ) {
	// Unlike setCAV, no formatter is used: 90000 is stored as "90000" with the CAV's secure flag,
	// and null removes the entry.
	Long key = this.getKey(cav);
	synchronized (this.callAttachedVariables) {
	    if (value != null) {
		this.callAttachedVariables.put(key,
			SecureValue.create(cav.isSecure(), String.valueOf(value)));
	    } else {
		this.callAttachedVariables.remove(key);
	    }
	}
    }

    private Long getDurationCAV( CAVFullValue cav ) {
	synchronized (this.callAttachedVariables) {
	    // Read directly and parsed as a long, mirroring setDurationCAV; non-numeric text throws
	    // NumberFormatException.
	    String dbValue = SecureValue.extract(this.callAttachedVariables.get(this.getKey(cav)));
	    if (dbValue != null) {
		return Long.valueOf(dbValue);
	    }
	    return null;
	}
    }

    // DATE:
    private void setDateCAV( CAVFullValue cav, Long value ) {
	// The long is taken as milliseconds since the epoch, and setCAV formats the resulting Date.
	Date date = value != null ? new Date(value) : null;
	this.setCAV(cav, date);
    }

    private Long getDateCAV( CAVFullValue cav ) {
	// Assumes the date formatter returns a Date, which is turned back into epoch milliseconds.
	Date date = (Date) this.getCAV(cav);
	return date != null ? date.getTime() : null;
    }

}
