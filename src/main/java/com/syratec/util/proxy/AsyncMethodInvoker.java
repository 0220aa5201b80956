package com.syratec.util.proxy;

import com.syratec.util.Logger;

import java.lang.reflect.Method;
import java.util.concurrent.Executor;

/**
 * Hands each call to the executor and returns null at once; the wrapped invoker makes the call
 * later, and a failure is logged there. Meant for methods whose result nobody waits for.
 */
public final class AsyncMethodInvoker implements MethodInvoker {
	private final static Logger LOG = new Logger(AsyncMethodInvoker.class);

	private final MethodInvoker methodInvoker;
	private final Executor executor;

	public AsyncMethodInvoker(MethodInvoker methodInvoker, Executor executor) {
		this.methodInvoker = methodInvoker;
		this.executor = executor;
	}

	public Object invoke(final Object object, final Method method, final Object[] args) {
		executor.execute(new Runnable() {
			public void run() {
				try {
					methodInvoker.invoke(object, method, args);
				} catch (Throwable e) {
					LOG.error("Asynchronous invocation of " + method + " on " + object + " failed", e);
				}
			}
		});
		return null;
	}
}
