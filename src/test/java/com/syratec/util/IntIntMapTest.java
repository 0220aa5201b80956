package com.syratec.util;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

class IntIntMapTest {
    @Test
    void removingAValueKeepsACollidingKeyReachable() {
        // keys 1 and 15 share home slot 1 of the initial table, so 15 sits right after 1
        IntIntMap map = new IntIntMap();
        map.put(1, 10);
        map.put(15, 20);

        assertTrue(map.removeValue(10));
        assertEquals(1, map.size());
        assertEquals(20, map.get(15));
    }
}
