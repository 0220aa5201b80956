/*
 * Wraps another MethodInvoker and, when a call arrives on the Swing event dispatch thread, logs at
 * debug the called method's class-qualified name and the current stack trace before passing the
 * call on; on any other thread it only delegates.
 */
package com.syratec.util.proxy;

import com.syratec.util.Logger;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import javax.swing.SwingUtilities;

public final class CheckUIThreadMethodInvoker implements MethodInvoker {
	private final static Logger LOG = new Logger(CheckUIThreadMethodInvoker.class);
	
	private final MethodInvoker methodInvoker;

	public CheckUIThreadMethodInvoker(MethodInvoker methodInvoker) {
		this.methodInvoker = methodInvoker;
	}

	public Object invoke(Object object, Method method, Object[] args) throws IllegalAccessException, IllegalArgumentException, InvocationTargetException {
		if (SwingUtilities.isEventDispatchThread()) {
			StringBuilder sb = new StringBuilder();
			// Each stack frame is written on its own tab-indented line.
			for (StackTraceElement el : Thread.currentThread().getStackTrace()) {
				sb.append("\t").append(el).append("\n");
			}
			LOG.debug("METHOD IS CALLING FROM UI THREAD (EDT):\nmethod: " + getMethodName(method) + "\nstack: " + sb);
		}
		// The call is delegated whether or not it ran on the event dispatch thread; the check only
		// reports.
		return methodInvoker.invoke(object, method, args);
	}
	
	private static String getMethodName(Method method) {
		// For example, run declared by java.lang.Runnable gives "java.lang.Runnable.run".
		return method.getDeclaringClass().getName() + "." + method.getName();
	}
}
