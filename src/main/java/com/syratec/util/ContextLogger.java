/*
 * Wraps a JBoss Logger so that every message first passes through a function supplied by the
 * caller, which can add context. The inherited mix method joins the arguments into one string, and
 * that string is passed to the function before it is logged.
 */
package com.syratec.util;

import com.google.common.base.Function;
import com.google.common.base.Preconditions;
import org.jboss.logging.Logger;

/**
 * Decorator for an {@link org.jboss.logging.Logger} that adds common context info 
 */
public class ContextLogger extends BasicLogger {
	private final Function<String, String> contextProvider;

	private ContextLogger(Logger original, Function<String, String> contextProvider) {
		super(original);
		this.contextProvider = contextProvider;
	}

	/**
	 * The only way to create an instance. A null logger or provider throws NullPointerException at
	 * once.
	 */
	public static ContextLogger wrap(Logger original, Function<String, String> contextProvider){
		Preconditions.checkNotNull(original);
		Preconditions.checkNotNull(contextProvider);
		return new ContextLogger(original, contextProvider);
	}

	@Override
	public void info(Object... args) {
		// The level check comes first, so mix and the provider run only when the message will
		// actually be logged. Error, warn and fatal skip this check and always build the message.
		if (getLogger().isInfoEnabled()) {
			getLogger().info(addContextInfo(args));
		}
	}

	@Override
	public void debug(Object... args) {
		if (getLogger().isDebugEnabled()) {
			getLogger().debug(addContextInfo(args));
		}
	}

	@Override
	public void trace(Object... args) {
		if (getLogger().isTraceEnabled()) {
			getLogger().trace(addContextInfo(args));
		}
	}

	@Override
	public void error(Object... args) {
		getLogger().error(addContextInfo(args));
	}

	@Override
	public void warn(Object... args) {
		getLogger().warn(addContextInfo(args));
	}

	@Override
	public void fatal(Object... args) {
		getLogger().fatal(addContextInfo(args));
	}

	private String addContextInfo(Object[] args) {
		String message = mix(args);
		return contextProvider.apply(message);
	}
}
