/*
 * Serializable description of one method call: its name, parameter types and arguments. Consumer
 * uses it to find and invoke the matching method on a messenger. The arrays are stored and
 * returned as passed, without copying. The arguments must themselves be serializable for the
 * object to travel in an ObjectMessage.
 */
package com.syratec.messenger;

import com.syratec.util.FieldAppender;

import java.io.Serializable;

public final class InvocationParams implements Serializable {

	private final String methodName;
	private final Class<?>[] methodParameterTypes;
	private final Object[] args;

	public InvocationParams(String methodName, Class<?>[] methodParameterTypes, Object[] args) {
		this.methodName = methodName;
		this.methodParameterTypes = methodParameterTypes;
		this.args = args;
	}

	public String getMethodName() {
		return methodName;
	}

	public Class<?>[] getMethodParameterTypes() {
		return methodParameterTypes;
	}

	public Object[] getArgs() {
		return args;
	}

	@Override
	public String toString() {
		return FieldAppender.objectToString(this);
	}
}
