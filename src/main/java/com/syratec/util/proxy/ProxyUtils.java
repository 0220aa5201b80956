/*
 * Checks that an interface is one-way: each of its public methods, inherited ones included, must
 * return void and declare no exceptions.
 */
package com.syratec.util.proxy;

import java.lang.reflect.Method;
import java.util.Arrays;

public final class ProxyUtils {
	public static void checkIfOneWayInterface(Class<?> interfaceToValidate) throws IllegalArgumentException {
    	// Validation stops at the first method that breaks either rule, and the exception message
    	// names that method.
    	for (Method  method : interfaceToValidate.getMethods()) {
    		if (method.getReturnType() != Void.TYPE) {
    			throw new IllegalArgumentException("Interface " + interfaceToValidate + " isn't one-way: return type of method \"" + method.getName() + "\" is \"" + method.getReturnType() + "\", should be void");
    		} else if (method.getExceptionTypes().length > 0) {
    			throw new IllegalArgumentException("Interface " + interfaceToValidate + " isn't one-way: method \"" + method.getName() + "\" throws " + Arrays.toString(method.getExceptionTypes()));
    		}
    	}
	}
	
	private ProxyUtils() {}
}
