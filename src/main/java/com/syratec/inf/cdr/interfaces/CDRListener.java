package com.syratec.inf.cdr.interfaces;

/**
 * Class is used to create CDR listeners which are used to send CDR data to several services
 * 
 * 
 */
public interface CDRListener {

	/**
	 * Make CDR session object for the listener
	 */
	public CDRSession createSession(SessionParams params, CDRSession cdrSession);

	/**
	 * Restore CDR session object for the listener
	 */
	public CDRSession restoreSession(SessionParams params, CDRSession parentSession);
	
	/**
	 * Return type of CDR listener
	 * 
	 * @return type
	 */
	public CDRListenerType getType();

	/**
	 * Listener-specific wrapper routine which allows running it using the listener properties
	 * 
	 * @param task is a task to be launched for the listener
	 */
	public void runTask(CDRListenerTask task);
	
	/**
	 * Run runnable object in the listener
	 * 
	 * @param runnable
	 *            task to run
	 */
	public void run(Runnable runnable);
	
	/**
	 * CDRListeners skips a listener in every run method while this returns false.
	 */
	public boolean isEnabled();
	
	/**
	 * Shutdown the listener
	 */
	public void shutdown();
}
