/*
 * Refers to a prompt by id alone; there is no setter, so an instance made with no arguments keeps
 * a null id.
 */
package com.syratec.cc.interfaces;

import java.io.Serializable;

/**
 * Reference to a prompt by its id.
 */
public class PromptValue implements Serializable
{
    private static final long serialVersionUID = 1L;

    private Long id;

    public PromptValue()
    {
    }

    public PromptValue(Long id)
    {
        this.id = id;
    }

    public Long getId()
    {
        return id;
    }
}
