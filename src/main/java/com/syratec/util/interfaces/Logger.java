package com.syratec.util.interfaces;

/**
 * General logging Interface 
 *
 */
public interface Logger {

	/**
	 * @return the underlying logger instance
	 */
	public abstract org.jboss.logging.Logger getLogger();

	/**
	 * @param subCompName - sub logger name for prefix
	 */
	public abstract void setSubCompName(String subCompName);
	
	/**
	 * @return whether debug logging is enabled
	 */
	public boolean isDebugEnabled();
	/**
	 * @return whether trace logging is enabled
	 */
	public boolean isTraceEnabled();
	
	/**
	 * @param msg - message to log
	 */
	public abstract void info(Object... msg);
	
	/**
	 * @param msg - message to log
	 */
	public abstract void debug(Object... msg);
	
	/**
	 * @param msg - message to log
	 */
	public abstract void trace(Object... msg);
	
	/**
	 * @param msg - message to log
	 */
	public abstract void error(Object... msg);
	
	/**
	 * @param msg - message to log
	 */
	public abstract void warn(Object... msg);
	
	/**
	 * @param msg - message to log
	 */
	public abstract void fatal(Object... msg);
}
