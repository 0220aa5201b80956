/*
 * Configuration error for a max queue time outside its allowed range, keeping both the constraint
 * and the rejected value.
 */
package com.syratec.cc.interfaces;

import com.syratec.cc.interfaces.conf.constraints.LongRangeConstraint;

public class MaxQueueTimeOutOfRangeException extends CampaignConfigurationException {

    private final LongRangeConstraint maxQueueTimeOutOfRange;
    private final Long value;

    public MaxQueueTimeOutOfRangeException(LongRangeConstraint maxQueueTimeOutOfRange, Long value) {
        // No space follows the colon, so the message reads "Max Queue Time out of range:" plus the
        // constraint's toString, then ", value=" plus the value, or "null" when no value is given.
        super("Max Queue Time out of range:" + maxQueueTimeOutOfRange + ", value=" + value);
        this.maxQueueTimeOutOfRange = maxQueueTimeOutOfRange;
        this.value = value;
    }

    public LongRangeConstraint getMaxQueueTimeOutOfRange() {
        return maxQueueTimeOutOfRange;
    }

    public Long getValue() {
        return value;
    }
}
