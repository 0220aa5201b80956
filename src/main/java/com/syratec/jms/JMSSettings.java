/*
 * JMS message expiration times in milliseconds and message priorities. All four priorities lie in
 * JMS's 0–9 range: statistics and after-call info rank below the default of 4, while call
 * initiation and ping rank above it.
 */
package com.syratec.jms;

public final class JMSSettings {
	public static final long VCC_JMS_EXPIRATION_TIMEOUT = 60 * 60 * 1000; // 1h
	public static final long VCC_JMS_PING_EXPIRATION_TIMEOUT = 60 * 1000; // 1m
	/**
	 * 604,800,000 ms fits in an int, so the int multiplication does not overflow before widening
	 * to long.
	 */
	public static final long VCC_JMS_LONG_EXPIRATION_TIMEOUT = 7 * 24 * 60 * 60 * 1000; // 1w

	public static final int VCC_STATISTICS_MESSAGE_PRIORITY = 2;
	public static final int VCC_AFTER_CALL_INFO_MESSAGE_PRIORITY = 3;
	public static final int VCC_CALL_INITIATION_MESSAGE_PRIORITY = 5;
	public static final int VCC_JMS_PING_MESSAGE_PRIORITY = 7;
}
