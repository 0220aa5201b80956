/*
 * Preview task info that reads its timeout and timeout action from the inherited info field. Both
 * default when info is null.
 */
package com.syratec.cc.ui.agent.model;

import com.syratec.cc.interfaces.CampaignAttributes;

/**
 * <p>
 * Holds information about preview task.
 * </p>
 * 
 */
public class PreviewTaskInfo extends BaseTaskInfo {

	@Override
	public String getRemoteNumber() {
		// Preview tasks have no remote number, so this returns null regardless of info.
		return null;
	}

	public long getTimeout() {
		// 0 when info is not yet set, otherwise the timeout from info's preview settings.
		return this.info != null ? this.info.getPreview().getTimeout() : 0;
	}

	public CampaignAttributes.PreviewTimeoutOperation getTimeoutOperation() {
		// Null when info is not yet set.
		return this.info != null ? this.info.getPreview().getPreviewTimeoutOperation() : null;
	}
	
	PreviewTaskInfo() {
	}

}
