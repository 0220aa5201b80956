/*
 * Client application kinds; containsJava is true for JAVA and BOTH only.
 */
package com.syratec.cc.interfaces;

public enum ClientAppType
{
	JAVA,
	WEB,
	BOTH,
	NONE
	;

	public boolean containsJava()
	{
		return this == JAVA || this == BOTH;
	}
}
