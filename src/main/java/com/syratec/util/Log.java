/*
 * Builds and writes method entry, exit and exception messages for log4j Logger and LoggerInf
 * targets. The shorter overloads fill in DEFAULT_LEVEL or a class's simple name and pass to one
 * formatting method for each kind of message. Arguments and results go through objectToString,
 * which caps collections and maps, expands arrays by reflection, truncates long text and applies
 * the shared regex REPLACEMENTS. How much detail appears depends on the logger's effective level,
 * not on the message level: at TRACE or ALL everything is printed raw and in full.
 */
package com.syratec.util;

import com.syratec.util.logger.LoggerInf;

import java.lang.reflect.Array;
import java.util.Collection;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;

/**
 * Log simplifies logging of strings and object structures and formatting exceptions
 * 
 */
public class Log {

	/**
	 * Used by every overload that takes no Level, including the error helpers, where it only
	 * decides whether a stack trace is attached.
	 */
	public static final Level DEFAULT_LEVEL = Level.DEBUG;

	public static final String SIMPLE = "%1$s.%2$s";
	public static final String PARAM = "%3$s";
	public static final String ENTER = " ENTRY: ";
	public static final String EXIT = "RETURN: ";

	public static final String SIMPLE_ENTER = " ENTRY: " + SIMPLE;
	public static final String SIMPLE_EXIT = EXIT + SIMPLE;
	/**
	 * With expandArray output, class Foo, method bar and arguments 1 and "x" give " ENTRY: Foo.bar
	 * - [1, x]"; with no arguments the line ends after the method name.
	 */
	public static final String PARAM_ENTER = " ENTRY: " + SIMPLE + PARAM;
	/**
	 * A result of 7 gives "RETURN: Foo.bar - 7"; a null result prints as "null" because
	 * String.format renders a null argument that way.
	 */
	public static final String PARAM_EXIT = EXIT + SIMPLE + " - " + PARAM;
	
	private static final String SEPARATOR = ", "; 

	private static final int DEFAULT_COLLECTION_LIMIT = 20;
	/**
	 * When the effective level is DEBUG or above, text is cut to this many characters plus "...",
	 * so a 600-character value keeps 512.
	 */
	private static final int DEFAULT_STRING_LENGTH_LIMIT = 512;
	
	/**
	 * Maps a regex pattern to its replacement text, is shared by every logger and can be changed
	 * from any thread; iteration order is not defined, so overlapping patterns may apply in either
	 * order.
	 */
	private static final Map<String, String> REPLACEMENTS = new ConcurrentHashMap<>();
	
	/**
	 * The pattern is used by String.replaceAll, so it is a regular expression and the replacement
	 * may refer to groups with $.
	 */
	public static void addReplacement(String pattern, String replacement) {
		REPLACEMENTS.put(pattern, replacement);
	}

	public static void removeReplacement(String pattern) {
		REPLACEMENTS.remove(pattern);
	}

	protected Log() {
		// Utility
	}
	
	public static void entering(Logger log, String className, String methodName, Object... params) {
		entering(log, DEFAULT_LEVEL, className, methodName, params);
	}

	public static void entering(LoggerInf log, String className, String methodName, Object... params) {
		entering(log, DEFAULT_LEVEL, className, methodName, params);
	}
	
	public static void entering(Logger log, Class<?> cls, String methodName, Object... params) {
		entering(log, cls.getSimpleName(), methodName, params);
	}
	
	/**
	 * The message, including the argument expansion, is built only when lvl is enabled. Its detail
	 * follows the logger's effective level, so an INFO message from a logger set to TRACE still
	 * prints full collections.
	 */
	public static void entering(Logger log, Level lvl, String className, String methodName, Object... params) {
		if (log.isEnabledFor(lvl)) {
			log.log(lvl, String.format(PARAM_ENTER, 
					className, 
					methodName, 
					expandArray(params, log.getEffectiveLevel())));
		}
	}
	
	public static void entering(LoggerInf log, Level lvl, String className, String methodName, Object... params) {
		if (log.isEnabledFor(lvl)) {
			log.log(lvl, String.format(PARAM_ENTER, 
					className, 
					methodName, 
					expandArray(params, log.getEffectiveLevel())));
		}
	}
	
	public static void entering(Logger log, Level lvl, Class<?> cls, String methodName, Object... params) {
		entering(log, lvl, cls.getSimpleName(), methodName, params);
	}
	
	public static void exiting(Logger log, String className, String methodName) {
		exiting(log, DEFAULT_LEVEL, className, methodName);
	}

	public static void exiting(LoggerInf log, String className, String methodName) {
		exiting(log, DEFAULT_LEVEL, className, methodName);
	}
	
	public static void exiting(Logger log, Level lvl, String className, String methodName) {
		if (log.isEnabledFor(lvl)) {
			log.log(lvl, String.format(SIMPLE_EXIT, className, methodName));
		}
	}
	
	public static void exiting(LoggerInf log, Level lvl, String className, String methodName) {
		if (log.isEnabledFor(lvl)) {
			log.log(lvl, String.format(SIMPLE_EXIT, className, methodName));
		}
	}
	
	public static void exiting(Logger log, Class<?> cls, String methodName) {
		exiting(log, DEFAULT_LEVEL, cls.getSimpleName(), methodName);
	}
	
	public static void exiting(Logger log, Class<?> cls, String methodName, Object result) {
		exiting(log, DEFAULT_LEVEL, cls.getSimpleName(), methodName, result);
	}
	
	public static void exiting(Logger log, String className, String methodName, Object result) {
		exiting(log, DEFAULT_LEVEL, className, methodName, result);
	}
	
	public static void exiting(LoggerInf log, String className, String methodName, Object result) {
		exiting(log, DEFAULT_LEVEL, className, methodName, result);
	}
	
	public static void exiting(Logger log, Level lvl, String className, String methodName, Object result) {
		if (log.isEnabledFor(lvl)) {
			log.log(lvl, String.format(PARAM_EXIT, className, methodName,
					objectToString(result, log.getEffectiveLevel())));
		}
	}
	
	public static void exiting(LoggerInf log, Level lvl, String className, String methodName, Object result) {
		if (log.isEnabledFor(lvl)) {
			log.log(lvl, String.format(PARAM_EXIT, className, methodName,
					objectToString(result, log.getEffectiveLevel())));
		}
	}
	
	/**
	 * A null className targets the root logger; log4j's Level.toLevel turns an unrecognised name
	 * into DEBUG.
	 */
	public static void setLevel(String className, String level) {
		Logger logger = (className == null) ? Logger.getRootLogger() : Logger.getLogger(className);
		logger.setLevel(Level.toLevel(level));
	}

	/**
	 * Returns "" for null or empty input; otherwise it returns " - [" plus each element rendered
	 * by objectToString, joined with ", ", then "]".
	 */
	public static String expandArray(Object[] array, Level lvl) {
		if ((array == null) || (array.length == 0)) {
			return "";
		}
		StringBuilder result = new StringBuilder(" - [");
		for (int i = 0; i < array.length; ++i) {
			String value = objectToString(array[i], lvl);
			if (i == 0) {
				result.append(value);
			} else {
				result.append(SEPARATOR).append(value);
			}
		}
		result.append("]");
		return result.toString();
	}

	/**
	 * Maps are listed through their entry set, whose entries print as key=value; anything else,
	 * including null, goes to objectToString0.
	 */
	static String objectToString(Object obj, Level lvl) {
		if (obj instanceof Collection) {
			return collectionToString((Collection<?>) obj, lvl);
		} else if (obj instanceof Map) {
			return collectionToString(((Map<?,?>) obj).entrySet(), lvl);
		}
		return objectToString0(obj, lvl);
	}
	
	/**
	 * Returns null for null. Below DEBUG the full text is returned untouched; otherwise it is
	 * truncated first and then rewritten by the replacements, so a pattern that crosses the cut is
	 * not matched.
	 */
	private static String objectToString0(Object obj, Level lvl) {
		String str = toString(obj);
		if (str == null) {
			return null;
		}
		if (lvl.toInt() < Level.DEBUG.toInt()) {
			return str;
		} 
		if (str.length() > DEFAULT_STRING_LENGTH_LIMIT) {
			str = str.substring(0, DEFAULT_STRING_LENGTH_LIMIT) + "...";
		}
		for (Map.Entry<String, String> e : REPLACEMENTS.entrySet()) {
			str = str.replaceAll(e.getKey(), e.getValue());
		}
		return str;
	}

	static String collectionToString(Collection<?> items, Level lvl) {
		return collectionToString(items, DEFAULT_COLLECTION_LIMIT, lvl);
	}
	
	/**
	 * The limit is the full size below DEBUG, the smaller of size and collectionLimit at DEBUG,
	 * and zero above that. A 25-element list at DEBUG gives "[SIZE=25; " then 20 elements then ",
	 * ...]"; at INFO it gives just "[SIZE=25]".
	 */
	static String collectionToString(Collection<?> items, int collectionLimit, Level lvl) {
		if (items == null) {
			return null;
		}
		int limit = 0;
		if (lvl.toInt() < Level.DEBUG.toInt()) {
			limit = items.size();
		} else if (Level.DEBUG.isGreaterOrEqual(lvl)) {
			limit = Math.min(items.size(), collectionLimit);
		}
		StringBuilder sb = new StringBuilder();
		sb.append("[SIZE=").append(items.size());
		Iterator<?> iter = items.iterator();
		if ((items.size() > 0) && (limit > 0)) {
			sb.append("; ");
		}
		for (int i = 0; (i < limit) && iter.hasNext(); ++i) {
			if (i > 0) {
				sb.append(SEPARATOR);
			}
			// Recursing through objectToString caps nested collections at each depth.
			sb.append(objectToString(iter.next(), lvl));
		}
		if ((items.size() > limit) && (limit > 0)) {
			sb.append(", ...");
		}
		sb.append("]");
		return sb.toString();
	}

	public static void error(Logger log, Throwable e) {
		error(log, "", e);
	}

	public static void error(Logger log, Level lvl, Throwable e) {
		error(log, lvl, "", e);
	}
	
	public static void error(Logger log, String className, String methodName, Throwable e) {
		error(log, className + "." + methodName + ":", e);
	}
	
	public static void error(Logger log, String context, Throwable e) {
		error(log, DEFAULT_LEVEL, context, e);
	}
	
	/**
	 * Always logs at ERROR; lvl only chooses between the full stack trace, when lvl is enabled,
	 * and one line with the throwable's toString.
	 */
	public static void error(Logger log, Level lvl, String context, Throwable e) {
		if (log.isEnabledFor(lvl)) {
			log.error(context, e);
		} else {
			log.error(context + " " + e);
		}
	}
	
	public static void info(Logger log, Level lvl, String context, Throwable e) {
		if (log.isEnabledFor(lvl)) {
			log.info(context, e);
		} else {
			log.info(context + " " + e);
		}
	}
	
	public static String createInnerClassName(String outer, String inner) {
		return outer + "$" + inner;
	}	
	
	/**
	 * Arrays, primitive ones too, are listed element by element; Object.toString would give only
	 * the type and hash.
	 */
	final static String toString(final Object obj) {
		return obj == null ? null : obj.getClass().isArray() ? arrayToString(obj) : obj.toString();
	}

	/**
	 * Uses java.lang.reflect.Array, so one method covers every array type; collections inside an
	 * array print with their own toString and are not capped.
	 */
	private final static String arrayToString(final Object array) {
		StringBuilder sb = new StringBuilder("[");
		final int size = Array.getLength(array);
		for (int i = 0; i < size; i++) {
			if (i > 0) {
				sb.append(", ");
			}
			sb.append(toString(Array.get(array, i)));
		}
		sb.append("]");
		return sb.toString();
	}	
}
