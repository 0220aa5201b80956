package com.syratec.cc.interfaces;

import java.io.Serializable;

/**
 * Mutable and reusable: fill it with init, which returns this for chaining. Before init, cause is
 * null and the numeric fields are 0.
 */
public final class NumberDialingRestriction implements Serializable {
	private static final long serialVersionUID = 1L;

	/** Index of first number in contact number list */
	public static final int FIRST_NUMBER_INDEX = 1;

	private RestrictionCause cause;
	private long causeObjectId;
	private long nextDialTime;
	private long checkTime;
	/**
	 * Counts from FIRST_NUMBER_INDEX, i.e. 1 for the first contact number.
	 */
	private int numberIdx;

	/**
	 * Gets the cause object id.
	 *
	 * @return the causeObjectId
	 */
	public long getCauseObjectId() {
		return causeObjectId;
	}

	/**
	 * Gets the cause.
	 *
	 * @return the cause
	 */
	public RestrictionCause getCause() {
		return this.cause;
	}

	/**
	 * Gets the next dial time.
	 *
	 * @return the next dial time
	 */
	public long getNextDialTime() {
		return nextDialTime;
	}

	/**
	 * Gets the check time.
	 *
	 * @return the check time
	 */
	public long getCheckTime() {
		return checkTime;
	}

	/**
	 * Gets the number index.
	 *
	 * @return the numberIdx
	 */
	public int getNumberIndex() {
		return this.numberIdx;
	}

	/**
	 * Initializes the restriction.
	 *
	 * @param cause
	 *            the cause
	 * @param causeObjectId
	 *            the cause object id
	 * @param nextDialTime
	 *            the next dial time
	 * @param checkTime
	 *            the check time
	 * @param numberIdx
	 *            the number idx
	 * @return the number dialing restriction
	 */
	public NumberDialingRestriction init(final RestrictionCause cause, final long causeObjectId,
			final long nextDialTime, final long checkTime, final int numberIdx) {
		this.cause = cause;
		this.causeObjectId = causeObjectId;
		this.nextDialTime = nextDialTime;
		this.checkTime = checkTime;
		this.numberIdx = numberIdx;
		return this;
	}

	/**
	 * Initializes the restriction from another one.
	 *
	 * @param restriction
	 *            the restriction
	 * @return the number dialing restriction
	 */
	public NumberDialingRestriction init(final NumberDialingRestriction restriction) {
		// restriction must be non-null. Fields are copied by value, so later changes to either
		// object do not affect the other.
		this.cause = restriction.cause;
		this.causeObjectId = restriction.causeObjectId;
		this.nextDialTime = restriction.nextDialTime;
		this.checkTime = restriction.checkTime;
		this.numberIdx = restriction.numberIdx;
		return this;
	}

	/**
	 * Reset check time and cause.
	 */
	public void reset() {
		// Only checkTime and cause are cleared; causeObjectId, nextDialTime and numberIdx keep
		// their values.
		this.checkTime = 0;
		this.cause = null;
	}

	@Override
	public String toString() {
		// %tc reads nextDialTime as milliseconds since the epoch, while checkTime is printed as a
		// raw number.
		return "{numberIdx=" + numberIdx + ", cause=" + cause + ", causeId=" + causeObjectId + ", nextDialTime="
				+ nextDialTime + String.format("(%tc)", nextDialTime) + ", checked at " + checkTime + "}";
	}
}
