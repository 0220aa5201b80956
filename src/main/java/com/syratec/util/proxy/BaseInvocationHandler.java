/*
 * Base proxy handler that answers hashCode, toString and equals itself and hands every other
 * interface call to a subclass through doInvoke. Each handler holds the wrapped object, so two
 * proxies compare equal when their wrapped objects do.
 */
package com.syratec.util.proxy;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

public abstract class BaseInvocationHandler implements InvocationHandler {
	private final Object original;
	
	protected BaseInvocationHandler(Object original) {
		this.original = original;
	}
	
	public final Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
		final Class<?>[] parameterTypes = method.getParameterTypes();
		// hashCode and toString go straight to the wrapped object and bypass doInvoke, so a proxy
		// prints and hashes like the object it wraps.
		if (parameterTypes.length == 0 && ("hashCode".equals(method.getName()) || "toString".equals(method.getName()))) {
			return method.invoke(original, args);
		} else if (parameterTypes.length == 1 && parameterTypes[0].equals(Object.class) && "equals".equals(method.getName())) {
			if (args.length == 1) {
				final Object otherProxy = args[0];
				if (otherProxy == proxy) {
					return Boolean.TRUE;
				} else if (otherProxy == null || otherProxy.getClass() != proxy.getClass()) {
					return Boolean.FALSE;
				} else {
					Object otherOriginal = ((BaseInvocationHandler)Proxy.getInvocationHandler(otherProxy)).original;
					if (otherOriginal == null || original == null) {
						return Boolean.FALSE;
					} else if (otherOriginal == original) {
						return Boolean.TRUE;
					} else {
						return otherOriginal.equals(original);
					}
				}
			} else {
				return method.invoke(original, args);
			}
		} else {
			// setAccessible turns off the reflective access checks for the call that doInvoke
			// makes with this method.
			method.setAccessible(true);
			return doInvoke(original, method, args);
		}
	}

	protected abstract Object doInvoke(Object original, Method method, Object[] args) throws Throwable;
}
