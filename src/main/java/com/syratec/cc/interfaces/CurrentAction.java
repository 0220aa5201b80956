/*
 * Current-activity states, including dialing and waiting for numbers, resources or agents.
 */
package com.syratec.cc.interfaces;

public enum CurrentAction
{
	NONE,
	DIALING,
	WAITING_FOR_NUMBERS,
	WAITING_FOR_RESOURCES,
	WAITING_FOR_AGENTS,
	NOT_IN_CALLS_ALLOWED_INTERVAL,
	OUT_OF_NUMBERS
}
