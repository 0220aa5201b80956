package com.syratec.cc.interfaces;

/**
 * This exception is thrown when an error occurs creating a schedule.
 */
public class ScheduleCreationException extends ScheduleModificationException {
	/**
	 * Constructs an instance of <code>ScheduleCreationException</code> with the
	 * specified schedule ID.
	 *
	 * @param scheduleId the scheduleId
	 */
	public ScheduleCreationException(Long scheduleId) {
		// Every constructor forwards the schedule id and its other arguments unchanged to
		// ScheduleModificationException. This subclass adds no state, so callers can catch
		// creation failures apart from other schedule modification failures.
		super(scheduleId);
	}

	/**
	 * Constructs an instance of <code>ScheduleCreationException</code> with the
	 * specified schedule ID, detailed message and cause.
	 *
	 * @param scheduleId the scheduleId
	 * @param message the detailed message.
	 * @param cause the cause.
	 */
	public ScheduleCreationException(Long scheduleId, String message, Throwable cause) {
		super(scheduleId, message, cause);
	}

	/**
	 * Constructs an instance of <code>ScheduleCreationException</code> with the
	 * specified schedule ID and detail message.
	 *
	 * @param scheduleId the scheduleId
	 * @param message the detailed message.
	 */
	public ScheduleCreationException(Long scheduleId, String message) {
		super(scheduleId, message);
	}

	/**
	 * Constructs an instance of <code>ScheduleCreationException</code> with the
	 * specified schedule ID and cause.
	 *
	 * @param scheduleId the scheduleId
	 * @param cause the cause.
	 */
	public ScheduleCreationException(Long scheduleId, Throwable cause) {
		super(scheduleId, cause);
	}
}
