package com.syratec.cc.ui.agent.model;

/**
 * <p>
 * Notifies about inbound pause progress updates and stops.
 * </p>
 * 
 */
public interface InboundPauseListener {
	
	/**
	 * elapsed and total share one unit; total is the inbound pause in seconds times 1000.
	 */
	public void updateProgress(long elapsed, long total);
	
	public void progressStopped(long elapsed, long total);

}
