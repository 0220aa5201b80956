/*
 * Fixes a setting's allowed values as an ordered, read-only set, which getValues returns and
 * toString prints.
 */
package com.syratec.cc.interfaces.conf.constraints;

import java.io.Serializable;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * The values a setting may take. toString lists them for messages, e.g. "[true]".
 */
public class SetConstraint<T> implements Serializable
{
    private static final long serialVersionUID = 1L;

    private final Set<T> values;

    @SafeVarargs
    public SetConstraint(T... values)
    {
        // Duplicates collapse and first-seen order is kept, e.g. (1, 2, 1) keeps [1, 2]; the
        // unmodifiable wrapper makes the set from getValues reject changes.
        this.values = Collections.unmodifiableSet(new LinkedHashSet<T>(Arrays.asList(values)));
    }

    public Set<T> getValues()
    {
        return values;
    }

    @Override
    public String toString()
    {
        return values.toString();
    }
}
