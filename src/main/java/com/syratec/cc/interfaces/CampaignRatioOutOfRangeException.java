/*
 * Thrown when a campaign ratio falls outside its allowed integer range. It keeps the range and the
 * rejected value for callers, and both also appear in the message through the range's toString.
 */
package com.syratec.cc.interfaces;

import com.syratec.cc.interfaces.conf.constraints.RangeConstraint;

/**
 * Campaign ratio is out of range
 */
public class CampaignRatioOutOfRangeException extends CampaignConfigurationException {

    private final RangeConstraint<Integer> range;
    private final int value;

    public CampaignRatioOutOfRangeException(RangeConstraint<Integer> range, int value) {
        super("Campaign ratio is out of range:" + range + ", value=" + value);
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
