/*
 * Read-only, serializable summary of a call: session id, campaign id and customer title.
 */
package com.syratec.cc.ui.agent.model;

import java.io.Serializable;

public interface CallData extends Serializable {

	String getCallSessionId();

	long getCampaignId();

	String getCustomerTitle();
}
