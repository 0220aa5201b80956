/*
 * Defines the log4j-style logging contract that custom loggers implement, so a wrapper such as a
 * prefixing logger can stand in for another one and still expose the underlying log4j logger
 * through getImpl.
 */
package com.syratec.util.logger;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;
import org.apache.log4j.Priority;

/**
 * All custom loggers implements this interface
 *
 */
public interface LoggerInf {

	/**
	 * {@link Logger}
	 * @return underlying {@link Logger}
	 */
	public Logger getImpl();
	
	public Level getEffectiveLevel();
	public boolean isEnabledFor(Priority level);
	public boolean isDebugEnabled();
	public boolean isTraceEnabled();
	public void trace(Object message);
	public void trace(Object message, Throwable t);
	public void debug(Object message);
	public void debug(Object message, Throwable t);
	public void warn(Object message);
	public void warn(Object message, Throwable t);
	public void info(Object message);
	public void info(Object message, Throwable t);
	public void error(Object message);
	public void error(Object message, Throwable t);
	/**
	 * Logs at any log4j priority passed in, rather than at a fixed level.
	 */
	public void log(Priority priority, Object message);

}
