/*
 * Checks how a CallBillRate turns call seconds into billable seconds, for a rate with a minimum of
 * 30 and steps of 6, and for one with a minimum of 1 and no step.
 */
package com.syratec.inf.acct.interfaces;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

class CallBillRateTest {

    @Test
    void billableSecondsRoundUpToTheIncrementAndTheMinimum() {
        CallBillRate rate = new CallBillRate("US", 0.02, 0, 30, 6, "domestic", -8, "PST", false, true, (short) 1);
        // 7.2 seconds is below the minimum and is raised to 30.
        assertEquals(30, rate.getRoundedCallTime(7.2));
        // 61 seconds is above the minimum and rounds up to the next multiple of 6: 66.
        assertEquals(66, rate.getRoundedCallTime(61));
        // A call of zero seconds stays at zero; the minimum is not applied.
        assertEquals(0, rate.getRoundedCallTime(0));
        // no increment: the seconds as they are, still at least the minimum
        CallBillRate perSecond = new CallBillRate("US", 0.02, 0, 1, 0, null, null, null, false, true, (short) 0);
        assertEquals(61.5, perSecond.getRoundedCallTime(61.5));
        // 0.4 seconds is raised to the minimum of 1.
        assertEquals(1, perSecond.getRoundedCallTime(0.4));
    }
}
