/*
 * Checks that a MaxSizeLinkedList with a size cap drops its oldest element when a full list is
 * appended to by index.
 */
package com.syratec.util;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.Arrays;

import org.junit.jupiter.api.Test;

class MaxSizeLinkedListTest {

    @Test
    void addAtTheEndOfAFullListEvictsTheHead() {
        MaxSizeLinkedList<Integer> list = new MaxSizeLinkedList<>(3);
        list.addAll(Arrays.asList(1, 2, 3));

        // Index equal to size means append. With cap 3 and three elements, head 1 is dropped,
        // leaving [2, 3, 4].
        list.add(list.size(), 4);

        assertEquals(Arrays.asList(2, 3, 4), list);
    }
}
