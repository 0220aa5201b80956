/*
 * Wraps an object in a java.lang.reflect.Proxy for one interface, so each call through it is
 * logged on entry and exit via Log, and exceptions are logged and rethrown. The overloads fill in
 * a log4j logger named after the object's runtime class, its simple name and default levels, and
 * all end in the eight-argument form. Parameters marked Pwd or PSI, and PSI-marked return values
 * at DEBUG and above, are logged as "#####".
 */
package com.syratec.util;

import java.lang.annotation.Annotation;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.Arrays;

import org.apache.log4j.Level;

public class LoggedProxyFactory {

	private final static Logger LOG = new Logger(LoggedProxyFactory.class);
	private static final String PSI_REPLACEMENT = "#####";
	
	private LoggedProxyFactory() {
		// Utility
	}

	/**
	 * Entry is logged at DEBUG, exit and errors at TRACE.
	 */
	public static <E> E createLoggedProxy(E obj, Class<E> cls) {
		return createLoggedProxy(obj, cls, org.apache.log4j.Logger.getLogger(obj.getClass()), 
				obj.getClass().getSimpleName(), Log.DEFAULT_LEVEL, Level.TRACE, Level.TRACE);
	}
	
	public static <E> E createLoggedProxy(E obj, Class<E> cls, Level level) {
		return createLoggedProxy(obj, cls, level, level, level);
	}
	
	public static <E> E createLoggedProxy(E obj, Class<E> cls, Level enteringLevel, Level exitingLevel, Level errorLevel) {
		return createLoggedProxy(obj, cls, org.apache.log4j.Logger.getLogger(obj.getClass()), obj.getClass().getSimpleName(),
				enteringLevel, exitingLevel, errorLevel);
	}
	
	public static <E> E createLoggedProxy(E obj, Class<E> cls, org.apache.log4j.Logger logger, String className, Level enteringLevel, 
			Level exitingLevel, Level errorLevel) {
		return createLoggedProxy(obj, cls, logger, className, enteringLevel, exitingLevel, errorLevel, true);
	}
	
	/**
	 * A null obj yields null and a null cls throws. Proxy.newProxyInstance needs cls to be an
	 * interface. Enablement is checked only here, so lowering the level later adds no logging to
	 * an object returned unwrapped.
	 */
	public static <E> E createLoggedProxy(E obj, Class<E> cls, org.apache.log4j.Logger logger, String className, Level enteringLevel, 
			Level exitingLevel, Level errorLevel, boolean returnNonProxiedIfLoggingOff) {
		LOG.entering("createLoggedProxy", obj, cls, logger, className, enteringLevel, exitingLevel, errorLevel, returnNonProxiedIfLoggingOff);
		if (obj == null) {
			return null;
		} 
		if (cls == null) {
			throw new IllegalArgumentException("cls is null");
		}
		boolean isLogEnabled = isLogEnabledFor(logger, enteringLevel, exitingLevel, errorLevel);
		if (!isLogEnabled && returnNonProxiedIfLoggingOff) {
			LOG.debug("return object as is: " + obj.getClass().getName());
			return obj;
		}
		LOG.debug("Going to create proxy for class " + cls.getName());
		InvocationHandler handler = new LoggerInvocationHandler(obj, logger, className, enteringLevel, exitingLevel, errorLevel);
		return (E) Proxy.newProxyInstance(cls.getClassLoader(), new Class[] { cls }, handler);				
	}
	
	/**
	 * True if any one of the levels is enabled; false for a null logger.
	 */
	private static boolean isLogEnabledFor(org.apache.log4j.Logger log, Level... levels) {
		if (log == null) {
			return false;
		}
		for (Level lvl : levels) {
			if (log.isEnabledFor(lvl)) {
				return true;
			}
		}
		return false;
	}
	
	private static class LoggerInvocationHandler implements InvocationHandler {
		
		
		private final org.apache.log4j.Logger log;
		private final Object originalObj;
		private final String className;
		private final Level enteringLevel;
		private final Level exitingLevel;
		private final Level errorLevel;
		
		public LoggerInvocationHandler(Object originalObj, org.apache.log4j.Logger log, String className, Level enteringLevel, 
				Level exitingLevel, Level errorLevel) {
			this.log = log;
			this.originalObj = originalObj;
			this.className = className;
			this.enteringLevel = enteringLevel;
			this.exitingLevel = exitingLevel;
			this.errorLevel = errorLevel;
		}
		
		/**
		 * The Method belongs to the interface, so Pwd and PSI must annotate the interface method.
		 * InvocationTargetException is unwrapped so callers see the target's own exception, logged
		 * at INFO; any other throwable, such as a reflection or logging failure, is logged at
		 * ERROR.
		 */
		@Override
		public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
			String methodName = method.getName();
			try {
				Log.entering(log, enteringLevel, className, methodName, 
						prepareMethodArgsForLogging(method, args));
				Object result = method.invoke(originalObj, args);
				// The result is masked only at DEBUG or above; at TRACE or ALL the real value is
				// logged, and it is always the real value that is returned.
				Log.exiting(log, exitingLevel, className, methodName,
						(method.getAnnotatedReturnType().getAnnotation(PSI.class) != null) && 
								(log.getEffectiveLevel().toInt() >= Level.DEBUG.toInt())? PSI_REPLACEMENT : result);
				return result;
			} catch (InvocationTargetException e) {
				Throwable originalException = e.getCause();
				Log.info(log, errorLevel, "method invocation error: " + methodName, originalException);
				throw originalException;
			} catch (Throwable e) {
				Log.error(log, errorLevel, "unexpected exception while method invoke: " + methodName, e);
				throw e;
			}
		}		
	}
	
	@Retention(RetentionPolicy.RUNTIME)
	@Target(ElementType.PARAMETER)
	public @interface Pwd {}
	
	private static Object[] prepareMethodArgsForLogging(Method method, Object[] args) {
		if (args == null) {
			return null;
		} 
		Object[] argsToLog = args;
		Annotation[][] annotations = method.getParameterAnnotations();
		for (int argIndex = 0; argIndex < args.length; ++argIndex) {
			for (int i = 0; i < annotations[argIndex].length; ++i) {
				Annotation annotation = annotations[argIndex][i];
				Class<?> cls = annotation.annotationType();
				if ((cls == Pwd.class) || (cls == PSI.class)) {
					if (argsToLog == args) {
						argsToLog = Arrays.copyOf(args, args.length);
					}
					argsToLog[argIndex] = PSI_REPLACEMENT;
				}
			}
		}
		return argsToLog;
	}
	
}
