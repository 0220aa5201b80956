package com.syratec.cc.ui.agent.model;

import com.syratec.cc.ui.agent.model.command.ErrorCause;

/**
 * <p>
 * Basic preview task error listener interface. 
 * </p>
 * 
 */
public interface PreviewTaskErrorListener {

	/**
	 * Called when ending a preview fails; cause classifies the error and details holds the
	 * underlying throwable.
	 */
	public void endOfPreviewingFailed(ErrorCause cause, Throwable details);

}
