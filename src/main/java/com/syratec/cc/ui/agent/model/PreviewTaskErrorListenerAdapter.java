package com.syratec.cc.ui.agent.model;

import com.syratec.cc.ui.agent.model.command.ErrorCause;

/**
 * <p>
 * Adapter for preview task error listener. 
 * </p>
 * 
 */
public class PreviewTaskErrorListenerAdapter implements PreviewTaskErrorListener {

	/**
	 * No-op default, so subclasses override only what they react to.
	 */
	@Override
	public void endOfPreviewingFailed(ErrorCause cause, Throwable details) {
	}
	
}
