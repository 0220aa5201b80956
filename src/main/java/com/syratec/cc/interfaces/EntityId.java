/*
 * Immutable key for an entity, built from a type string and an id, with value equality so it works
 * as a map key or set member.
 */
package com.syratec.cc.interfaces;

import java.io.Serializable;
import java.util.Objects;

/**
 * Identifies an owned entity by its kind and id.
 */
public class EntityId implements Serializable
{
    private static final long serialVersionUID = 1L;

    private final String type;
    private final Long id;

    public EntityId( String type, Long id )
    {
        this.type = type;
        this.id = id;
    }

    public String getType()
    {
        return type;
    }

    public Long getId()
    {
        return id;
    }

    @Override
    public boolean equals( Object o )
    {
        // Both type and id must match, and Objects.equals lets either one be null on both sides.
        return o instanceof EntityId && Objects.equals( type, ( (EntityId) o ).type )
            && Objects.equals( id, ( (EntityId) o ).id );
    }

    @Override
    public int hashCode()
    {
        return Objects.hash( type, id );
    }

    @Override
    public String toString()
    {
        // Prints "type#id", for example "campaign#42".
        return type + "#" + id;
    }
}
