/*
 * Holds a text participant's parameters, which can be created only through the nested builder.
 * That builder starts from visual media and call-type defaults and refuses to build without an
 * address. Bill rate and campaign ID can each be set only once. Equality first requires the base
 * class's equals, then compares address, call type and campaign ID.
 */
package com.syratec.inf.cdr.interfaces;

import com.syratec.inf.acct.interfaces.CallBillRate;
import com.syratec.time.SystemTime;

import java.util.Objects;

public class TextParticipantParams extends ParticipantParamsBase {

	private CallType callType;
	private String address;
	private CallBillRate billRate;

	private TextParticipantParams() {
		type = ParticipantType.TEXT;
		mediaType = MediaType.VISUAL;
		callType = CallType.VISUAL;
	}

	public static Builder builder() {
		return new Builder();
	}

	public CallType getCallType() {
		return callType;
	}

	public String getAddress() {
		return address;
	}

	public CallBillRate getBillRate() {
		return billRate;
	}

	public void setBillRate(CallBillRate billRate) {
		// Only a non-null rate locks the field, so a null passed first still lets a later call set
		// it.
		if (this.billRate != null) {
			throw new IllegalArgumentException("Bill rate can be set only once");
		}
		this.billRate = billRate;
	}

	@Override
	public int hashCode() {
		return Objects.hash(address, callType, campaignId);
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		// The base class's equals must also pass, so fields compared there affect equality too,
		// though they are not part of hashCode.
		if (obj == null || !super.equals(obj) || getClass() != obj.getClass()) {
			return false;
		}
		TextParticipantParams other = (TextParticipantParams) obj;
		return Objects.equals(address, other.address) &&
				callType == other.callType &&
				campaignId == other.campaignId;
	}

	@Override
	public String toString() {
		StringBuilder buf = dumpFields();
		// Call type is always printed, while media type and address are skipped when null.
		buf.append(" callType=" + callType);
		if (mediaType != null) {
			buf.append(" mediaType=" + mediaType);
		}
		if (address != null) {
			buf.append(" address=" + address);
		}
		buf.append(" )");
		return buf.toString();
	}

	public static class Builder {
		/**
		 * Each builder owns one instance, so every build call returns that same object, and later
		 * setter calls still change it.
		 */
		private TextParticipantParams params = new TextParticipantParams();

		private Builder() {
		}

		public TextParticipantParams build() {
			if (params.address == null) {
				throw new IllegalArgumentException("Address is not set");
			}
			return params;
		}

		public Builder setId(long id) {
			params.id = id;
			return this;
		}

		public Builder setCreateTime(long ts) {
			// A timestamp of 0 falls back to the current system time in milliseconds.
			params.createTime = ts != 0 ? ts : SystemTime.asMillis();
			return this;
		}

		public Builder setCallType(CallType type) {
			params.callType = type;
			return this;
		}

		public Builder setAddress(String address) {
			params.address = address;
			return this;
		}

		public Builder setMediaType(MediaType mediaType) {
			params.mediaType = mediaType;
			return this;
		}

		public Builder setCampaignId(long campaignId) {
			// Zero counts as unset, so a setCampaignId(0) call may be followed by another.
			if (params.campaignId != 0) {
				throw new IllegalArgumentException("Campaign ID can be set only once");
			}
			params.campaignId = campaignId;
			return this;
		}
	}



}
