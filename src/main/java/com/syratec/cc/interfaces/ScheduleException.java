package com.syratec.cc.interfaces;

/**
 * Base of the errors about a schedule; carries the id of the schedule concerned.
 */
public class ScheduleException extends Exception
{
	private static final long serialVersionUID = 1L;

	private final Long scheduleId;

	public ScheduleException(Long scheduleId)
	{
		this.scheduleId = scheduleId;
	}

	public ScheduleException(Long scheduleId, String message, Throwable cause)
	{
		super(message, cause);
		this.scheduleId = scheduleId;
	}

	public ScheduleException(Long scheduleId, String message)
	{
		super(message);
		this.scheduleId = scheduleId;
	}

	public ScheduleException(Long scheduleId, Throwable cause)
	{
		super(cause);
		this.scheduleId = scheduleId;
	}

	public Long getScheduleId()
	{
		return scheduleId;
	}
}
