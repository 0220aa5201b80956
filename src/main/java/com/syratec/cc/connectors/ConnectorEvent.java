/*
 * A holder for one call event passed to connectors. The flag, CRM record and worksheet are stored
 * directly. The call attached variables, session id, campaign id and disposition id are fetched
 * through the accessor on every getter call, so they show the accessor's current answers.
 * ConnectorEventHandler matches the flag and the disposition id against each connector's settings,
 * and ConnectorFieldSubstituter reads the variables and the CRM record.
 */
package com.syratec.cc.connectors;

import com.syratec.cc.cav.SystemCAVAccessorInterface;
import com.syratec.cc.interfaces.CallAttachedData;
import com.syratec.inf.SecureValue;
import com.syratec.inf.interfaces.CRMRecordValue;

import java.util.Map;

public final class ConnectorEvent {

	/**
	 * Bit index that ConnectorEventHandler.doesProcessingNeeded tests in a connector's flags with
	 * FlagsUtil.isSet.
	 */
	private final int flag;
	private final SystemCAVAccessorInterface cavAccessor;
	private final CRMRecordValue crmRecord;
	private final CallAttachedData.Worksheet worksheet;

	public ConnectorEvent(final int flag, final SystemCAVAccessorInterface cavAccessor,
			final CRMRecordValue crmRecord, final CallAttachedData.Worksheet worksheet) {
		this.flag = flag;
		this.crmRecord = crmRecord;
		this.worksheet = worksheet;
		this.cavAccessor = cavAccessor;
	}

	public int getFlag() {
		return this.flag;
	}

	/**
	 * Delegates on each call, so no copy of the variable map is kept in this object.
	 */
	public Map<Long, SecureValue> getCallAttachedVariables() {
		return cavAccessor.getUnmodifableCAVs();
	}

	public CRMRecordValue getCRMRecord() {
		return this.crmRecord;
	}

	public CallAttachedData.Worksheet getWorksheet() {
		return this.worksheet;
	}

	public String getCallSessionId() {
		return cavAccessor.getCallSessionId();
	}

	public Long getCampaignId() {
		return cavAccessor.getCampaignId();
	}

	public Long getDispositionId() {
		return cavAccessor.getDispositionId();
	}

	@Override
	public String toString() {
		return "ConnectorEvent [flag=" + flag + ", cavAccessor=" + cavAccessor + ", crmRecord="
				+ crmRecord + ", worksheet=" + worksheet + "]";
	}

}
