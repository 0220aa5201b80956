/*
 * Checks how addStats merges campaign statistics: counts add, the service level is averaged
 * weighted by calls, the longest hold time wins, and a record with no calls is skipped.
 */
package com.syratec.cc.interfaces;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

class CampaignStatsValueTest {

    /**
     * Total and connected calls get the same number, so both merged counts can be checked against
     * one value.
     */
    private static CampaignStatsValue stats(int calls, int withAgents, double serviceLevel, long longestHold) {
        CampaignStatsValue v = new CampaignStatsValue();
        v.setTotalCalls(calls);
        v.setCallsConnected(calls);
        v.setTotalCallsAssociatedWithAgents(withAgents);
        v.setServiceLevelForQueueTime(serviceLevel);
        v.setLongestHoldTime(longestHold);
        return v;
    }

    @Test
    void mergingAddsCountsWeighsServiceLevelsAndKeepsTheLongestHold() {
        CampaignStatsValue total = stats(3, 3, 1.0, 40);
        // addStats returns true when the other record was taken in.
        assertTrue(total.addStats(stats(1, 1, 0.0, 90)));

        assertEquals(4, total.getTotalCalls());
        assertEquals(4, total.getCallsConnected());
        assertEquals(4, total.getTotalCallsAssociatedWithAgents());
        // Weighted by calls: (3 × 1.0 + 1 × 0.0) / 4 = 0.75.
        assertEquals(0.75, total.getServiceLevelForQueueTime(), 1e-9);
        assertEquals(90, total.getLongestHoldTime());
    }

    @Test
    void recordWithoutCallsChangesNothing() {
        CampaignStatsValue total = stats(3, 3, 1.0, 40);
        // A record with no calls is not merged: addStats returns false, and even its longer hold
        // of 90 is ignored.
        assertFalse(total.addStats(stats(0, 0, 0.0, 90)));
        assertEquals(40, total.getLongestHoldTime());
    }
}
