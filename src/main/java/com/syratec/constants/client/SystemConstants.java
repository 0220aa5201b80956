/*
 * Reads JVM and SSL truststore settings the same way as the message texts. Each field holds the
 * string stored under a key equal to its name.
 */
package com.syratec.constants.client;

import com.syratec.i18n.Messages;

public class SystemConstants {

	/**
	 * This field must stay above the fields for the same textual-order reason, and its lookup name
	 * follows this class's fully qualified name.
	 */
	private static final Messages MESSAGES = Messages.getMessages(SystemConstants.class.getName());

	public static String JVM_DISMISS_THREAD = MESSAGES.getString("JVM_DISMISS_THREAD");
	public static String JVM_DOMAINHOST = MESSAGES.getString("JVM_DOMAINHOST");
	public static String JVM_INFO = MESSAGES.getString("JVM_INFO");
	public static String JVM_JAVA_IO_TMPDIR = MESSAGES.getString("JVM_JAVA_IO_TMPDIR");
	public static String JVM_PLAIN = MESSAGES.getString("JVM_PLAIN");
	public static String JVM_REPORTHOST = MESSAGES.getString("JVM_REPORTHOST");

	public static String JVM_SECURE = MESSAGES.getString("JVM_SECURE");
	public static String SLL_TRUSTSTORE_PASSWORD = MESSAGES.getString("SLL_TRUSTSTORE_PASSWORD");
	public static String SSL_TRUSTSTORE = MESSAGES.getString("SSL_TRUSTSTORE");
}
