/*
 * Immutable, serializable record of one call session: numbers, type, start time, talk and wrap-up
 * durations, disposition, campaign, comments, skill and session ids. Lombok generates the
 * annotated getters and toString. The shorter constructor delegates to the full one with a null
 * ani. callSessionId and ani are returned through explicit getters instead.
 */
package com.syratec.cc.ui.common;

import java.io.Serializable;
import java.util.Date;

import lombok.Getter;
import lombok.ToString;

/**
 *  Holds information about a call session.
 *
 */
@ToString(exclude = {})
public class CallSession implements Serializable {
 
    
    @Getter
    private final String number;
    @Getter
    private final String ani;
    @Getter
    private final String dnis;
    
    @Getter
    private final int type;
    
    // The constructor stores the passed Date reference as is, without making a copy.
    @Getter
    private final Date start;
    @Getter
    private final long talkTime;
    @Getter
    private final long wrapupTime;

    @Getter
    private final long dispositionId;
    
    @Getter
    private final long campaign;
    @Getter
    private final String comments;

    // A boxed Long, so unlike the primitive ids it can be null.
    @Getter
    private final Long skillId;
    
    // Has no Lombok getter; it is read through the explicit getCallSessionId below.
    private final String callSessionId;
    
    // A numeric id held separately from the string callSessionId. Both are passed in
    // independently.
    @Getter
    private final long cdrSessionId;
    
    @Getter
    private final String remoteNumber;
    
    
    // Sessions built with this constructor always have a null ani, even when callSessionId is set.
    // That is the case the getAni warning describes.
    public CallSession(String number, String dnis, int type, Date start, long talkTime, long wrapupTime, long dispositionId, long campaign, String comments, Long skillId, String callSessionId, long cdrSessionId, String remoteNumber) {
        this(number, null, dnis, type, start, talkTime, wrapupTime, dispositionId, campaign, comments, skillId, callSessionId, cdrSessionId, remoteNumber);
    }

    
    public CallSession(String number, String ani, String dnis, int type, Date start, long talkTime, long wrapupTime, long dispositionId, long campaign, String comments, Long skillId, String callSessionId, long cdrSessionId, String remoteNumber) {
        this.number = number;
        this.ani = ani;
        this.dnis = dnis;
        this.type = type;
        this.start = start;
        this.talkTime = talkTime;
        this.wrapupTime = wrapupTime;
        this.dispositionId = dispositionId;
        this.campaign = campaign;
        this.comments = comments;
        this.skillId = skillId;
        this.callSessionId = callSessionId;
        this.cdrSessionId = cdrSessionId;
        this.remoteNumber = remoteNumber;
    }


    /**
     * The ID of the call session.
     */
    public String getCallSessionId() {
        return callSessionId;
    }
    
    /**
     * Warning: This call may return null even if the call has a session ID.
     */
    public String getAni() {
        return ani;
    }

}
