/*
 * Adapts a log4j Logger to LoggerInf: each method passes its arguments unchanged to the wrapped
 * logger and returns its answer, so levels and output are set in the log4j configuration.
 */
package com.syratec.util.logger;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;
import org.apache.log4j.Priority;

/**
 * LoggerInf over a log4j Logger: every call goes straight to it.
 */
public class ApacheLoggerInf implements LoggerInf {
	private final Logger impl;

	public ApacheLoggerInf(Logger impl) {
		this.impl = impl;
	}

	/**
	 * Gives callers the log4j logger itself for anything LoggerInf does not offer.
	 */
	public Logger getImpl() {
		return impl;
	}

	/**
	 * In log4j, this is the level set on this logger or, if none is set, on its nearest ancestor
	 * that has one.
	 */
	public Level getEffectiveLevel() {
		return impl.getEffectiveLevel();
	}

	public boolean isEnabledFor(Priority level) {
		return impl.isEnabledFor(level);
	}

	public boolean isDebugEnabled() {
		return impl.isDebugEnabled();
	}

	public boolean isTraceEnabled() {
		return impl.isTraceEnabled();
	}

	public void trace(Object message) {
		impl.trace(message);
	}

	public void trace(Object message, Throwable t) {
		impl.trace(message, t);
	}

	public void debug(Object message) {
		impl.debug(message);
	}

	public void debug(Object message, Throwable t) {
		impl.debug(message, t);
	}

	public void warn(Object message) {
		impl.warn(message);
	}

	public void warn(Object message, Throwable t) {
		impl.warn(message, t);
	}

	public void info(Object message) {
		impl.info(message);
	}

	public void info(Object message, Throwable t) {
		impl.info(message, t);
	}

	public void error(Object message) {
		impl.error(message);
	}

	public void error(Object message, Throwable t) {
		impl.error(message, t);
	}

	/**
	 * Logs at the given priority, with no throwable attached.
	 */
	public void log(Priority priority, Object message) {
		impl.log(priority, message);
	}
}
