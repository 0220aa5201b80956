/*
 * No-op implementation of every SkillListener callback, so a listener can extend it and override
 * only the events it needs.
 */
package com.syratec.cc.ui.agent.model;

public class SkillListenerAdapter implements SkillListener
{
    public void skillsInitialized()
    {
        // empty
    }

    public void skillAdded(String addedSkillName)
    {
        // empty
    }

    public void skillsChanged()
    {
        // empty
    }

    public void skillsStatusChanged()
    {
        // empty
    }

    public void activeSkillsChanged()
    {
        // empty
    }
}
