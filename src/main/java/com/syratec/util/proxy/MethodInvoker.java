/*
 * Strategy that performs a reflective call of a method on an object with given arguments.
 */
package com.syratec.util.proxy;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public interface MethodInvoker {
	Object invoke(Object object, Method method, Object[] args) throws IllegalAccessException, IllegalArgumentException, InvocationTargetException;
}
