package com.syratec.cc.interfaces;

import java.io.Serializable;

/**
 * One column of a campaign profile's field layout: its caption, position, width, whether the
 * agent may edit it, and the field it shows.
 */
public class FieldViewFullValue implements Serializable
{
    private static final long serialVersionUID = 1L;

    private final Long id;
    private final String name;
    private final int order;
    private final int width;
    private final boolean editable;
    private final RelatedField relatedField;

    public FieldViewFullValue(Long id, String name, int order, int width, boolean editable,
            RelatedField relatedField)
    {
        this.id = id;
        this.name = name;
        this.order = order;
        this.width = width;
        this.editable = editable;
        this.relatedField = relatedField;
    }

    public Long getId()
    {
        return id;
    }

    public String getName()
    {
        return name;
    }

    public int getOrder()
    {
        return order;
    }

    public int getWidth()
    {
        return width;
    }

    public boolean getEditable()
    {
        return editable;
    }

    public RelatedField getRelatedField()
    {
        return relatedField;
    }
}
