/*
 * Callbacks fired when the set of skills, their status or the active selection changes.
 */
package com.syratec.cc.ui.agent.model;

public interface SkillListener
{
    void skillsInitialized();

    void skillAdded(String addedSkillName);

    void skillsChanged();

    void skillsStatusChanged();

    void activeSkillsChanged();
}
