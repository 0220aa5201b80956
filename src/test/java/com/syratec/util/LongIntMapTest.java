package com.syratec.util;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

class LongIntMapTest {
    @SuppressWarnings("deprecation")
    @Test
    void removingThroughTheKeySetKeepsACollidingKeyReachable() {
        // keys 1 and 15 share home slot 1 of the initial table, so 15 sits right after 1
        LongIntMap map = new LongIntMap();
        map.put(1L, 10);
        map.put(15L, 20);

        assertTrue(map.keySet().removeIf(k -> k == 1L));
        assertEquals(1, map.size());
        assertEquals(20, map.get(15L));
    }
}
