/*
 * Serializable holder for the one user group that stands for a skill; the no-argument constructor
 * leaves the group null, and nothing here sets it later.
 */
package com.syratec.cc.interfaces;

import java.io.Serializable;

/**
 * A skill (user group) assigned to a campaign.
 */
public class SkillGroupValue implements Serializable
{
    private static final long serialVersionUID = 1L;

    private UserGroupValue userGroup;

    public SkillGroupValue()
    {
    }

    public SkillGroupValue(UserGroupValue userGroup)
    {
        this.userGroup = userGroup;
    }

    public UserGroupValue getUserGroup()
    {
        return userGroup;
    }
}
