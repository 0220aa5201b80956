/*
 * Supplies a long id, as returned by IVRParticipant.onModuleEnter.
 */
package com.syratec.inf.cdr.interfaces;

public interface LazyId
{
	long getId();
}
