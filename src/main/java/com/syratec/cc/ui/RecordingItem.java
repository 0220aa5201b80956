/*
 * Holds a display snapshot of a recording taken from a RecordingValue, and keeps that source value
 * for later access. The new flag is read from the value's flag bits and the creation time is
 * wrapped in a Date. Subclasses implement addItems.
 */
package com.syratec.cc.ui;

import com.syratec.cc.interfaces.RecordingAttributes;
import com.syratec.cc.interfaces.RecordingValue;
import com.syratec.cc.rec.RecordingStatus;
import com.syratec.inf.interfaces.FlagsUtil;

import java.util.Date;
import java.util.List;

public abstract class RecordingItem
{
	public boolean isNew()
	{
		return isNew;
	}

	public Long getCampaignId()
	{
		return campaignId;
	}

	public Date getCreated()
	{
		return created;
	}

	public RecordingStatus getStatus()
	{
		return status;
	}

	public String getDescription()
	{
		return description;
	}

	public Long getId()
	{
		return id;
	}

	public long getLength()
	{
		return length;
	}

	public String getNumber()
	{
		return number;
	}

	public abstract void addItems(List<RecordingItem> items);

	public RecordingItem(RecordingValue value)
	{
		id = value.getId();
		isNew = FlagsUtil.isSet(value.getFlags(), RecordingAttributes.NEW_FLAG);
		number = value.getNumber();
		length = value.getLength();
		description = value.getName();
		campaignId = value.getCampaignId();
		// Date(long) reads the value as milliseconds since the epoch.
		created = new Date(value.getCreated());
		status = value.getStatus();

		rawItem = value;
	}

	/**
	 * Copy constructor; the Date and rawItem are shared with the source rather than duplicated, so
	 * changing either one affects both items.
	 */
	public RecordingItem(RecordingItem value)
	{
		id = value.id;
		isNew = value.isNew;
		number = value.number;
		length = value.length;
		description = value.description;
		campaignId = value.campaignId;
		created = value.created;
		status = value.status;

		rawItem = value.rawItem;
	}

	public RecordingValue getRawItem()
	{
		return rawItem;
	}

	protected Long id;
	protected String description;
	protected String number;
	protected long length;
	protected Long campaignId;
	protected RecordingStatus status;
	protected Date created;
	protected boolean isNew;

	protected RecordingValue rawItem;
}
