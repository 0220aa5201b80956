/*
 * Thrown when a campaign priority falls outside its allowed integer range. It keeps the range and
 * the rejected value for callers, and both also appear in the message through the range's
 * toString.
 */
package com.syratec.cc.interfaces;

import com.syratec.cc.interfaces.conf.constraints.RangeConstraint;

/**
 * Number of campaign priority is out of range
 */
public class CampaignPriorityOutOfRangeException extends CampaignConfigurationException {

    private final RangeConstraint<Integer> range;
    private final int value;

    public CampaignPriorityOutOfRangeException(RangeConstraint<Integer> range, int value) {
        super("Campaign priority is out of range:" + range + ", value=" + value);
        this.range = range;
        this.value = value;
    }

    public RangeConstraint<Integer> getRange() {
        return range;
    }

    public int getValue() {
        return value;
    }
}
