/*
 * Immutable cold-transfer settings: a timeout in milliseconds, the action to take when it expires,
 * and whether agents may change these settings. The constructors store values unchecked, so
 * callers must invoke validate to enforce the timeout range.
 */
package com.syratec.cc.interfaces;

import java.io.Serializable;
import java.util.Date;

public class DomainColdTransferSettings implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * 600000 ms is ten minutes; the upper bound 1000 * 3599 is 3,599,000 ms, one second short of
	 * an hour.
	 */
	public static final int DEFAULT_TRANSFER_TIMEOUT_MS = 600000;
	public static final int MIN_TRANSFER_TIMEOUT_MS = 0;
	public static final int MAX_TRANSFER_TIMEOUT_MS = 1000 * 3599;

	private final int transferTimeout;
	private final ActionOnTransferTimeoutType actionOnTimeout;
	private final boolean agentCanSetTimeoutSettings;

	public DomainColdTransferSettings() {
		this(DEFAULT_TRANSFER_TIMEOUT_MS, ActionOnTransferTimeoutType.RETURN_CALL_TO_AGENT, true);
	}

	public DomainColdTransferSettings(int transferTimeout, ActionOnTransferTimeoutType actionOnTimeout,
			boolean agentCanSetTimeoutSettings) {
		this.transferTimeout = transferTimeout;
		this.actionOnTimeout = actionOnTimeout;
		this.agentCanSetTimeoutSettings = agentCanSetTimeoutSettings;
	}

	public int getTransferTimeout() {
		return transferTimeout;
	}

	public ActionOnTransferTimeoutType getActionOnTimeout() {
		return actionOnTimeout;
	}

	public boolean getAgentCanSetTimeoutSettings() {
		return agentCanSetTimeoutSettings;
	}

	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 17;
		result = prime * result + transferTimeout;
		// Needs a non-null actionOnTimeout because it is dereferenced directly; the no-arg
		// constructor always supplies one.
		result = prime * result + actionOnTimeout.hashCode();
		result = prime * result + (agentCanSetTimeoutSettings ? 1 : 0);
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (obj == null) {
			return false;
		}
		if (getClass() != obj.getClass()) {
			return false;
		}
		DomainColdTransferSettings other = (DomainColdTransferSettings)obj;
		// actionOnTimeout is compared by reference, so two instances are equal only when they hold
		// the same action instance.
		return transferTimeout == other.transferTimeout && actionOnTimeout == other.actionOnTimeout
				&& agentCanSetTimeoutSettings == other.agentCanSetTimeoutSettings;
	}
	
	@Override
	public String toString() {
		return "DomainColdTransferSettings [transferTimeout=" + transferTimeout +
				", actionOnTimeout=" + actionOnTimeout +
				", agentCanSetTimeoutSettings=" + agentCanSetTimeoutSettings + "]";
	}

	/**
	 * Both bounds are inclusive: 0 and 3599000 pass, while -1 or 3600000 throw, with the bounds
	 * passed on as Date values built from the millisecond counts.
	 */
	public void validate() throws TransferTimeoutOutOfRangeException {
		if ((transferTimeout < MIN_TRANSFER_TIMEOUT_MS) || ((transferTimeout > MAX_TRANSFER_TIMEOUT_MS))) {
			throw new TransferTimeoutOutOfRangeException(new Date(MIN_TRANSFER_TIMEOUT_MS),
					new Date(MAX_TRANSFER_TIMEOUT_MS));
		}
	}
}
