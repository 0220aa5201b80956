/*
 * Callback for call failures: an outgoing call that failed, with its target, campaign and reason,
 * and a ring timeout during a call transfer.
 */
package com.syratec.cc.ui.agent.model;

import com.syratec.cc.interfaces.Address;
import com.syratec.cc.interfaces.MakeCallReason;
import com.syratec.cc.ui.agent.model.command.ErrorCause;

public interface CallErrorListener {
	void makeCallError( Address address, long campaignId, MakeCallReason reason, ErrorCause cause, Throwable error );

	void callTransferRingTimeout( ErrorCause cause, Throwable error );
}
