/*
 * Carries one voicemail between server and clients as a serializable value. Id, owner, group,
 * campaign, call session, creation time, state and recordings are fixed at construction, while
 * number, comment and flags can change in place. Flag tests and clears go through FlagsUtil. The
 * recordings list is the source of getLength and the target of removeRecording.
 */
package com.syratec.cc.interfaces;

import com.syratec.cc.vm.common.VMStatus;
import com.syratec.util.FlagsUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * One voicemail: the caller's number and comment, who and which campaign it belongs to, its state
 * and the recordings it is made of. Flag 18 marks it new, flag 22 an internal call.
 */
public class VoicemailValue implements Serializable
{
    private static final long serialVersionUID = 1L;

    private final long id;
    private final Long campaignId;
    private final Long userId;
    private final Long userGroupId;
    private final String callSessionId;
    private final long created;
    private final VMStatus state;
    private final List<RecordingValue> recordings;
    private String number;
    private String comment;
    private long flags;

    public VoicemailValue(long id, Long campaignId, Long userId, Long userGroupId, String callSessionId,
            String number, String comment, long created, long flags, VMStatus state,
            List<RecordingValue> recordings)
    {
        this.id = id;
        this.campaignId = campaignId;
        this.userId = userId;
        this.userGroupId = userGroupId;
        this.callSessionId = callSessionId;
        this.number = number;
        this.comment = comment;
        this.created = created;
        this.flags = flags;
        this.state = state;
        // Copies the caller's list, so later changes to that list do not reach this voicemail; a
        // null list stays null, and removeRecording and getLength treat it as no recordings.
        this.recordings = recordings == null ? null : new ArrayList<RecordingValue>(recordings);
    }

    public long getId()
    {
        return id;
    }

    public Long getCampaignId()
    {
        return campaignId;
    }

    public Long getUserId()
    {
        return userId;
    }

    public Long getUserGroupId()
    {
        return userGroupId;
    }

    public String getCallSessionId()
    {
        return callSessionId;
    }

    public String getNumber()
    {
        return number;
    }

    public void setNumber(String number)
    {
        this.number = number;
    }

    public String getComment()
    {
        return comment;
    }

    public void setComment(String comment)
    {
        this.comment = comment;
    }

    public long getCreated()
    {
        return created;
    }

    public VMStatus getState()
    {
        return state;
    }

    public long getFlags()
    {
        return flags;
    }

    public boolean isFlagSet(int flag)
    {
        return FlagsUtil.isSet(flags, flag);
    }

    public void clearFlag(int flag)
    {
        // The value FlagsUtil returns replaces flags; no setter exists, so clearing is the only
        // change made to flags after construction.
        flags = FlagsUtil.unset(flags, flag);
    }

    public List<RecordingValue> getRecordings()
    {
        // Returns the internal list itself, so changes a caller makes to it alter this voicemail
        // and its total length.
        return recordings;
    }

    /**
     * @return true when the recording was part of this voicemail
     */
    public boolean removeRecording(RecordingValue recording)
    {
        // Short-circuits on a null list and returns false; otherwise List.remove matches by equals
        // and drops only the first equal recording.
        return recordings != null && recordings.remove(recording);
    }

    /**
     * Total length of the recordings.
     */
    public long getLength()
    {
        // Sums every recording's length, e.g. 12000 and 3000 give 15000; with no list, or an empty
        // one, the total stays 0.
        long length = 0;
        if (recordings != null)
        {
            for (RecordingValue recording : recordings)
                length += recording.getLength();
        }
        return length;
    }
}
