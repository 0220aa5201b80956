/*
 * Decorates another LoggerInf so that each message it logs starts with a fixed tag in braces.
 * Level queries and getImpl pass straight through unchanged, and throwables are handed on as they
 * are.
 */
package com.syratec.util.logger;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;
import org.apache.log4j.Priority;

public final class PrefixedLogger implements LoggerInf {
	private final LoggerInf log;
	private final String prefix;
	
	public PrefixedLogger(LoggerInf log, String prefix) {
		this.log = log;
		// A prefix of db becomes "{db} ", so debug("open") reaches the wrapped logger as "{db}
		// open".
		this.prefix = "{" + prefix + "} ";
	}
	
	public Logger getImpl() {
		return log.getImpl();
	}

	public Level getEffectiveLevel() {
		return log.getEffectiveLevel();
	}

	public boolean isEnabledFor(Priority level) {
		return log.isEnabledFor(level);
	}

	public boolean isDebugEnabled() {
		return log.isDebugEnabled();
	}

	public boolean isTraceEnabled() {
		return log.isTraceEnabled();
	}

	public void trace(Object o) {
		// Concatenation turns the message into a String before the wrapped logger sees it, even
		// when trace is disabled; a null message becomes "{db} null".
		log.trace(prefix + o);
	}

	public void trace(Object o, Throwable t) {
		log.trace(prefix + o, t);
	}

	public void debug(Object o) {
		log.debug(prefix + o);
	}

	public void debug(Object o, Throwable t) {
		log.debug(prefix + o, t);
	}

	public void warn(Object o) {
		log.warn(prefix + o);
	}

	public void warn(Object o, Throwable t) {
		log.warn(prefix + o, t);
	}

	public void info(Object o) {
		log.info(prefix + o);
	}

	public void info(Object o, Throwable t) {
		log.info(prefix + o, t);
	}

	public void error(Object o) {
		log.error(prefix + o);
	}

	public void error(Object o, Throwable t) {
		log.error(prefix + o, t);
	}

	public void log(Priority priority, Object o) {
		log.log(priority, prefix + o);
	}
}
