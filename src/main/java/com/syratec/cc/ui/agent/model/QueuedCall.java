/*
 * Holds a waiting call built from an agent task snapshot: session id, customer title and campaign
 * as call data, creation time as the stamp, plus priority, serial and personal flag. Calls sort by
 * priority and then serial, while equality and hashing use the serial alone.
 */
package com.syratec.cc.ui.agent.model;

import com.syratec.cc.interfaces.PhoneUtils;
import com.syratec.cc.ui.model.Model;
import com.syratec.inf.interfaces.AgentTaskSnapshotValue;

import java.util.Date;

public class QueuedCall extends StampedCallDataHolder<CallData> implements Comparable<QueuedCall> {
	private final int priority;
	private final long serial;
	private final boolean isPersonal;

	public QueuedCall(AgentTaskSnapshotValue source, PhoneUtils.NumberFormat nf) {
		super(new CallDataImpl(
				source.getSessionId(),
				source.getCustomer().getCustomerTitle(nf),
				Model.convertCampaignId(source.getCampaignId())),
				new Date(source.getCreateTime()));
		this.priority = source.getPriority();
		this.serial = source.getSerial();
		this.isPersonal = source.isPersonal();
	}

	public int getPriority() {
		return priority;
	}

	public boolean isPersonal() {
		return isPersonal;
	}

	@Override
	public int compareTo(QueuedCall rhv) {
		// Higher priority sorts first: this at 5 against 3 gives 3 - 5 = -2.
		int result = rhv.priority - priority; // descending sort
		if (result == 0) {
			// Equal priorities fall back to ascending serial, mapped to -1, 0 or 1 so that a large
			// long difference is not truncated to int.
			long temp = serial - rhv.serial;
			result = temp > 0 ? 1 : (temp < 0 ? -1 : 0);
		}

		return result;
	}

	@Override
	public int hashCode() {
		return (int) serial;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}

		if (obj == null || getClass() != obj.getClass()) {
			return false;
		}

		QueuedCall other = (QueuedCall) obj;
		return serial == other.serial;
	}
}
