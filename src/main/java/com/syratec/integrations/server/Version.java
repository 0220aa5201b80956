/*
 * Holds string constants describing the product's version, build, editions and bridge component,
 * read statically without an instance.
 */
package com.syratec.integrations.server;

@SuppressWarnings("squid:S1214")
public class Version {

	/**
	 * These literals are compile-time constants, so code that reads them keeps the old values
	 * until it is recompiled.
	 */
	public static final String VERSION_ID = "13.0.72";
	public static final String BUILD_ID = "WEBAGENT";
	public static final String BUILD_EDITION = "Service Edition";
	public static final String BUILD_SA_EDITION = "Enterprise Edition";
	public static final String BUILD_VENDOR = "Examplesoft";
	public static final String BUILD_COPYRIGHT = "Copyright (c) 2001-2022 Examplesoft Inc. All Rights Reserved.";
	public static final String BUILD_DSTAMP = "20220822";
	public static final String BUILD_TSTAMP = "1023";
	public static final String BUILD_TODAY = "August 22 2022";
	public static final String SOFTWARE_WSAGENTBRIDGE = "webserviceAgentBridge";
	/**
	 * A separate literal equal to VERSION_ID, so changing one leaves the other unchanged.
	 */
	public static final String SOFTWARE_WSAGENTBRIDGE_VERSION = "13.0.72";
}
