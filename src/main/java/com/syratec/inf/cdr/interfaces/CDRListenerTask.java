package com.syratec.inf.cdr.interfaces;

/**
 * Class is used to allow execution of listener-specific task.
 * 
 * 
 * 
 */
public interface CDRListenerTask {
	/**
	 * Listener-specific routine.
	 * 
	 * @param cdrListener
	 *            is the listener the task runs for
	 */
	public void run(CDRListener cdrListener);
}
