/*
 * Delivers a JMS ObjectMessage as a method call. The message payload is an InvocationParams
 * holding a method name, parameter types and arguments. The matching public method on the
 * messenger object is found by reflection and invoked. A typed variant first checks the message's
 * int "type" property and skips other types. The static selector builder produces a selector
 * string that filters on that same property.
 */
package com.syratec.messenger;

import com.syratec.util.FieldAppender;
import com.syratec.util.Log;
import com.syratec.util.Logger;

import java.lang.reflect.Method;
import java.util.Arrays;

import javax.jms.JMSException;
import javax.jms.Message;
import javax.jms.ObjectMessage;

public final class Consumer {

	private static final String MSG_TYPE_PROPERTY = "type";

	private static final Logger LOG = new Logger(Consumer.class);

	public static String getJmsSelector(int messageType) {
		// For message type 7 this gives "type=7".
		return MSG_TYPE_PROPERTY + "=" + messageType;
	}

	public static boolean consumeMessage(Object messenger, Message message, int messageType) {
		try {
			int receivedMessageType = message.getIntProperty(MSG_TYPE_PROPERTY);
			if (receivedMessageType != messageType) {
				LOG.trace("ignore message: messenger = " + messenger + "; expectedMessageType = " + messageType + "; "
					+ "receivedMessageType = " + receivedMessageType);
				return false;
			}
		} catch (JMSException e) {
			// A JMSException from reading the property is rethrown unchecked, while a type
			// mismatch only returns false.
			throw new RuntimeException(e);
		}
		return consumeMessage(messenger, message);
	}

	public static boolean consumeMessage(Object messenger, Message message) {
		InvocationParams invocationParams;
		try {
			// A non-ObjectMessage, or a payload that is not InvocationParams, throws
			// ClassCastException, which is not caught here.
			invocationParams = (InvocationParams) ((ObjectMessage) message).getObject();
		} catch (JMSException e) {
			throw new RuntimeException(e);
		}
		try {
			// getMethod finds public methods only, including inherited ones, and needs an exact
			// match on the parameter types.
			Method method = messenger.getClass().getMethod(
				invocationParams.getMethodName(),
				invocationParams.getMethodParameterTypes()
			);

			FieldAppender fa = new FieldAppender();
			fa.append("messenger", messenger);
			fa.append("method", method.getName());
			fa.append("args", Log.expandArray(invocationParams.getArgs(), LOG.getImpl().getEffectiveLevel()));
			LOG.debug("VCC MSG = " + fa);

			// Allows the call even when the messenger's class itself is not public.
			method.setAccessible(true);
			method.invoke(messenger, invocationParams.getArgs());
			return true;
		} catch (NoSuchMethodException e) {
			LOG.error("unexpected jms message: methodName = " + invocationParams.getMethodName() + "; "
				+ "methodParameterTypes = " + Arrays.toString(invocationParams.getMethodParameterTypes()), e);
			// An unknown method is logged and still reported as consumed. Errors thrown by the
			// invoked method arrive wrapped and are rethrown as RuntimeException.
			return true;
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	private Consumer() {
	}
}
