/*
 * Carries the parameters of a CDR session: ids, UUID, call type, list, campaign, CRM id, preview
 * task and parent session. Instances come only from the nested Builder, which writes fields
 * directly and whose build call requires a call type. Once an instance is built, only the id and
 * UUID can still be set, each just once. toString, equals and hashCode read the fields, while the
 * parent session for call type proxy is carried but left out of all three.
 */
package com.syratec.inf.cdr.interfaces;

import com.syratec.time.SystemTime;
import com.syratec.util.ThreadSafeSimpleDateFormat;

import java.util.Date;

public class SessionParams {
	private long	id;
	private String	uuid;
	/**
	 * Defaults to the moment of construction; Builder.setCreateTime may replace it.
	 */
	private long	createTime = SystemTime.asMillis();
	private CallType type;
	private long	listId;
	private long	campaignId;
	private long	crmId;
	private String	previewTaskId;
	private long	parentSessionId;
	private CDRSession.Relation parentSessionRelation;

	/**
	 * Not part of equals, hashCode or toString.
	 */
	private CDRSession	parentSessionForCallTypeProxy;

	protected final static ThreadSafeSimpleDateFormat timeFormat =
		new ThreadSafeSimpleDateFormat("HH:mm:ss.SSS");

	/**
	 * Private, so instances can only be made through the Builder.
	 */
	private SessionParams() {
	}

	public static String formatTime(long timestamp) {
		if (timestamp == 0)
			return "0";
		return timeFormat.format(new Date(timestamp));
	}

	public static Builder builder() {
		return new Builder();
	}

	public static Builder builder(CallType type) {
		return (new Builder()).setType(type);
	}

	public long getId() {
		return id;
	}

	public void setId(long id) {
		// Zero means unset, so a nonzero value given through Builder.setId also blocks a later
		// call here.
		if (this.id != 0)
			throw new IllegalStateException("Id is already set");
		this.id = id;
	}

	public String getUUID() {
		return uuid;
	}

	public void setUUID(String uuid) {
		// Null means unset; after any non-null UUID, a second call throws.
		if (this.uuid != null)
			throw new IllegalStateException("UUID is already set");
		this.uuid = uuid;
	}

	public CDRSession getParentSessionForCallTypeProxy() {
		return parentSessionForCallTypeProxy;
	}

	public String getPreviewTaskId() {
		return previewTaskId;
	}

	public long getCreateTime() {
		return createTime;
	}

	public CallType getType() {
		return type;
	}

	public long getListId() {
		return listId;
	}

	public long getCampaignId() {
		return campaignId;
	}

	public long getCrmId() {
		return crmId;
	}

	public long getParentSessionId() {
		return parentSessionId;
	}

	public CDRSession.Relation getParentSessionRelation() {
		return parentSessionRelation;
	}

	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		// Each long is folded into an int by XORing its high and low halves: campaignId 5
		// contributes 5, and a value of 2^32 contributes 1.
		result = prime * result + (int) (campaignId ^ (campaignId >>> 32));
		result = prime * result + (int) (createTime ^ (createTime >>> 32));
		result = prime * result + (int) (crmId ^ (crmId >>> 32));
		result = prime * result + (int) (id ^ (id >>> 32));
		result = prime * result + (int) (listId ^ (listId >>> 32));
		result = prime * result + (int) (parentSessionId ^ (parentSessionId >>> 32));
		result = prime * result
				+ ((parentSessionRelation == null) ? 0 : parentSessionRelation.hashCode());
		result = prime * result
				+ ((previewTaskId == null) ? 0 : previewTaskId.hashCode());
		result = prime * result + ((type == null) ? 0 : type.hashCode());
		result = prime * result + ((uuid == null) ? 0 : uuid.hashCode());
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (getClass() != obj.getClass())
			return false;
		SessionParams other = (SessionParams) obj;
		// Strings are compared null-safely, longs by value and enum fields by identity, covering
		// exactly the fields that hashCode uses.
		if (previewTaskId == null) {
			if (other.previewTaskId != null)
				return false;
		} else if (!previewTaskId.equals(other.previewTaskId))
			return false;
		if (uuid == null) {
			if (other.uuid != null)
				return false;
		} else if (!uuid.equals(other.uuid))
			return false;
		if (campaignId != other.campaignId)
			return false;
		if (createTime != other.createTime)
			return false;
		if (crmId != other.crmId)
			return false;
		if (id != other.id)
			return false;
		if (listId != other.listId)
			return false;
		if (parentSessionId != other.parentSessionId)
			return false;
		if (parentSessionRelation != other.parentSessionRelation)
			return false;
		if (type != other.type)
			return false;
		return true;
	}

	@Override
	public String toString() {
		StringBuilder buf = new StringBuilder();
		buf.append("SessionParams(");
		if (id != 0)
			buf.append(" id=" + id);
		if (uuid != null)
			buf.append(" uuid=" + uuid);
		// The type is always printed, as "null" when unset, while zero or null optional fields are
		// skipped.
		buf.append(" type=" + type);
		buf.append(" createTime=" + formatTime(createTime));
		if (listId != 0)
			buf.append(" listId=" + listId);
		if (campaignId != 0)
			buf.append(" campaignId=" + campaignId);
		if (crmId != 0)
			buf.append(" crmId=" + crmId);
		if (previewTaskId != null)
			buf.append(" previewTaskId=" + previewTaskId);
		if (parentSessionId != 0)
			buf.append(" parentSessionId=" + parentSessionId + " relation=" + parentSessionRelation);
		buf.append(" )");
		return buf.toString();
	}

	public static class Builder {
		/**
		 * One instance is filled in place, and build returns this same object rather than a copy,
		 * so setter calls after build still change it.
		 */
		private SessionParams session = new SessionParams();

		private Builder() {
		}

		public SessionParams build() {
			// The call type is the only required field; every other field may stay zero or null.
			if (session.type == null)
				throw new IllegalArgumentException("Session type is not set");
			return session;
		}
		public Builder setId(long id) {
			// Assigned directly, bypassing the once-only check of SessionParams.setId.
			session.id = id;
			return this;
		}
		public Builder setUUID(String uuid) {
			session.uuid = uuid;
			return this;
		}
		public Builder setType(CallType type) {
			session.type = type;
			return this;
		}
		public Builder setCreateTime(long ts) {
			// Zero means "now": setCreateTime(0) stores a fresh SystemTime.asMillis() reading.
			session.createTime = (ts != 0 ? ts : SystemTime.asMillis());
			return this;
		}
		public Builder setListId(long listId) {
			session.listId = listId;
			return this;
		}
		public Builder setCampaignId(long campaignId) {
			session.campaignId = campaignId;
			return this;
		}
		public Builder setCrmId(long crmId) {
			session.crmId = crmId;
			return this;
		}
		public Builder setCrmId(Long crmId) {
			// A null CRM id is stored as 0, the same value that toString treats as unset.
			session.crmId = (crmId == null) ? 0 : crmId;
			return this;
		}
		public Builder setPreviewTaskId(String previewTaskId) {
			session.previewTaskId = previewTaskId;
			return this;
		}

		public Builder setParentSession(long parentSessionId, CDRSession.Relation parentSessionRelation) {
			session.parentSessionId = parentSessionId;
			// With a parent id of 0 the relation is set to null, so a relation is never kept
			// without a parent.
			session.parentSessionRelation = parentSessionId != 0 ?
					parentSessionRelation : null;
			return this;
		}

		public Builder setParentSessionForCallTypeProxy(CDRSession parent) {
			this.session.parentSessionForCallTypeProxy = parent;
			return this;
		}
	}
}
