package com.syratec.inf.cdr.interfaces;

import com.syratec.time.SystemTime;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

/**
 * Describes object parameters required by CDR service on participant object creation
 * 
 */
public class ACDParticipantParams extends ParticipantParamsBase {
	/**
	 * callToProcess and ivrParticipant take no part in equals or hashCode.
	 */
	private ChannelParticipant callToProcess;
	private IVRParticipant ivrParticipant;
	/**
	 * When set through the builder this is either null or a non-empty unmodifiable list. It is
	 * never an empty list.
	 */
	private List<Long> skillList;
	private String previewTaskId;
	private Long voicemailId;
	private boolean isVoicemailRecording;
	private Long queueTimeout;
	
	/**
	 * Private, so instances come only from the Builder. The type is fixed to ACD here.
	 */
	private ACDParticipantParams() {
		type = ParticipantType.ACD;
	}
	
	public static Builder builder() {
		return new Builder();
	}
	
	/**
	 * Returns a new builder seeded from this object: base fields via assign, then the ACD-specific
	 * ones. Changes made through it never touch this instance. The skill list is shared, which is
	 * harmless because it is unmodifiable.
	 */
	public Builder update() {
		Builder res = new Builder();
		res.params.assign(this);
		res.params.skillList = skillList;
		res.params.previewTaskId = previewTaskId;
		res.params.voicemailId = voicemailId;
		res.params.isVoicemailRecording = isVoicemailRecording;
		res.params.queueTimeout = queueTimeout;
		res.params.callToProcess = callToProcess;
		res.params.ivrParticipant = ivrParticipant;
		return res;
	}

	public ChannelParticipant getCallToProcess() {
		return callToProcess;
	}

	public IVRParticipant getIvr() {
		return ivrParticipant;
	}
	
	public List<Long> getSkillList() {
		return skillList;
	}

	/**
	 * Returns null when no skills are set. After setSkillList of [7, 3] it returns 7.
	 */
	public Long getFirstSkill() {
		if (skillList != null && !skillList.isEmpty())
			return skillList.get(0);
		else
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
	
	@Override
	public int hashCode() {
		// Base-class fields are not hashed here although equals compares them. Equal objects still
		// produce equal hashes.
		return Objects.hash(isVoicemailRecording, previewTaskId, skillList, voicemailId, queueTimeout);
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (!super.equals(obj))
			return false;
		// Requires an exact class match, so a subclass instance is never equal to this one.
		if (getClass() != obj.getClass())
			return false;
		ACDParticipantParams other = (ACDParticipantParams) obj;
		return isVoicemailRecording == other.isVoicemailRecording && Objects.equals(previewTaskId, other.previewTaskId)
		      && Objects.equals(skillList, other.skillList) && Objects.equals(voicemailId, other.voicemailId)
		      && Objects.equals(queueTimeout, other.queueTimeout);
	}

	@Override
	public String toString() {
		// skillList is always printed, as "null" when absent. The other fields are printed only
		// when set.
		StringBuilder buf = dumpFields();
		buf.append(" skillList=" + skillList);
		if (callToProcess != null)
			buf.append(" callToProcess=" + callToProcess);
		if (ivrParticipant != null)
			buf.append(" ivrParticipant=" + ivrParticipant);
		if (previewTaskId != null)
			buf.append(" previewTaskId=" + previewTaskId);
		if (voicemailId != null)
			buf.append(" voicemailId=" + voicemailId);
		if (isVoicemailRecording)
			buf.append(" isVoicemailRecording=" + isVoicemailRecording);
		if (queueTimeout != null)
			buf.append(" queueTimeout=" + queueTimeout);
		buf.append(" )");
		return buf.toString();
	}

	/**
	 * Builder object to create ACDParticipantParams object
	 * 
	 * 
	 */
	public static class Builder {
		/**
		 * build() hands out this same instance rather than a copy, so setter calls after build()
		 * change the already built object.
		 */
		private ACDParticipantParams params = new ACDParticipantParams();
		
		private Builder() {
		}
		
		public ACDParticipantParams build() {
			return params;
		}
		
		/**
		 * Set participant ID
		 */
		public Builder setId(long id) {
			params.id = id;
			return this;
		}
		
		/**
		 * Set the skill object ID.
		 * 
		 * @param skillId
		 *            numeric skill ID
		 * @return builder object
		 */
		public Builder setSkill(Long skillId) {
			if (skillId != null) {
				ArrayList<Long> list = new ArrayList<>();
				list.add(skillId);
				// Wrapped so the list cannot be modified through getSkillList().
				params.skillList = Collections.unmodifiableList(list);
			} else
				params.skillList = null;
			return this;
		}
		
		/**
		 * Set the skill object ID list.
		 * 
		 * @param skillList
		 *            numeric skill ID list
		 * @return builder object
		 */
		public Builder setSkillList(Collection<Long> skillList) {
			if (skillList != null && !skillList.isEmpty()) {
				// Copied before wrapping, so later changes to the caller's collection don't show
				// through. A null or empty collection sets the list to null.
				ArrayList<Long> list = new ArrayList<>(skillList);
				params.skillList = Collections.unmodifiableList(list);
			} else
				params.skillList = null;
			return this;
		}
		
		/**
		 * Set the time mark this participant object is created at. If 0, the current time is used.
		 * 
		 * @param timeStamp
		 *            is the time stamp in msec
		 * @return builder object
		 */
		public Builder setCreateTime(long timeStamp) {
			// 0 means now. Any other value, even a negative one, is stored as given.
			if (timeStamp == 0)
				params.createTime = SystemTime.asMillis();
			else
				params.createTime = timeStamp;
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
		
		/**
		 * Set as voicemail recording participant
		 * 
		 * @return builder object
		 */
		public Builder setIsVoicemailRecording() {
			// The flag may be set only once. A second call throws instead of being ignored.
			if (params.isVoicemailRecording)
				throw new IllegalArgumentException("Duplicate setting of voicemail recording flag");
			params.isVoicemailRecording = true;
			return this;
		}
		
		/**
		 * Set ID of campaign which originates call connected to this participant.
		 * Can be set only once.
		 */
		public Builder setCampaignId(long campaignId) {
			// 0 counts as unset, so a call with 0 can still be followed by another. Any non-zero
			// value locks the ID.
			if (params.campaignId != 0)
				throw new IllegalArgumentException("Campaign ID can be set only once");
			params.campaignId = campaignId;
			return this;
		}
		
		/**
		 * Set queue timeout
		 */
		public Builder setQueueTimeout(Long queueTimeout) {
			params.queueTimeout = queueTimeout;
			return this;
		}
		
		/**
		 * Set queue timeout
		 */
		public Builder setQueueTimeout(int queueTimeout) {
			// Boxes and delegates, so 30 becomes Long 30. Only the Long overload can clear the
			// timeout with null.
			return setQueueTimeout(Long.valueOf(queueTimeout));
		}
		
	}
}
