/*
 * Runs subclass work in runLogged. On any throwable it logs the configured message and the stack
 * captured at construction, then rethrows unchecked ones; checked exceptions are not rethrown.
 */
package com.syratec.util;

/**
 * This base class logs exceptions thrown during runnable run.
 * 
 * */
public abstract class LoggingRunnable implements Runnable {

	public final Throwable creationStack;

	private final MultiImplLogger log;

	public LoggingRunnable(org.jboss.logging.Logger logger) {
		log = new MultiImplLogger(logger);
		// Captured here so a failure can show where the runnable was created.
		creationStack = new Throwable();
	}

	public LoggingRunnable(org.slf4j.Logger logger) {
		log = new MultiImplLogger(logger);
		creationStack = new Throwable();
	}

	public abstract void runLogged() throws Exception;

	@Override
	public void run() {
		try {
			runLogged();
		} catch (Throwable t) {
			// Debug mode logs only when debug is enabled; error mode, the default, always logs.
			if (m_isDebug) {
				if (log.isDebugEnabled()) {
					log.debug(m_msg, t);
					log.debug(toString() + " created in:", creationStack);
				}
			} else {
				log.error(m_msg, t);
				log.error(toString() + " created in:", creationStack);
			}
			if (t instanceof RuntimeException) {
				throw (RuntimeException) t;
			} else if (t instanceof Error){
				throw (Error) t;
			}
		}
		finally {
			// Restores the name saved by setThreadName, if it was called, however runLogged ended.
			revertThreadName();
		}
	}

	public void setErrorLogMessage(String message) {
		m_msg = message;
		m_isDebug = false;
	}

	public void setDebugLogMessage(String message) {
		m_msg = message;
		m_isDebug = true;
	}

	/**
	 * Acts on the calling thread; called from runLogged, it renames the running thread, and run
	 * restores the name afterwards.
	 */
	public void setThreadName(String name) {
		m_prevThreadName = Thread.currentThread().getName();
		try {
			Thread.currentThread().setName(name);
		} catch (SecurityException e) {
			log.debug("Failed to set thread name", e);
		}
	}

	private void revertThreadName() {
		if (m_prevThreadName != null) {
			try {
				Thread.currentThread().setName(m_prevThreadName);
			} catch (SecurityException e) {
				log.debug("Failed to revert thread name", e);
			}
		}
	}

	private String m_msg = "";
	private boolean m_isDebug = false;
	private String m_prevThreadName = null;
}
