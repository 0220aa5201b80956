/*
 * Builds parameters for an IVR participant. builder() starts from a fresh instance, and update()
 * starts from a copy of an existing one. The private constructor fixes the type to IVR. Script id
 * and campaign id can each be set once per builder, a createTime of 0 is replaced by the current
 * clock, and build() runs no checks.
 */
package com.syratec.inf.cdr.interfaces;

import com.syratec.time.SystemTime;

import java.util.Objects;

public class IVRParticipantParams extends ParticipantParamsBase
{
	private ChannelParticipant	callToProcess;
	private long				scriptId;

	private IVRParticipantParams()
	{
		type = ParticipantType.IVR;
	}

	public static Builder builder()
	{
		return new Builder();
	}

	public Builder update()
	{
		Builder res = new Builder();
		// Only the base fields and scriptId are copied, so callToProcess starts null on the new
		// builder. Because scriptId is copied, a source with scriptId 7 makes setScriptId on this
		// builder throw.
		res.params.assign(this);
		res.params.scriptId = scriptId;
		return res;
	}

	public ChannelParticipant getCallToProcess()
	{
		return callToProcess;
	}

	public long getScriptId()
	{
		return scriptId;
	}

	@Override
	public String toString()
	{
		StringBuilder buf = dumpFields();
		if (scriptId != 0)
			buf.append(" scriptId=" + scriptId);
		if (callToProcess != null)
			buf.append(" callToProcess=" + callToProcess);
		buf.append(" )");
		return buf.toString();
	}

	public static class Builder
	{
		private IVRParticipantParams	params	= new IVRParticipantParams();

		private Builder()
		{
		}

		public IVRParticipantParams build()
		{
			// Returns the builder's own instance, so setters called after build() still change the
			// returned object.
			return params;
		}

		public Builder setId(long id)
		{
			params.id = id;
			return this;
		}

		public Builder setCreateTime(long ts)
		{
			// A zero timestamp means "now". For example, setCreateTime(0) stores
			// SystemTime.asMillis(), while setCreateTime(1500) stores 1500.
			params.createTime = ts != 0 ? ts : SystemTime.asMillis();
			return this;
		}

		public Builder setMediaType(MediaType mediaType)
		{
			params.mediaType = mediaType;
			return this;
		}

		public Builder setScriptId(long scriptId)
		{
			// Zero counts as unset, so setScriptId(0) followed by setScriptId(5) succeeds, but a
			// second nonzero call throws.
			if (params.scriptId != 0)
				throw new IllegalArgumentException("Script ID can be set only once");
			params.scriptId = scriptId;
			return this;
		}

		public Builder setCampaignId(long campaignId)
		{
			if (params.campaignId != 0)
				throw new IllegalArgumentException("Campaign ID can be set only once");
			params.campaignId = campaignId;
			return this;
		}

		public Builder setCallToProcess(ChannelParticipant callToProcess)
		{
			params.callToProcess = callToProcess;
			return this;
		}
	}

	@Override
	public int hashCode()
	{
		final int prime = 31;
		int result = super.hashCode();
		// Folds the 64-bit scriptId into an int by XOR-ing its high and low halves. callToProcess
		// is left out of both hashCode and equals.
		result = prime * result + (int) (scriptId ^ (scriptId >>> 32));
		return result;
	}

	@Override
	public boolean equals(Object obj)
	{
		if (obj == null)
			return false;
		if (this == obj)
			return true;
		if (!super.equals(obj))
			return false;
		if (getClass() != obj.getClass())
			return false;
		IVRParticipantParams other = (IVRParticipantParams) obj;
		return Objects.equals(scriptId, other.scriptId);
	}
}
