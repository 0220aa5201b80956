/*
 * Holds the runtime status of one campaign: its id and name, a lifecycle state with the time it
 * began, a mode, a flag word, a profile id, the latest system message and whether it has non-empty
 * lists. The int constants are the codes used for state, mode and type; type is not stored but
 * derived from the flags by getType. An unset state, start time or mode is -1, and getStateStart
 * turns a start of -1 into null.
 */
package com.syratec.cc.interfaces;

import com.syratec.inf.interfaces.FlagsUtil;

import java.io.Serializable;
import java.util.Date;

/**
 * Describes state of a campaign.
 */
@SuppressWarnings("serial")
public class CampaignStateValue implements Serializable {
    /**
     * Codes held in state and passed to setState; setState does not check them against this list.
     */
    public static final int NOT_RUNNING = 0;
    public static final int RUNNING = 1;
    public static final int STOPPING = 2;
    public static final int STARTING = 3;
    public static final int RESETTING = 4;

    /**
     * Codes for the mode field, which stays -1 until setMode is called.
     */
    public static final int BASIC = 0;
    public static final int ADVANCED = 1;

    /**
     * Codes returned by getType.
     */
    public static final int OUTBOUND = 0;
    public static final int INBOUND = 1;
    public static final int AUTODIAL = 2;

    Long campaignId;
    String campaignName;
    int state = -1;
    long stateStart = -1;
    int mode = -1;
    long flags = 0;
    Long profileId = null;
    String sysMsg = null;
    Long sysMsgTime = null;
    boolean hasNonEmptyLists = false;

    /**
     * Copies every field, including the message and its time, so the copy matches the original
     * exactly.
     */
    public CampaignStateValue(CampaignStateValue other) {
        this.campaignId = other.campaignId;
        this.campaignName = other.campaignName;
        this.state = other.state;
        this.stateStart = other.stateStart;
        this.mode = other.mode;
        this.flags = other.flags;
        this.profileId = other.profileId;
        this.sysMsg = other.sysMsg;
        this.sysMsgTime = other.sysMsgTime;
        this.hasNonEmptyLists = other.hasNonEmptyLists;
    }

    /**
     * Constructor.
     * 
     * @param campaignId
     *            campaign identifier
     * @param campaignName
     *            campaign name
     */
    public CampaignStateValue(Long campaignId, String campaignName) {
        this.campaignId = campaignId;
        this.campaignName = campaignName;
        this.state = NOT_RUNNING;
        // A new state starts as NOT_RUNNING from the moment of construction, in epoch
        // milliseconds.
        this.stateStart = System.currentTimeMillis();
    }

    public void setProfileId(Long profileId) {
        this.profileId = profileId;
    }

    public Long getProfileId() {
        return profileId;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public int getMode() {
        return mode;
    }

    public void setFlags(long flags) {
        this.flags = flags;
    }

    public long getFlags() {
        return flags;
    }

    public boolean isInbound() {
        return FlagsUtil.isSet(flags, CampaignAttributes.INBOUND_FLAG);
    }

    public boolean isAutodial() {
        return FlagsUtil.isSet(flags, CampaignAttributes.AUTODIAL_FLAG);
    }

    public boolean isOutbound() {
        return FlagsUtil.isSet(flags, CampaignAttributes.OUTBOUND_FLAG);
    }

    /**
     * Inbound takes precedence over autodial, and autodial over outbound. Flags with both
     * INBOUND_FLAG and AUTODIAL_FLAG give INBOUND, and flags with neither give OUTBOUND, even if
     * OUTBOUND_FLAG is clear.
     */
    public int getType() {
        return isInbound() ? INBOUND : isAutodial() ? AUTODIAL : OUTBOUND;
    }

    public Long getCampaignId() {
        return campaignId;
    }

    public String getCampaignName() {
        return campaignName;
    }

    /**
     * since is epoch milliseconds, as getStateStart turns it into a Date. Passing -1 makes
     * getStateStart return null.
     */
    public void setState(int state, long since) {
        this.state = state;
        stateStart = since;
    }

    public int getState() {
        return state;
    }

    public Date getStateStart() {
        if (stateStart == -1)
            return null;
        return new Date(stateStart);
    }

    /**
     * The message and its time are set together; either may be null.
     */
    public void setSysMsg(String sysMsg, Long sysMsgTime) {
        this.sysMsg = sysMsg;
        this.sysMsgTime = sysMsgTime;
    }

    public String getSysMsg() {
        return sysMsg;
    }

    public Long getSysMsgTime() {
        return sysMsgTime;
    }

    public boolean hasNonEmptyLists() {
        return hasNonEmptyLists;
    }

    public void setHasNonEmptyLists(boolean hasNonEmptyLists) {
        this.hasNonEmptyLists = hasNonEmptyLists;
    }

    /**
     * Lists only name, state, mode, flags and profile id; the id, start time, message and list
     * flag are left out. toString wraps this text as ClassName[...].
     */
    protected String paramString() {
        StringBuffer buf = new StringBuffer();
        buf.append("campaignName=").append(campaignName);
        buf.append(",state=").append(state);
        buf.append(",mode=").append(mode);
        buf.append(",flags=").append(flags);
        buf.append(",profileId=").append(profileId);
        return buf.toString();
    }

    @Override
    public String toString() {
        StringBuffer buf = new StringBuffer();
        buf.append(getClass().getName()).append("[").append(paramString()).append("]");
        return buf.toString();
    }
}
