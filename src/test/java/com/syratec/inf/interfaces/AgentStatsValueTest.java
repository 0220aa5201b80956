/*
 * Checks how AgentStatsValue adds another value: counters are summed, counter maps are merged, and
 * occupancy and utilization are recomputed. It also checks StatsValue's packed type code and its
 * rounding.
 */
package com.syratec.inf.interfaces;

import static org.junit.jupiter.api.Assertions.*;

import com.syratec.util.IntIntMap;
import com.syratec.util.LongIntMap;

import org.junit.jupiter.api.Test;

class AgentStatsValueTest {

    /**
     * Builds a value for user 5; the varargs are pairs of call type and count, so (2, 1, 6, 1)
     * means type 2 once and type 6 once.
     */
    private static AgentStatsValue agent(int calls, long session, int... callTypeCounts) {
        AgentStatsValue v = new AgentStatsValue();
        v.setUserId(5);
        v.setTotalCalls(calls);
        v.setSumSessionTime(session);
        IntIntMap types = new IntIntMap();
        // Steps by two, because each pair fills one map entry.
        for (int i = 0; i < callTypeCounts.length; i += 2) {
            types.put(callTypeCounts[i], callTypeCounts[i + 1]);
        }
        v.setCallTypeCounter(types);
        return v;
    }

    @Test
    void addingStatsSumsCountersMergesMapsAndRecomputesRatios() {
        // 2 calls and 500 of session time, with call type 2 counted twice.
        AgentStatsValue total = agent(2, 500, 2, 2);
        LongIntMap dispositions = new LongIntMap();
        dispositions.put(10L, 1);
        total.setDispositionCounter(dispositions);

        // 1 call and 300 of session time, with call types 2 and 6 counted once each; the times
        // below feed the ratios.
        AgentStatsValue more = agent(1, 300, 2, 1, 6, 1);
        more.setId(77L);
        more.setSumInternalCallTime(200);
        more.setSumIdleTime(200);
        more.setSumBreakTime(100);
        more.setNumBreaks(1);

        assertTrue(total.addStats(more));

        assertEquals(3, total.getTotalCalls());
        assertEquals(800, total.getSumSessionTime());
        // Type 2 counts 2 + 1 = 3.
        assertEquals(3, total.getCallTypeCounter().get(2));
        assertEquals(1, total.getIntCalls());
        // A disposition held only by total survives the merge.
        assertEquals(1, total.getDispositionCounter().get(10L));
        // The one break comes from more.
        assertEquals(1, total.getNumBreaks());
        // occupancy = (session + idle) / login, utilization = (session + internal) / off-break time
        assertEquals(1000.0 / 1300, total.getOccupancy(), 1e-9);
        // 800 + 200 internal gives 1000 over 1300 − 100 break = 1200.
        assertEquals(1000.0 / 1200, total.getUtilization(), 1e-9);
        // a value never stored takes the id of the stored one it is added to
        assertEquals(77L, total.getId());
        // nothing to add: nothing changes
        assertFalse(total.addStats(new AgentStatsValue()));
    }

    @Test
    void statsTypeCodesAndRoundingFollowTheWindowLayout() {
        // 3 + (5 << 8) = 1283; the low 8 bits give window type 3, and the bits above them give
        // hour offset 5.
        assertEquals(3, StatsValue.getWindowType(3 + (5 << 8)));
        assertEquals(5, StatsValue.getHourOffset(3 + (5 << 8)));
        // Rounds to the nearest thousand, half up: 1499 gives 1000 and 1500 gives 2000.
        assertEquals(1000, StatsValue.getRoundedValue(1499));
        assertEquals(2000, StatsValue.getRoundedValue(1500));
    }
}
