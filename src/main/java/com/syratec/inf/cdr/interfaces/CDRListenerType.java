package com.syratec.inf.cdr.interfaces;

/**
 * 
 * Enums describing type of CDR listener
 * 
 */
public enum CDRListenerType {
	/**
	 * The ordinals index the arrays in CDRListeners and CDRListenerObjects, so reordering these
	 * constants moves their slots.
	 */
	CDR_IMPL,
	DATA_SERVICES,
}
