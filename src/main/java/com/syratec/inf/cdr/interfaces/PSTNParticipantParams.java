/*
 * Builds parameters for a PSTN participant. The private constructor fixes the type to PSTN, and
 * builder(CallType) presets the call type. Campaign id can be set once per builder. The bill rate
 * is set on the built object, also only once. toString extends the base dump with call type, ANI
 * and DNIS always, user id when nonzero, and bill rate when set.
 */
package com.syratec.inf.cdr.interfaces;

import com.syratec.inf.acct.interfaces.CallBillRate;
import com.syratec.time.SystemTime;

import java.util.Objects;

public final class PSTNParticipantParams extends ParticipantParamsBase
{
	private CallType		callType;

	private String			ani;
	private String			dnis;

	private CallBillRate	billRate;
	private long            userId;

	private PSTNParticipantParams()
	{
		type = ParticipantType.PSTN;
	}

	public static Builder builder()
	{
		return new Builder();
	}

	public static Builder builder(CallType type)
	{
		return new Builder().setCallType(type);
	}

	public static class Builder
	{
		private PSTNParticipantParams	params	= new PSTNParticipantParams();

		private Builder()
		{
		}

		public PSTNParticipantParams build()
		{
			// Call type is the only required field, so builder().setANI("x").build() throws until
			// setCallType supplies a non-null type. The same instance is returned, not a copy.
			if (params.callType == null)
				throw new IllegalArgumentException("Call type is not set");
			return params;
		}

		public Builder setId(long id)
		{
			params.id = id;
			return this;
		}

		public Builder setCallType(CallType type)
		{
			params.callType = type;
			return this;
		}

		public Builder setCreateTime(long ts)
		{
			// A zero timestamp means "now", so setCreateTime(0) stores SystemTime.asMillis().
			params.createTime = ts != 0 ? ts : SystemTime.asMillis();
			return this;
		}

		public Builder setANI(String ani)
		{
			params.ani = ani;
			return this;
		}

		public Builder setDNIS(String dnis)
		{
			params.dnis = dnis;
			return this;
		}

		public Builder setCampaignId(long campaignId)
		{
			// Zero counts as unset, so setCampaignId(0) followed by setCampaignId(9) succeeds,
			// while a second nonzero call throws.
			if (params.campaignId != 0)
				throw new IllegalArgumentException("Campaign ID can be set only once");
			params.campaignId = campaignId;
			return this;
		}

		public Builder setUserId(long userId)
		{
            params.userId = userId;
            return this;
        }
	}

	public CallType getCallType()
	{
		return callType;
	}

	public String getANI()
	{
		return ani;
	}
	
	public long getUserId()
    {
        return userId;
    }

	public String getDNIS()
	{
		return dnis;
	}

	@Override
	public String toString()
	{
		StringBuilder buf = dumpFields();
		buf.append(" callType=" + callType);
		buf.append(" ani=" + ani);
		buf.append(" dnis=" + dnis);
		if(userId != 0)
		{
		    buf.append(" userId=" + userId);
		}
		if (billRate != null)
			buf.append(" billRate=" + billRate);
		buf.append(" )");
		return buf.toString();
	}

	public CallBillRate getBillRate()
	{
		return billRate;
	}

	public void setBillRate(CallBillRate billRate)
	{
		// Any non-null rate blocks later calls, but passing null leaves the field open for one
		// more assignment.
		if (this.billRate != null)
			throw new IllegalArgumentException("Bill rate can be set only once");
		this.billRate = billRate;
	}

	@Override
	public int hashCode()
	{
		// Hashes only this class's fields. Since equals also requires super.equals, equal objects
		// still produce equal hashes.
		return Objects.hash(ani, billRate, callType, dnis,  userId);
	}

	@Override
	public boolean equals(Object obj)
	{
		if (this == obj)
			return true;
		if (!super.equals(obj))
			return false;
		if (getClass() != obj.getClass())
			return false;
		PSTNParticipantParams other = (PSTNParticipantParams) obj;
		return Objects.equals(ani, other.ani) && Objects.equals(billRate, other.billRate) && callType == other.callType
				&& userId == other.userId && Objects.equals(dnis, other.dnis);
	}
}
