/*
 * Extends the channel participant contract with a string address accessor.
 */
package com.syratec.inf.cdr.interfaces;

public interface TextParticipant extends ChannelParticipant {
	String getAddress();
}
