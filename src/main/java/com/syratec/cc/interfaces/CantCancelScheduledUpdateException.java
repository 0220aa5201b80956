/*
 * Signals that a scheduled update could not be cancelled; every constructor passes the schedule id
 * to ScheduleException along with an optional message and cause.
 */
package com.syratec.cc.interfaces;

public class CantCancelScheduledUpdateException extends ScheduleException
{
	public CantCancelScheduledUpdateException(Long scheduleId)
	{
		super(scheduleId);
	}

	public CantCancelScheduledUpdateException(Long scheduleId, String message, Throwable cause)
	{
		super(scheduleId, message, cause);
	}

	public CantCancelScheduledUpdateException(Long scheduleId, String message)
	{
		super(scheduleId, message);
	}

	public CantCancelScheduledUpdateException(Long scheduleId, Throwable cause)
	{
		super(scheduleId, cause);
	}
}
