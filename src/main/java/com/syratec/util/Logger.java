/*
 * Per-class logging facade: records go through a LoggerInf wrapper to a log4j logger named after
 * the class's full name, while entry and exit lines carry the simple name and are formatted by
 * Log. Plain level methods pass straight to the wrapper; entering and exiting use Log's
 * DEFAULT_LEVEL unless a Level is given.
 */
package com.syratec.util;

import com.syratec.util.logger.ApacheLoggerInf;
import com.syratec.util.logger.LoggerInf;
import com.syratec.util.logger.PrefixedLogger;

import org.apache.log4j.Level;

public class Logger {

	private final LoggerInf log;
	private final String classname;
	
	/**
	 * Changes the regex replacements held in Log, which every logger shares.
	 */
	public static void addReplacement(String pattern, String replacement) {
		Log.addReplacement(pattern, replacement);
	}
	
	public static void removeReplacement(String pattern) {
		Log.removeReplacement(pattern);
	}
	
	public Logger(final Class<?> cls) {
		this(new ApacheLoggerInf(org.apache.log4j.Logger.getLogger(cls.getName())), cls.getSimpleName());
	}
	
	private Logger(final LoggerInf log, final String classname) {
		this.log = log;
		this.classname = classname;
	}
	
	/**
	 * Wraps the current LoggerInf in a PrefixedLogger built from String.valueOf(prefix), so a null
	 * prefix becomes "null"; the class name is kept.
	 */
	public Logger createSubLogger(Object prefix) {
		return new Logger(new PrefixedLogger(log, String.valueOf(prefix)), classname);
	}
	
	public org.apache.log4j.Logger getImpl() {
		return log.getImpl();
	}
	
	public String getClassName() {
		return classname;
	}
	
	public void entering(String method, Object... args) {
		Log.entering(log, classname, method, args);
	}
	
	public void entering(Level level, String method, Object... args) {
		Log.entering(log, level, classname, method, args);
	}

	public void exiting(String method) {
		Log.exiting(log, classname, method);
	}
	
	public void exiting(Level level, String method) {
		Log.exiting(log, level, classname, method);
	}
	
	public void exiting(String method, Object result) {
		Log.exiting(log, classname, method, result);
	}
	
	public void exiting(Level level, String method, Object result) {
		Log.exiting(log, level, classname, method, result);
	}
	
	/**
	 * Logs the exit and returns the value, so a method can end with return log.exitAndReturn(name,
	 * value).
	 */
	public <Result> Result exitAndReturn(String method, Result result) {
		exiting(method, result);
		return result;
	}
	
	public <Result> Result exitAndReturn(Level level, String method, Result result) {
		exiting(level, method, result);
		return result;
	}

	public boolean isDebugEnabled() {
		return log.isDebugEnabled();
	}

	public boolean isTraceEnabled() {
		return log.isTraceEnabled();
	}

	public void trace(Object obj) {
		log.trace(obj);
	}

	public void trace(Object obj, Throwable t) {
		log.trace(obj, t);
	}

	/**
	 * The Throwable-only overloads log an empty message with the throwable attached.
	 */
	public void debug(Throwable t) {
		log.debug("", t);
	}

	public void debug(Object obj) {
		log.debug(obj);
	}

	public void debug(Object obj, Throwable t) {
		log.debug(obj, t);
	}

	public void info(Throwable t) {
		log.info("", t);		
	}

	public void info(Object obj) {
		log.info(obj);
	}

	public void info(Object obj, Throwable t) {
		log.info(obj, t);
	}

	public void warn(Throwable t) {
		log.warn("", t);
	}

	public void warn(Object obj) {
		log.warn(obj);
	}
	
	/**
	 * Uses Level.ALL, the lowest log4j level.
	 */
	public void logAll(Object obj) {
		log.log(Level.ALL, obj);
	}	

	public void warn(String context, Throwable e) {
		log.warn(context, e);
	}
	
	public void error(Throwable t) {
		log.error("", t);
	}

	public void error(Object obj) {
		log.error(obj);
	}

	public void error(String context, Throwable e) {
		log.error(context, e);
	}

}
