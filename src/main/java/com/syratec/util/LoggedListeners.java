/*
 * Reports listener notification failures through Log.error, with a stack trace when DEBUG is
 * enabled; with a null log this override writes nothing.
 */
package com.syratec.util;

public class LoggedListeners<Listener> extends Listeners<Listener> {

	private final org.apache.log4j.Logger log;
	
	public LoggedListeners(org.apache.log4j.Logger log) {
		this.log = log;
	}
	
	@Override
	protected void notificationFailed(Listener listener, Notifier<Listener> notifier, Throwable error) {
		if (log != null) {
			Log.error(log, "Notification of " + listener + " with " + notifier + "failed:", error);
		} 
	}
	
}
