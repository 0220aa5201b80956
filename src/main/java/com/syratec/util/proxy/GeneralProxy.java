/*
 * Builds JDK dynamic proxies whose calls, except hashCode, toString and equals, go through a
 * MethodInvoker that decides how to invoke the wrapped object. The create overloads differ only in
 * how the proxied interfaces are chosen, and the proxy class is defined in the wrapped object's
 * class loader.
 */
package com.syratec.util.proxy;

import com.syratec.util.Logger;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

/**
 * Generic proxy that routes interface calls through a {@link MethodInvoker}.
 */
public final class GeneralProxy<T> {
	private final static Logger LOG = new Logger(GeneralProxy.class);

    
    public static <T> T create(T original, MethodInvoker methodInvoker) {
    	// getInterfaces lists only the interfaces the runtime class declares itself, not those of
    	// its superclasses; an empty list leads to the IllegalArgumentException below.
    	return create(original, original.getClass().getInterfaces(), methodInvoker);
    }
    
    public static <T> T create(T original, Class<T> interfaceToProxy, MethodInvoker methodInvoker) {
    	return create(original, new Class<?>[]{interfaceToProxy}, methodInvoker);
    }

	public static <T> T create(T original, Class<?>[] interfaces, MethodInvoker methodInvoker) {
		LOG.entering("create", original, interfaces, methodInvoker);
		
    	if (interfaces.length == 0) {
    		throw new IllegalArgumentException("there are no interfaces to proxy");
    	}
    	
    	Handler handler = new Handler(original, methodInvoker);
    	// The cast is unchecked here; if T is not among the proxied interfaces, a
    	// ClassCastException surfaces at the caller instead.
    	return (T)Proxy.newProxyInstance(
    			original.getClass().getClassLoader(), 
    			interfaces, 
    			handler);
    }
    
    private GeneralProxy() {}
    
    private static final class Handler extends BaseInvocationHandler {
    	private final MethodInvoker methodInvoker;

		public Handler(Object original, MethodInvoker methodInvoker) {
			super(original);
			this.methodInvoker = methodInvoker;
		}

		@Override
		protected Object doInvoke(Object original, final Method method, final Object[] args) throws Throwable {
        	try {
				return methodInvoker.invoke(original, method, args);
			} catch (RuntimeException e) {
				// Runtime exceptions, including an IllegalArgumentException for a bad argument
				// list, pass through unchanged.
				throw e;
			} catch (IllegalAccessException e) {
				// IllegalAccessException is checked and the proxied interface methods don't
				// declare it, so it is wrapped in an unchecked exception.
				throw new RuntimeException(e);
			} catch (InvocationTargetException e) {
				// rethrow the exception thrown by the target method itself
				throw e.getCause();
			} 
		}
    }
}
