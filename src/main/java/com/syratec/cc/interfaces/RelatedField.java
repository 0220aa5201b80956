package com.syratec.cc.interfaces;

import java.io.Serializable;

/**
 * The field a field view shows: a contact field or a call attached variable, by id.
 */
public class RelatedField implements Serializable
{
    private static final long serialVersionUID = 1L;

    private final RelatedFieldType type;
    private final Long id;

    public RelatedField(RelatedFieldType type, Long id)
    {
        this.type = type;
        this.id = id;
    }

    public RelatedFieldType getType()
    {
        return type;
    }

    public Long getId()
    {
        return id;
    }
}
