/*
 * Immutable CallDataEx, built either from a CallInfo or from task info plus a CRM record, with the
 * remote number resolved into a leg address through the agent object cache. update builds a new
 * copy for a new address and leaves the original unchanged.
 */
package com.syratec.cc.ui.agent.model;

import com.syratec.cc.interfaces.CallAttachedData;
import com.syratec.cc.interfaces.CallInfo;
import com.syratec.cc.interfaces.CallLegAddress;
import com.syratec.cc.interfaces.PhoneUtils;
import com.syratec.cc.ui.agent.AgentObjectsCache;
import com.syratec.inf.cdr.interfaces.WorksheetInfo;
import com.syratec.inf.interfaces.CRMRecordValue;

import org.apache.commons.lang.StringUtils;

class CallDataExImpl extends CallDataImpl implements CallDataEx {

	private final CallLegAddress address;
	private final String number;
	private final boolean isWorksheetFinished;

	CallDataExImpl( CallInfo info, AgentObjectsCache objectsCache, PhoneUtils.NumberFormat nf ) {
		super( info, nf );
		// Both constructors derive the address and the number from the same remote number.
		// Worksheet completion is false when no worksheet is attached.
		address = AgentModel.extendedNumberToLegAddress( CallInfo.getRemoteNumber( info ), objectsCache );
		WorksheetInfo worksheet = info.getWorksheet();
		number = CallInfo.getRemoteNumber( info );
		isWorksheetFinished = worksheet != null && worksheet.isFinished();
	}

	CallDataExImpl( BaseTaskInfo taskInfo, CRMRecordValue crm, AgentObjectsCache objectsCache,
			CallAttachedData.Worksheet worksheet, PhoneUtils.NumberFormat nf ) {

		super( taskInfo, crm, nf );
		address = AgentModel.extendedNumberToLegAddress( taskInfo.getRemoteNumber(), objectsCache );

		number = taskInfo.getRemoteNumber();
		isWorksheetFinished = worksheet != null && worksheet.isFinished();
	}

	/**
	 * Copy constructor used by update: the session, campaign and worksheet flag come from the
	 * original, while the title, address and number come from the caller.
	 */
	private CallDataExImpl( CallDataEx original, String customerTitle, CallLegAddress address, String number ) {
		super( original.getCallSessionId(), customerTitle, original.getCampaignId() );
		this.address = address;
		this.number = number;
		this.isWorksheetFinished = original.isWorksheetFinished();
	}

	public CallLegAddress getAddress() {
		return address;
	}

	public boolean isWorksheetFinished() {
		return isWorksheetFinished;
	}

	public String getNumber() {
		return number;
	}

	static CallDataEx update( CallDataEx original, CallLegAddress address, AgentObjectsCache objectsCache, PhoneUtils.NumberFormat nf ) {
		String number = AgentModel.getExtendedNumber( address, objectsCache );
		// If the new address maps back to the same number, the existing title is kept. Otherwise
		// the title is rebuilt from the new number with PhoneUtils.e164ToLocalizedTry.
		String customerTitle =
				StringUtils.equals( number, original.getNumber() ) ? original.getCustomerTitle()
						: PhoneUtils.e164ToLocalizedTry( number, nf );

		return new CallDataExImpl( original, customerTitle, address, number );
	}
}
