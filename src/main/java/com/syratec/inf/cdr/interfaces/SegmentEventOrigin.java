package com.syratec.inf.cdr.interfaces;

/** Denotes the origin of an event that leads to creation of a segment and/or
 * segment end.
 */
public enum SegmentEventOrigin {
	/**
	 * Origin used for events that are neither start nor end.
	 */
	OTHER_EVENT,
	START_EVENT,
	END_EVENT;
}
