/*
 * Fixes RangeConstraint's type to Long; min and max pass through unchanged.
 */
package com.syratec.cc.interfaces.conf.constraints;

/**
 * Range of a Long setting.
 */
public class LongRangeConstraint extends RangeConstraint<Long>
{
    private static final long serialVersionUID = 1L;

    public LongRangeConstraint(Long min, Long max)
    {
        super(min, max);
    }
}
