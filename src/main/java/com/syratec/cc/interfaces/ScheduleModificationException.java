/*
 * Checked error for a schedule that could not be created or deleted. Each constructor hands the
 * id, and any message or cause, to ScheduleException, which stores the id.
 */
package com.syratec.cc.interfaces;

/**
 * A schedule could not be created or deleted.
 */
public class ScheduleModificationException extends ScheduleException
{
	private static final long serialVersionUID = 1L;

	public ScheduleModificationException(Long scheduleId)
	{
		// Message and cause stay null; only the schedule id is kept.
		super(scheduleId);
	}

	public ScheduleModificationException(Long scheduleId, String message, Throwable cause)
	{
		super(scheduleId, message, cause);
	}

	public ScheduleModificationException(Long scheduleId, String message)
	{
		super(scheduleId, message);
	}

	public ScheduleModificationException(Long scheduleId, Throwable cause)
	{
		super(scheduleId, cause);
	}
}
