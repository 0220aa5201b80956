package com.syratec.cc.ui.agent.model;

import java.util.Date;

/**
 * <p>
 * Represents parked call (call that belongs to agent but has not been connected yet to his phone).
 * </p>
 * 
 */
public class ParkedCall extends StampedCallDataHolder<CallDataEx> {

	/**
	 * since is the park timestamp. ParkedCallManager passes the moment a reparked message is
	 * handled.
	 */
	public ParkedCall(CallDataEx cd, Date since) {
		super(cd, since);
	}
	
}
