/*
 * Calls a method through reflection on the calling thread and returns its result.
 */
package com.syratec.util.proxy;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * Calls the method on the object directly, in the calling thread.
 */
public final class SimpleMethodInvoker implements MethodInvoker {
	/**
	 * The invoker keeps no state, so a single instance serves every caller.
	 */
	private static final SimpleMethodInvoker INSTANCE = new SimpleMethodInvoker();

	public static SimpleMethodInvoker getInstance() {
		return INSTANCE;
	}

	private SimpleMethodInvoker() {
	}

	/**
	 * An exception thrown by the called method arrives wrapped in an InvocationTargetException.
	 */
	public Object invoke(Object object, Method method, Object[] args) throws IllegalAccessException, IllegalArgumentException, InvocationTargetException {
		return method.invoke(object, args);
	}
}
