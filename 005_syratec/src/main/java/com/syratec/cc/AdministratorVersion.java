/*
 * Holds a fixed version string and returns it through a static getter.
 */
package com.syratec.cc;

public class AdministratorVersion
{
	private static String BUILD_DOMAIN_ADMIN = "1.4091.0";

	public static String getVersion()
	{
		return BUILD_DOMAIN_ADMIN;
	}
}
