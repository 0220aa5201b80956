package com.syratec.cc.interfaces;

import java.io.Serializable;

/**
 * Campaign settings the recommended-attribute checks and campaign helpers read: the flag bits
 * (type, dialing mode, voice detection, dropped-call monitoring, queue timeout action), the
 * dropped-call percentage, the voice detection level, the line-to-agent ratio, the prompt played
 * on queue timeout, the lists and the skills of the campaign.
 */
public class PDCampaignValue implements Serializable
{
    private static final long serialVersionUID = 1L;

    private long flags;
    private float monitorLevel;
    private int analyzeLevel;
    private double line2Agent;
    private PromptValue promptForQueueTimeout;
    private PDListStateValue[] PDListStates = new PDListStateValue[0];
    private SkillGroupValue[] skillGroups = new SkillGroupValue[0];

    public PDCampaignValue()
    {
    }

    public long getFlags()
    {
        return flags;
    }

    public void setFlags(long flags)
    {
        this.flags = flags;
    }

    public float getMonitorLevel()
    {
        return monitorLevel;
    }

    public void setMonitorLevel(float monitorLevel)
    {
        this.monitorLevel = monitorLevel;
    }

    public int getAnalyzeLevel()
    {
        return analyzeLevel;
    }

    public void setAnalyzeLevel(int analyzeLevel)
    {
        this.analyzeLevel = analyzeLevel;
    }

    public double getLine2Agent()
    {
        return line2Agent;
    }

    public void setLine2Agent(double line2Agent)
    {
        this.line2Agent = line2Agent;
    }

    public PromptValue getPromptForQueueTimeout()
    {
        return promptForQueueTimeout;
    }

    public void setPromptForQueueTimeout(PromptValue promptForQueueTimeout)
    {
        this.promptForQueueTimeout = promptForQueueTimeout;
    }

    public PDListStateValue[] getPDListStates()
    {
        return PDListStates;
    }

    public void setPDListStates(PDListStateValue[] PDListStates)
    {
        this.PDListStates = PDListStates;
    }

    public SkillGroupValue[] getSkillGroups()
    {
        return skillGroups;
    }

    public void setSkillGroups(SkillGroupValue[] skillGroups)
    {
        this.skillGroups = skillGroups;
    }
}
