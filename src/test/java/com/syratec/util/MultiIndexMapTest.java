/*
 * Exercises MultiIndexMap, which keeps one set of values under several key extractors. A unique
 * index is by id and a non-unique one is by team. Adding, replacing by a taken unique key,
 * removing through the iterator and copying must each keep all indexes in step.
 */
package com.syratec.util;

import static org.junit.jupiter.api.Assertions.*;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Iterator;

import org.junit.jupiter.api.Test;

class MultiIndexMapTest {
    /**
     * Value type with fixed fields, so its keys do not change while it is stored.
     */
    static final class Agent {
        final long id;
        final String team;

        Agent(long id, String team) {
            this.id = id;
            this.team = team;
        }
    }

    /**
     * Unique index: one Agent per id.
     */
    public static final class IdKey implements KeyExtractor<Agent, Long> {
        public Long getKey(Agent a) {
            return a.id;
        }
    }

    /**
     * The NonUniqueKey marker lets many agents share a team; getCollection returns all of them.
     */
    public static final class TeamKey implements KeyExtractor<Agent, String>, NonUniqueKey {
        public String getKey(Agent a) {
            return a.team;
        }
    }

    @Test
    void valuesAreFoundByEveryIndexAndLeaveThemAllTogether() {
        MultiIndexMap<Agent> map = new MultiIndexMap<>(new IdKey(), new TeamKey());
        Agent a1 = new Agent(1, "red");
        Agent a2 = new Agent(2, "red");
        map.add(a1);
        map.add(a2);
        map.add(new Agent(3, "blue"));

        // Lookup by a Long finds the agent under its id.
        assertSame(a1, map.get(1L));
        assertEquals(2, map.getCollection("red").size());
        // a value with a taken unique key replaces the old one in all indexes
        assertEquals(Arrays.asList(a1), map.put(new Agent(1, "blue")));
        assertEquals(1, map.getCollection("red").size());
        // The team index's keys are red (a2) and blue (agent 3 and the new agent 1).
        assertEquals(new HashSet<>(Arrays.asList("red", "blue")), new HashSet<>(map.<String>getKeys(TeamKey.class)));

        for (Iterator<Agent> i = map.iterator(); i.hasNext();) {
            if (i.next().team.equals("blue")) {
                // Removing through the iterator must also drop the value from every index.
                i.remove();
            }
        }
        // Both blue agents are gone, leaving only a2. The blue group comes back empty rather than
        // null.
        assertEquals(1, map.size());
        assertNull(map.get(3L));
        assertTrue(map.getCollection("blue").isEmpty());
        assertSame(a2, map.get(2L));
    }

    @Test
    void aCopyChangesWithoutTouchingTheOriginal() {
        MultiIndexMap<Agent> map = new MultiIndexMap<>(new IdKey(), new TeamKey());
        map.add(new Agent(1, "red"));
        // The copy constructor gives a map whose later changes do not reach the original.
        MultiIndexMap<Agent> copy = new MultiIndexMap<>(map);

        copy.add(new Agent(2, "red"));
        assertEquals(2, copy.getCollection("red").size());
        assertEquals(1, map.getCollection("red").size());
    }
}
