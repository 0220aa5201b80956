/*
 * A value object holding a due-date window and a flag for whether completed callbacks are shown.
 * CallbackManager compares filters with equals to decide whether to reload from the server, and
 * uses match to decide membership in the filtered view.
 */
package com.syratec.cc.ui.agent.model;

import com.syratec.cc.interfaces.CallbackValue;
import com.syratec.inf.interfaces.FlagsUtil;

public class CallbacksFilter {
	private long from;
	private long to;
	private boolean includeCompleted;

	public CallbacksFilter(final long from, final long to, final boolean includeCompleted) {
		this.from = from;
		this.to = to;
		this.includeCompleted = includeCompleted;
	}

	public long getFrom() {
		return from;
	}

	public boolean isIncludeCompleted() {
		return includeCompleted;
	}

	public long getTo() {
		return to;
	}

	/**
	 * Hashes the same three fields that equals compares, so equal filters give equal hash codes.
	 */
	@Override
	public int hashCode() {
		final int PRIME = 31;
		int result = 1;
		result = PRIME * result + (int) (from ^ (from >>> 32));
		result = PRIME * result + (includeCompleted ? 1231 : 1237);
		result = PRIME * result + (int) (to ^ (to >>> 32));
		return result;
	}

	@Override
	public boolean equals(final Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (getClass() != obj.getClass())
			return false;
		final CallbacksFilter other = (CallbacksFilter) obj;
		if (from != other.from)
			return false;
		if (includeCompleted != other.includeCompleted)
			return false;
		if (to != other.to)
			return false;
		return true;
	}

	public boolean match(CallbackValue value) {
		long date = value.getDueDate();

		// flag 16 marks a completed callback
		return (includeCompleted || !FlagsUtil.isSet(value.getFlags(), 16))
				&& (from <= date && to >= date);
	}
}
