package com.syratec.inf.interfaces;

import java.io.Serializable;
import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Getter;

/**
 * One page of the agent's recent calls; the cursor fetches the next page.
 */
@Getter
@AllArgsConstructor
public class CallLookupResult implements Serializable {

    private static final long serialVersionUID = 1L;

    private final List<Call> calls;
    private final CRMCursor cursor;
    private final boolean more;

    public boolean hasMore() {
        return more;
    }

    /**
     * A call in the history: the CRM record called, when, with which disposition and campaign.
     */
    @Getter
    @AllArgsConstructor
    public static class Call implements Serializable {

        private static final long serialVersionUID = 1L;

        private final Long recordId;
        private final long time;
        private final long dispositionId;
        private final long campaignId;
    }
}
