/*
 * Two warm transfer states: normal or temporarily paused.
 */
package com.syratec.inf.cdr.interfaces;

public enum WarmTransferState {
	NORMAL,
	TEMPORARY_PAUSED,
}
