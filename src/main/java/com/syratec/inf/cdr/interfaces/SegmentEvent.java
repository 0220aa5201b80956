package com.syratec.inf.cdr.interfaces;

import java.io.Serializable;

/**
 * What started or ended a call segment: the event's origin, which participant of the event it is
 * (a SegmentEventFlags value) and a free text reason.
 */
public class SegmentEvent implements Serializable {
    private static final long serialVersionUID = 1L;

    private final SegmentEventOrigin origin;
    private final int flags;
    private final String reason;

    public SegmentEvent(SegmentEventOrigin origin, int flags, String reason) {
        this.origin = origin;
        this.flags = flags;
        this.reason = reason;
    }

    public SegmentEventOrigin getOrigin() {
        return origin;
    }

    public int getFlags() {
        return flags;
    }

    public String getReason() {
        return reason;
    }

    @Override
    public String toString() {
        return "SegmentEvent{origin=" + origin + ", flags=" + flags + ", reason=" + reason + "}";
    }
}
