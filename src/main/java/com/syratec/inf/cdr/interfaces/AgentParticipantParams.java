/*
 * Carries the agent-specific data (call type, user ID, skill, station, originating, supervisor and
 * voicemail-recording flags) that is passed when an agent participant is created. Objects are made
 * through Builder, and update() starts a new Builder preloaded from an existing object. build()
 * rejects a user ID of 0. build() returns the builder's own instance, so setters called on the
 * builder afterwards, and the public setters here, change that same object.
 */
package com.syratec.inf.cdr.interfaces;

import com.syratec.time.SystemTime;

import java.util.Objects;

/**
 * Describes agent participant object parameters required by CDR service on participant object creation
 * 
 */
public class AgentParticipantParams extends ParticipantParamsBase {
	private CallType callType;
	private long userId;
	private boolean isOriginating;
	private Long skillId;
	private AgentStationInfo stationInfo;
	private boolean isVoicemailRecording;
	private boolean isSupervisor;

	/**
	 * Fixes the participant type to AGENT for every instance, whichever path created it.
	 */
	private AgentParticipantParams() {
		type = ParticipantType.AGENT;
	}
	
	public static Builder builder() {
		return new Builder();
	}
	
	public static Builder builder(CallType type) {
		return new Builder().setCallType(type);
	}
	
	/**
	 * Copies the base-class fields through assign and then each agent field into a fresh params
	 * object, so changes made on the returned builder leave this object untouched. stationInfo is
	 * copied by reference, so both objects share it.
	 */
	public Builder update() {
		Builder res = new Builder();
		res.params.assign(this);
		res.params.callType = callType;
		res.params.userId = userId;
		res.params.isOriginating = isOriginating;
		res.params.skillId = skillId;
		res.params.stationInfo = stationInfo;
		res.params.isVoicemailRecording = isVoicemailRecording;
		res.params.isSupervisor = isSupervisor;
		return res;
	}

	public CallType getCallType() {
		return callType;
	}
	
	public void setCallType(CallType callType) {
		this.callType = callType;
	}
	
	public long getUserId() {
		return userId;
	}
	
	public Long getSkillId() {
		return skillId;
	}
	
	public boolean isOriginating() {
		return isOriginating;
	}
	
	public boolean isVoicemailRecording() {
		return isVoicemailRecording;
	}
	
	public void setIsOriginating(boolean isOriginating) {
		this.isOriginating = isOriginating;
	}
	
	public boolean isSupervisor() {
		return isSupervisor;
	}
	
	public void setSupervisor(boolean isSupervisor) {
		this.isSupervisor = isSupervisor;
	}
	
	public AgentStationInfo getStationInfo() {
		return stationInfo;
	}

	@Override
	public int hashCode() {
		// Hashes only this class's fields, while equals also requires super.equals. Objects that
		// differ only in base fields may share a hash but still compare unequal, so the
		// equals/hashCode contract holds.
		return Objects.hash(callType, isOriginating, isVoicemailRecording, skillId, stationInfo, userId, isSupervisor);
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		// Base-class equality is checked first, and anything it rejects is never compared field by
		// field here.
		if (!super.equals(obj))
			return false;
		if (getClass() != obj.getClass())
			return false;
		AgentParticipantParams other = (AgentParticipantParams) obj;
		return callType == other.callType && isOriginating == other.isOriginating && isVoicemailRecording == other.isVoicemailRecording
		      && Objects.equals(skillId, other.skillId) && Objects.equals(stationInfo, other.stationInfo) && userId == other.userId
		      && isSupervisor == other.isSupervisor;
	}

	@Override
	public String toString() {
		// dumpFields supplies the opening text with the base fields. callType and userId are
		// always appended, the optional fields only when set, and " )" closes the text.
		StringBuilder buf = dumpFields();
		buf.append(" callType=" + callType);
		buf.append(" userId=" + userId);
		if (skillId != null)
			buf.append(" skillId=" + skillId);
		if (isOriginating)
			buf.append(" isOriginating=" + isOriginating);
		if (isVoicemailRecording)
			buf.append(" isVoicemailRecording=" + isVoicemailRecording);
		if (isSupervisor)
			buf.append(" isSupervisor=" + isSupervisor);
		if (stationInfo != null)
			buf.append(" stationInfo=" + stationInfo);
		buf.append(" )");
		return buf.toString();
	}

	/**
	 * Builder object to create AgentParticipantParams object
	 * 
	 * 
	 */
	public static class Builder {
		private AgentParticipantParams params = new AgentParticipantParams();
		
		private Builder() {
		}
		
		public AgentParticipantParams build() {
			// A user ID of 0 is taken to mean it was never set. For example, builder(type).build()
			// without setUserId throws IllegalArgumentException.
			if (params.userId == 0)
				throw new IllegalArgumentException("User ID is not set");
			return params;
		}
		
		/**
		 * Set participant ID
		 */
		public Builder setId(long id) {
			params.id = id;
			return this;
		}
		
		public Builder setCallType(CallType type) {
			params.callType = type;
			return this;
		}
		
		public Builder setCreateTime(long ts) {
			// A timestamp of 0 is replaced by the current time from SystemTime. For example,
			// setCreateTime(0) records the moment of the call, while setCreateTime(1500) stores
			// 1500.
			params.createTime = (ts != 0 ? ts : SystemTime.asMillis());
			return this;
		}
		
		public Builder setUserId(long userId) {
			params.userId = userId;
			return this;
		}
		
		public Builder setSkillId(Long skillId) {
			params.skillId = skillId;
			return this;
		}
		
		public Builder setMediaType(MediaType mediaType) {
			params.mediaType = mediaType;
			return this;
		}
		
		public Builder setStationInfo(AgentStationInfo stationInfo) {
			params.stationInfo = stationInfo;
			return this;
		}
		
		public Builder setIsOriginating(boolean isOriginating) {
			params.isOriginating = isOriginating;
			return this;
		}
		
		public Builder setSupervisor(boolean isSupervisor) {
			params.isSupervisor = isSupervisor;
			return this;
		}
		
		/**
		 * Set as voicemail recording participant
		 * 
		 * @return builder object
		 */
		public Builder setIsVoicemailRecording() {
			// The flag can only be switched on once. A second call on the same builder throws
			// instead of being ignored.
			if (params.isVoicemailRecording)
				throw new IllegalArgumentException("Duplicate setting of voicemail recording flag");
			params.isVoicemailRecording = true;
			return this;
		}

		/**
		 * Set ID of campaign which originates call connected to this
		 * participant. Can be set only once.
		 */
		public Builder setCampaignId(long campaignId) {
			// 0 counts as unset. setCampaignId(5) followed by setCampaignId(7) throws.
			// setCampaignId(0) leaves the field at 0, so a later call is still accepted.
			if (params.campaignId != 0)
				throw new IllegalArgumentException("Campaign ID can be set only once");
			params.campaignId = campaignId;
			return this;
		}
		
		public Builder setCreatedBy(CDRParticipant createdBy) {
			// Delegates to the params object's own setCreatedBy rather than assigning a field
			// directly.
			params.setCreatedBy(createdBy);
			return this;
		}
	}
}
