/*
 * Holds the identity fields shared by CDR participants: id, creation time, type, campaign, media
 * type, CTI segment and the participant that created it. The constructor stamps createTime. assign
 * copies every field from another instance. The id, campaign and creator setters refuse to
 * overwrite a value that is already set. dumpFields starts a text dump that the caller must
 * finish, and equals and hashCode use the same field set, which leaves out ctiSegmentId.
 */
package com.syratec.inf.cdr.interfaces;

import com.syratec.time.SystemTime;
import com.syratec.util.ThreadSafeSimpleDateFormat;

import java.util.Date;
import java.util.Objects;

public class ParticipantParamsBase {
	protected long					id;
	protected long					createTime;
	protected ParticipantType		type;
	protected long					campaignId;
	/**
	 * Defaults to VOICE, so a participant never given a media type reports voice.
	 */
	protected MediaType				mediaType = MediaType.VOICE;
	protected String				ctiSegmentId;
	protected CDRParticipant		createdBy;

	protected final static ThreadSafeSimpleDateFormat timeFormat =
		new ThreadSafeSimpleDateFormat("HH:mm:ss.SSS");

	protected ParticipantParamsBase() {
		createTime = SystemTime.asMillis();
	}

	/**
	 * Copies references, so both objects then share the same createdBy participant.
	 */
	protected void assign(ParticipantParamsBase from) {
		id = from.id;
		createTime = from.createTime;
		type = from.type;
		campaignId = from.campaignId;
		mediaType = from.mediaType;
		ctiSegmentId = from.ctiSegmentId;
		createdBy = from.createdBy;
	}

	public static String formatTime(long timestamp) {
		// A zero timestamp prints as "0" instead of being formatted as a clock time.
		if (timestamp == 0)
			return "0";
		return timeFormat.format(new Date(timestamp));
	}

	public long getId() {
		return id;
	}

	public void setId(long id) {
		// Only a zero id counts as unset, so setId(0) may be repeated, while any call after a
		// nonzero id throws.
		if (this.id != 0)
			throw new IllegalStateException("Id is already set");
		this.id = id;
	}

	public long getCreateTime() {
		return createTime;
	}

	public MediaType getMediaType() {
		return mediaType;
	}

	public long getCampaignId() {
		return campaignId;
	}

	public void setCampaignId(long campaignId) {
		// Setting the same value again passes; with campaignId 7 already stored, setCampaignId(8)
		// throws, and so does setCampaignId(0).
		if ((this.campaignId != 0) && (campaignId != this.campaignId)) {
			throw new IllegalArgumentException(
				"campaign id is already set to different value for " + type);
		}
		this.campaignId = campaignId;
	}

	public String getCtiSegmentId() {
		return ctiSegmentId;
	}

	public void setCtiSegmentId(String segmentId) {
		this.ctiSegmentId = segmentId;
	}

	public ParticipantType getParticipantType() {
		return type;
	}

	public CDRParticipant getCreatedBy() {
		return createdBy;
	}

	public void setCreatedBy(CDRParticipant createdBy) {
		if (this.createdBy != null)
			throw new IllegalStateException("Originating participant is already set");
		this.createdBy = createdBy;
	}

	/**
	 * Writes only a nonzero id and campaignId and a non-null mediaType; type, ctiSegmentId and
	 * createdBy are never written. The buffer is returned without a closing parenthesis, which the
	 * caller must append.
	 */
	protected StringBuilder dumpFields() {
		StringBuilder buf = new StringBuilder();
		buf.append(getClass().getSimpleName());
		buf.append("(");
		if (id != 0)
			buf.append(" id=" + id);
		buf.append(" createTime=" + formatTime(createTime));
		if (campaignId != 0)
			buf.append(" campaignId=" + campaignId);
		if (mediaType != null)
			buf.append(" mediaType=" + mediaType);
		return buf;
	}

	@Override
	public int hashCode() {
		return Objects.hash(campaignId, createTime, id, mediaType, type, createdBy);
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		// Comparing runtime classes means a subclass instance never equals a base instance, even
		// with equal fields.
		if (obj == null || getClass() != obj.getClass())
			return false;
		ParticipantParamsBase other = (ParticipantParamsBase) obj;
		return campaignId == other.campaignId && createTime == other.createTime && id == other.id
			&& mediaType == other.mediaType && type == other.type
			&& Objects.equals(createdBy, other.createdBy);
	}
}
