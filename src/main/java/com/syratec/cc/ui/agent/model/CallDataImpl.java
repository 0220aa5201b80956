/*
 * Immutable CallData built from explicit values, from a CallInfo, or from task info with a CRM
 * record.
 */
package com.syratec.cc.ui.agent.model;

import com.syratec.cc.interfaces.CallInfo;
import com.syratec.cc.interfaces.PhoneUtils;
import com.syratec.cc.ui.model.Model;
import com.syratec.inf.interfaces.CRMRecordValue;
import com.syratec.util.FieldAppender;

class CallDataImpl implements CallData {

	private final String callSessionId;
	private final String customerTitle;
	private final long campaignId;

	CallDataImpl( String callSessionId, String customerTitle, long campaignId ) {
		this.callSessionId = callSessionId;
		this.customerTitle = customerTitle;
		this.campaignId = campaignId;
	}

	/**
	 * The CallInfo path has no CRM record, so the title is built with a null record, and the
	 * campaign id goes through Model.convertCampaignId to become a long.
	 */
	CallDataImpl( CallInfo info, PhoneUtils.NumberFormat nf ) {
		callSessionId = info.getCallSessionId();
		customerTitle = BaseTaskInfo.getCustomerTitle( info, null, nf );
		campaignId = Model.convertCampaignId( info.getCampaignId() );
	}

	/**
	 * Task info already supplies a long campaign id, so it is taken directly; the CRM record is
	 * passed on to build the customer title.
	 */
	CallDataImpl( BaseTaskInfo taskInfo, CRMRecordValue crm, PhoneUtils.NumberFormat nf ) {
		callSessionId = taskInfo.getCallSessionId();
		customerTitle = taskInfo.getCustomerTitle( crm, nf );
		campaignId = taskInfo.getCampaignId();
	}

	public String getCallSessionId() {
		return callSessionId;
	}

	public long getCampaignId() {
		return campaignId;
	}

	public String getCustomerTitle() {
		return customerTitle;
	}

	@Override
	public String toString() {
		return FieldAppender.objectToString( this );
	}
}
