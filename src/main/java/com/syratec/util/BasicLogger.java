/*
 * Joins varargs into one message and forwards it to a JBoss Logging logger, printing nothing while
 * no logger is set. Throwables among the arguments expand into trimmed stack traces with nested
 * causes; info, debug and trace check the level first, while error, warn and fatal forward
 * whenever a logger is set.
 */
package com.syratec.util;

/**
 * Simple logger implementation on top of the JBoss Logging API.
 */
public class BasicLogger implements com.syratec.util.interfaces.Logger {
    
    /**
     * Prints the exception with at most maxStackLines stack lines per exception
     * and follows at most maxCallDepth nested causes.
     */
    private static void printStackTraceToStringBuilder(StringBuilder sb, Throwable t, int maxCallDepth, int maxStackLines) {
	if (t == null) {
	    return;
	}
	sb.append(t);
	StackTraceElement[] trace = t.getStackTrace();
	if (trace != null) {
	    final int printCount = Math.min(trace.length, maxStackLines);
	    for (int i = 0; i < printCount; ++i) {
		sb.append("\n\tat " + trace[i]);
	    }
	    if (printCount < trace.length) {
		// Only reached when the trace was cut at maxStackLines, so this counts the dropped frames:
		// 120 frames with a limit of 100 prints "And 20 lines more...".
		sb.append("\nAnd " + (trace.length - maxStackLines) + " lines more...");
	    }
	}
	sb.append("\n");
	if (t.getCause() != null) {
	    sb.append("Which caused by ");
	    // With the defaults of 5 and 100, the top exception and up to five nested causes get full
	    // traces; the next cause is shown by its toString only and deeper ones are dropped.
	    if (maxCallDepth > 0) {
		printStackTraceToStringBuilder(sb, t.getCause(), maxCallDepth - 1, maxStackLines);
	    } else {
		sb.append(t.getCause().toString());
	    }
	}
    }
    
    private static void printStackTraceToStringBuilder(StringBuilder sb, Throwable t) {
	printStackTraceToStringBuilder(sb, t, 5, 100);
    }
    
    public static String getStackTrace(Throwable t) {
	StringBuilder sb = new StringBuilder();
	printStackTraceToStringBuilder(sb, t);
	return sb.toString();
    }
    
    /**
     * Concatenates arguments without separators; a null argument becomes "null" and a Throwable
     * becomes its stack trace.
     */
    protected static String mix(Object... args) {
	StringBuilder result = new StringBuilder(80);
	for (int idx = 0; idx < args.length; ++idx) {
	    if (args[idx] != null) {
		if (args[idx] instanceof Throwable) {
		    printStackTraceToStringBuilder(result, (Throwable) args[idx]);
		} else {
		    result.append(args[idx].toString());
		}
	    } else {
		result.append("null");
	    }
	}
	return result.toString();
    }
    
    private org.jboss.logging.Logger log = null;
    
    public BasicLogger() {
    }
    
    public BasicLogger(org.jboss.logging.Logger logger) {
	setLogger(logger);
    }
    
    public void setLogger(org.jboss.logging.Logger logger) {
	log = logger;
    }
    
    @Override
    public org.jboss.logging.Logger getLogger() {
	return log;
    }
    
    @Override
    public void setSubCompName(String name) {
	// Needs a logger set first; swaps in the logger named after the current one plus '.' and name,
	// so repeated calls nest, e.g. a.b then a.b.c.
	log = org.jboss.logging.Logger.getLogger(log.getName() + '.' + name);
    }
    
    @Override
    public boolean isDebugEnabled() {
	// Reads the field once into a local so a concurrent setLogger cannot swap the logger between
	// the null check and its use.
	org.jboss.logging.Logger log = this.log;
	return (log != null && log.isDebugEnabled());
    }

    @Override
    public boolean isTraceEnabled() {
        org.jboss.logging.Logger log = this.log;
        return (log != null && log.isTraceEnabled());
    }
    
    @Override
    public void info(Object... args) {
	org.jboss.logging.Logger log = this.log;
	if (log != null && log.isInfoEnabled()) {
	    log.info(mix(args));
	}
    }
    
    @Override
    public void debug(Object... args) {
	org.jboss.logging.Logger log = this.log;
	if (log != null && log.isDebugEnabled()) {
	    log.debug(mix(args));
	}
    }

    @Override
    public void trace(Object... args) {
        org.jboss.logging.Logger log = this.log;
        if (log != null && log.isTraceEnabled()) {
            log.trace(mix(args));
        }
    }

    @Override
    public void error(Object... args) {
	org.jboss.logging.Logger log = this.log;
	if (log != null) {
	    log.error(mix(args));
	}
    }

    @Override
    public void warn(Object... args) {
	org.jboss.logging.Logger log = this.log;
	if (log != null) {
	    log.warn(mix(args));
	}
    }
    
    @Override
    public void fatal(Object... args) {
	org.jboss.logging.Logger log = this.log;
	if (log != null) {
	    log.fatal(mix(args));
	}
    }
}
