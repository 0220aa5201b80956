/*
 * Read-only view of a task's call and routing identifiers. Transfer user and call skill ids are
 * boxed Long and so can carry null, unlike offer and campaign ids.
 */
package com.syratec.cc.ui.agent.model;

public interface TaskInfo {
    public String getCallSessionId();
    
    public long getOfferId();
    
    public boolean isInternal();
    
    public long getCampaignId();
    
    public String getTransferModule();
    
    public Long getTransferUserId();
    
    public Long getCallSkillId();

    public String getRemoteNumber();
    
    public int getCallType();
    
    public String getCDRSessionId();
}
