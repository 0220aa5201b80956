/*
 * Records a call made on a one-way interface proxy as a Runnable instead of running it, so the
 * action can be run later. The constructor checks that every proxied interface returns void and
 * declares no exceptions. Each call on the proxy then replaces the handler's stored Runnable,
 * which getRunnable returns.
 */
package com.syratec.util.proxy;

import com.syratec.util.Logger;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.Arrays;

import org.apache.log4j.Level;

/**
 * Generic proxy for creating proxied actions (like delayed action call).  
 *
 * @param <T> one-way interface to be proxied
 */
public final class RunnableProxy<T> {
	private final static Logger LOG = new Logger(RunnableProxy.class);
	private final Handler handler;
	private final T asyncProxy;

    public static <T> RunnableProxy<T> create(T original) {
    	return new RunnableProxy<T>(original, original.getClass().getInterfaces());
    }
    
    public static <T> RunnableProxy<T> create(T original, Class<T> interfaceToProxy) {
    	return new RunnableProxy<T>(original, new Class<?>[]{interfaceToProxy});
    }

	private RunnableProxy(T original, Class<?>[] interfaces) {
		LOG.entering("<init>", Level.TRACE, original, Arrays.toString(interfaces));
		
    	// When no interface is named, the list holds only those the runtime class declares itself,
    	// so a class with none throws here.
    	if (interfaces.length == 0) {
    		throw new IllegalArgumentException("there are no interfaces to proxy");
    	}
    	for (Class<?> interfaceToProxy : interfaces) {
    		ProxyUtils.checkIfOneWayInterface(interfaceToProxy);
    	}
    	
    	handler = new Handler(original);
    	asyncProxy = (T)Proxy.newProxyInstance(
    			original.getClass().getClassLoader(), 
    			interfaces, 
    			handler);
    }
    
    public T getProxy() {
    	return asyncProxy;
    }
    
    /**
     * Returns the Runnable for the latest call on the proxy, or null before any call; for example
     * proxy.fire(3) followed by getRunnable().run() calls original.fire(3).
     */
    public Runnable getRunnable() {
    	return handler.getRunnable();
    }
    
    private static final class Handler extends BaseInvocationHandler {
    	private final Logger log;
    	/**
    	 * Overwritten by each proxied call, so only the last recorded call survives.
    	 */
    	private Runnable runnable;

		public Handler(Object original) {
			super(original);
			this.log = new Logger(original.getClass());
		}
		
		public Runnable getRunnable() {
			return runnable;
		}
		
		// Records the call as a runnable instead of executing it; only methods declared by the original's own class are recorded
		@Override
		protected Object doInvoke(final Object original, final Method method, final Object[] args) {
        	if (isDirectlyImplemented(original, method)) {
        		runnable = new Runnable() {
					public void run() {
			        	try {
			        		log.entering(method.getName(), args);
			        		method.invoke(original, args);
						} catch (RuntimeException e) {
							throw e;
			        	} catch (IllegalAccessException e) {
			        		throw new RuntimeException(e);
			        	} catch (InvocationTargetException e) {
			        		// A failure inside the target method reaches the caller of run wrapped
			        		// in a RuntimeException whose cause is the InvocationTargetException.
			        		throw new RuntimeException(e);
			        	} 
					}
        		};
        	} else {
        		runnable = null;
        	}
        	// Returning null matches the void return type that the one-way check enforces.
        	return null;
		}
		
		private static boolean isDirectlyImplemented(Object original, Method method) {
			try {
				// getMethod also finds public methods inherited from superclasses, so comparing
				// the declaring class with the exact runtime class rejects them; a method declared
				// only by a parent class of the wrapped object gives false.
				Method methodImplemented = original.getClass().getMethod(method.getName(), method.getParameterTypes());
				return methodImplemented.getDeclaringClass() == original.getClass();
			} catch (NoSuchMethodException e) {
				// A failed lookup is logged and treated as not implemented, which clears the
				// stored Runnable.
				LOG.error("Internal error", e);
			} catch (SecurityException e) {
				LOG.error("Internal error", e);
			}
			return false;
		}
    }
}
