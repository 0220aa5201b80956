/*
 * Reports a list dialing priority outside the allowed bounds. It keeps the list id, the rejected
 * value, the minimum and the maximum so callers can build their own error text.
 */
package com.syratec.cc.interfaces;

public class IllegalListDialingPriorityException extends CampaignException {

    private final int dialingPriority;
    /**
     * Boxed, so it can be null; the constructor stores it without checking.
     */
    private final Long pdListId;
    private final int minAllowedPriority;
    private final int maxAllowedPriority;

    public IllegalListDialingPriorityException(Long pdListId, int dialingPriority, int minPriority, int maxPriority) {
        // The message holds only the rejected value; for example, priority 12 gives "Priority (12)
        // is out of range.", and the bounds are reachable only through the getters.
        super("Priority (" + dialingPriority + ") is out of range.");
        this.dialingPriority = dialingPriority;
        this.pdListId = pdListId;
        this.minAllowedPriority = minPriority;
        this.maxAllowedPriority = maxPriority;
    }

    public Long getPdListId() {
        return pdListId;
    }

    public int getPriority() {
        return dialingPriority;
    }

    public int getMinAllowedPriority() {
        return minAllowedPriority;
    }

    public int getMaxAllowedPriority() {
        return maxAllowedPriority;
    }
}
