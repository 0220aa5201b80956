/*
 * Holds a fixed version string and exposes it through a static getter.
 */
package com.syratec.cc;

public class AgentVersion
{
	private static String BUILD_DOMAIN_AGENT = "1.4091.0";

	public static String getVersion()
	{
		return BUILD_DOMAIN_AGENT;
	}
}
