/*
 * Holds the parameters for creating an ACD participant, filled in through a nested Builder that
 * changes one private instance and hands it out from build(). builder() starts from an empty
 * structure typed ACD. update() starts from a copy of an existing structure, so a variant can be
 * derived without changing the original's fields. CDRSession accepts the result in
 * createACDParticipant and createSkillVMParticipant. equals and hashCode use the voicemail,
 * preview, skill and timeout fields, and equals also checks the base fields.
 */
package com.syratec.inf.cdr.interfaces;

import com.syratec.time.SystemTime;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

public class ACDParticipantParams
        extends ParticipantParamsBase {
    /**
     * Through the builder this is either null or a non-empty unmodifiable list; an empty
     * collection passed to setSkillList is stored as null.
     */
    private List<Long>        skillList;
    private String            previewTaskId;
    private Long              voicemailId;
    private boolean           isVoicemailRecording;
    private Long              queueTimeout;
    private boolean           isQueueCallback;
    private ChannelParticipant callToProcess;
    private IVRParticipant  ivrParticipant;

    /**
     * Private, so instances come only from the Builder; the type is fixed to ACD here, and nothing
     * else in this class sets it.
     */
    private ACDParticipantParams() {
        this.type = ParticipantType.ACD;
    }

    /**
     * Start configuration of a new ACD participant parameter structure.
     */
    public static Builder builder() {
        return new Builder();
    }

    /**
     * Start configuration of a new ACD participant parameter structure out of an existing one.
     */
    public Builder update() {
        // Base fields are copied via assign, then each ACD field is copied by reference, so the
        // skill list and participant objects are shared with this instance rather than duplicated;
        // skill lists set by the builder are unmodifiable wrappers.
        Builder res = new Builder();
        res.params.assign(this);
        res.params.skillList = this.skillList;
        res.params.previewTaskId = this.previewTaskId;
        res.params.voicemailId = this.voicemailId;
        res.params.isVoicemailRecording = this.isVoicemailRecording;
        res.params.queueTimeout = this.queueTimeout;
        res.params.isQueueCallback = this.isQueueCallback;
        res.params.callToProcess = this.callToProcess;
        res.params.ivrParticipant = this.ivrParticipant;
        return res;
    }

    public ChannelParticipant getCallToProcess() {
        return this.callToProcess;
    }

    public IVRParticipant getIvr() {
        return this.ivrParticipant;
    }

    public List<Long> getSkillList() {
        return skillList;
    }

    /**
     * Returns null both when no list is set and when the list is empty, so a caller needs only one
     * null check.
     */
    public Long getFirstSkill() {
        if (skillList != null && ! skillList.isEmpty()) {
            return skillList.get(0);
        }
        return null;
    }

    public String getPreviewTaskId() {
        return previewTaskId;
    }

    public Long getVoicemailId() {
        return voicemailId;
    }

    public boolean isVoicemailRecording() {
        return isVoicemailRecording;
    }

    public Long getQueueTimeout() {
        return queueTimeout;
    }

    public boolean isQueueCallback() {
        return this.isQueueCallback;
    }

    @Override
    public int hashCode() {
        // Only the five fields compared in equals feed the hash, so objects that compare equal
        // hash equally; callToProcess, ivrParticipant and isQueueCallback affect neither method.
        return Objects
                .hash(isVoicemailRecording, previewTaskId, skillList, voicemailId, queueTimeout);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // The base comparison runs before the class check and alone decides any difference in base
        // fields.
        if (!super.equals(obj)) {
            return false;
        }
        if (getClass() != obj.getClass()) {
            return false;
        }
        ACDParticipantParams other = (ACDParticipantParams) obj;
        return isVoicemailRecording == other.isVoicemailRecording
               && Objects.equals(previewTaskId, other.previewTaskId)
               && Objects.equals(skillList, other.skillList)
               && Objects.equals(voicemailId, other.voicemailId)
               && Objects.equals(queueTimeout, other.queueTimeout);
    }

    @Override
    public String toString() {
        // Starts from the base dump. skillList and isQueueCallback are always printed; the other
        // fields are printed only when they are non-null or true; the closing " )" ends the text.
        StringBuilder buf = dumpFields();
        buf.append(" skillList=" + skillList);

        if (callToProcess != null) {
            buf.append(" callToProcess=" + callToProcess);
        }
        if(ivrParticipant != null) {
            buf.append(" ivrParticipant="+ivrParticipant);
        }
        if (previewTaskId != null) {
            buf.append(" previewTaskId=" + previewTaskId);
        }
        if (voicemailId != null) {
            buf.append(" voicemailId=" + voicemailId);
        }
        if (isVoicemailRecording) {
            buf.append(" isVoicemailRecording=" + isVoicemailRecording);
        }
        if (queueTimeout != null) {
            buf.append(" queueTimeout=" + queueTimeout);
        }
        buf.append(" isQueueCallback=" + isQueueCallback);
        buf.append(" )");
        return buf.toString();
    }

    /**
     * Builder class for ACD participant parameters.
     */
    public static class Builder {

        /**
         * The single instance being configured; build() returns it rather than a copy, so setters
         * called after build() change the object already handed out.
         */
        private ACDParticipantParams params;

        private Builder() {
            this.params = new ACDParticipantParams();
        }

        public ACDParticipantParams build() {
            return params;
        }

        public Builder setId(long id) {
            params.id = id;
            return this;
        }

        public Builder setSkill(Long skillId) {
            // Null clears the list; a value becomes a one-element unmodifiable list, e.g.
            // setSkill(5L) gives [5], and getFirstSkill() then returns 5.
            if (skillId != null) {
                ArrayList<Long> list = new ArrayList<>();
                list.add(skillId);
                params.skillList = Collections.unmodifiableList(list);
            }
            else {
                params.skillList = null;
            }
            return this;
        }

        public Builder setSkillList(Collection<Long> skillList) {
            if (skillList != null && ! skillList.isEmpty()) {
                // Copies into a new list, so later changes to the caller's collection do not show
                // here; order and duplicates follow the source's iteration.
                ArrayList<Long> list = new ArrayList<>(skillList);
                params.skillList =  Collections.unmodifiableList(list);
            }
            else {
                params.skillList = null;
            }
            return this;
        }

        public Builder setCreateTime(long timeStamp) {
            // Zero means now: the clock is read when this setter runs, not when build() is called.
            if(timeStamp == 0) {
                params.createTime = SystemTime.asMillis();
            }
            else {
                params.createTime = timeStamp;
            }
            return this;
        }

        public Builder setPreviewTaskId(String previewTaskId) {
            params.previewTaskId = previewTaskId;
            return this;
        }

        public Builder setVoicemailId(Long voicemailId) {
            params.voicemailId = voicemailId;
            return this;
        }

        public Builder setCallToProcess(ChannelParticipant callToProcess) {
            params.callToProcess = callToProcess;
            return this;
        }

        public Builder setIVR(IVRParticipant ivrParticipant) {
            params.ivrParticipant = ivrParticipant;
            return this;
        }

        public Builder setIsVoicemailRecording() {
            // The flag can only go from false to true; a second call throws, and no builder method
            // resets it.
            if (params.isVoicemailRecording) {
                throw new IllegalArgumentException(
                        "Duplicate setting of voicemail recording flag");
            }
            params.isVoicemailRecording = true;
            return this;
        }

        public Builder setCampaignId(long campaignId) {
            // Only a non-zero ID blocks a later call: with the field still 0, setCampaignId(0)
            // followed by setCampaignId(7) succeeds, while setCampaignId(7) followed by
            // setCampaignId(8) throws.
            if (params.campaignId != 0) {
                throw new IllegalArgumentException("Campaign ID can be set only once");
            }
            params.campaignId = campaignId;
            return this;
        }
        public Builder setQueueTimeout(final Long queueTimeout) {
            params.queueTimeout = queueTimeout;
            return this;
        }
        /**
         * Boxes the int into a Long and delegates, so both overloads store the value the same way.
         */
        public Builder setQueueTimeout(final int queueTimeout) {
            return setQueueTimeout(Long.valueOf(queueTimeout));
        }
        public Builder setIsQueueCallback(boolean isQueueCallback){
            this.params.isQueueCallback = isQueueCallback;
            return this;
        }
    }
}
