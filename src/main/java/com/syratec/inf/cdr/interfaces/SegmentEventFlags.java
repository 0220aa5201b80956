package com.syratec.inf.cdr.interfaces;

/**
 * Values 0, 1 and 2 are not powers of two, so OR-ing them loses which were set.
 */
public interface SegmentEventFlags {
	   /** First participant of an event. */
	static final int FIRST_PARTICIPANT = 0;
    /** Second participant of an event, if exists. */
	static final int SECOND_PARTICIPANT = 1;
	/** Transfer initiated by an agent. */
	static final int MANUAL_TRANSFER = 2;
}
