package com.syratec.cc.interfaces.conf.constraints;

import java.io.Serializable;

/**
 * Allowed range of a setting, both ends included. toString gives "[min..max]" for messages.
 */
public class RangeConstraint<T extends Comparable<T>> implements Serializable
{
    private static final long serialVersionUID = 1L;

    private final T min;
    private final T max;

    public RangeConstraint(T min, T max)
    {
        this.min = min;
        this.max = max;
    }

    public T getMin()
    {
        return min;
    }

    public T getMax()
    {
        return max;
    }

    @Override
    public String toString()
    {
        return "[" + min + ".." + max + "]";
    }
}
