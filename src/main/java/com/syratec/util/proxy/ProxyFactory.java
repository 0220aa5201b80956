package com.syratec.util.proxy;

import java.util.concurrent.Executor;

/**
 * Factory that encapsulates hierarchy of proxy classes
 */
public final class ProxyFactory {
	/**
	 * Calls on the result go through an AsyncMethodInvoker built over the executor.
	 */
	public static <T> T createAsyncProxy(T original, Executor executor) {
		return GeneralProxy.create(original, new AsyncMethodInvoker(SimpleMethodInvoker.getInstance(), executor));
	}
	
}
