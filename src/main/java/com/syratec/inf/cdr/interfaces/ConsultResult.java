/*
 * Consult outcomes: completed, unanswered, warm transfer or warm conference.
 */
package com.syratec.inf.cdr.interfaces;

public enum ConsultResult
{
	COMPLETED, NO_ANSWER, WARM_TRANSFER, WARM_CONFERENCE;
}
