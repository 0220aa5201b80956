package com.syratec.inf.cdr.interfaces;

/**
 * <p>
 * Factory to create and restore CDR sessions.
 * </p>
 * 
 * 
 * @see CDRSession
 */
public interface CDRFactory {
	/**
	 * Create a CDR session for a new call.
	 * 
	 * @param params
	 *            session parameters
	 * @return CDR session
	 */
	public CDRSession createSession(SessionParams params);

	/**
	 * Restore CDR session for a persistent call.
	 * 
	 * @param id
	 *            is a session ID of a persistent call
	 * @return restored CDR session
	 * @throws CDRException
	 *             if session object can't be restored
	 */
	public CDRSession restoreSession(long id) throws CDRException;
}
