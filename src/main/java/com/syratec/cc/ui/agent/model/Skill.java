/*
 * Immutable value holding one skill's id, name and motd, built either from explicit values or from
 * an agent user group; toString renders every field through FieldAppender for logging.
 */
package com.syratec.cc.ui.agent.model;

import com.syratec.cc.interfaces.agent.AgentUserGroupValue;
import com.syratec.util.FieldAppender;

public final class Skill
{
    private final long id;
    private final String name;
    private final String motd;

    public Skill(final long id, final String name, final String motd)
    {
        this.id = id;
        this.name = name;
        this.motd = motd;
    }

    /**
     * Copies id, name and motd from the user group, so later changes to that group are not seen
     * until a new Skill is made.
     */
    Skill(AgentUserGroupValue ug)
    {
        this(ug.getId(), ug.getName(), ug.getMotD());
    }

    public long getId()
    {
        return id;
    }

    public String getName()
    {
        return name;
    }

    public String getMotd()
    {
        return motd;
    }

    @Override
    public String toString()
    {
        return FieldAppender.objectToString(this);
    }
}
