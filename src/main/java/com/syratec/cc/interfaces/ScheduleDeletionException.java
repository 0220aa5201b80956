package com.syratec.cc.interfaces;

/**
 * This exception is thrown when an error occurs deleting a schedule.
 */
public class ScheduleDeletionException extends ScheduleModificationException {
	/**
	 * Constructs an instance of <code>ScheduleDeletionException</code> with the
	 * specified schedule ID.
	 *
	 * @param scheduleId the scheduleId
	 */
	public ScheduleDeletionException(Long scheduleId) {
		// Every constructor forwards the schedule id and its other arguments unchanged to
		// ScheduleModificationException. This subclass adds no state, so callers can catch
		// deletion failures apart from other schedule modification failures.
		super(scheduleId);
	}

	/**
	 * Constructs an instance of <code>ScheduleDeletionException</code> with the
	 * specified schedule ID, detailed message and cause.
	 *
	 * @param scheduleId the scheduleId
	 * @param message the detailed message.
	 * @param cause the cause.
	 */
	public ScheduleDeletionException(Long scheduleId, String message, Throwable cause) {
		super(scheduleId, message, cause);
	}

	/**
	 * Constructs an instance of <code>ScheduleDeletionException</code> with the
	 * specified schedule ID and detail message.
	 *
	 * @param scheduleId the scheduleId
	 * @param message the detailed message.
	 */
	public ScheduleDeletionException(Long scheduleId, String message) {
		super(scheduleId, message);
	}

	/**
	 * Constructs an instance of <code>ScheduleDeletionException</code> with the
	 * specified schedule ID and cause.
	 *
	 * @param scheduleId the scheduleId
	 * @param cause the cause.
	 */
	public ScheduleDeletionException(Long scheduleId, Throwable cause) {
		super(scheduleId, cause);
	}
}
