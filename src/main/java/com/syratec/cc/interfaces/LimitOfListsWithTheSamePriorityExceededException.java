/*
 * Campaign error raised when too many lists share one dialing priority; it keeps both that
 * priority and the allowed limit.
 */
package com.syratec.cc.interfaces;

public class LimitOfListsWithTheSamePriorityExceededException extends CampaignException {
    private final int dialingPriority;
    private final int limit;

    public LimitOfListsWithTheSamePriorityExceededException(int dialingPriority, int limit) {
        // The message names only the priority; the limit is available only through getLimit.
        super("Limitation on lists with the same priority (" + dialingPriority + ") is reached.");
        this.dialingPriority = dialingPriority;
        this.limit = limit;
    }

    /**
     * Returns dialingPriority under the shorter name getPriority.
     */
    public int getPriority() {
        return dialingPriority;
    }

    public int getLimit() {
        return limit;
    }
}
