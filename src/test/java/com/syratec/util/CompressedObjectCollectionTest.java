/*
 * Round-trips a mixed batch of objects through CompressedObjectCollectionWriter and Reader, with
 * and without compression. It also checks that a writer refuses writes once its bytes are taken.
 */
package com.syratec.util;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

class CompressedObjectCollectionTest {

    /**
     * Writes each object in order and returns the finished batch bytes.
     */
    private static byte[] write(boolean compress, Object... objects) throws Exception {
        CompressedObjectCollectionWriter writer = new CompressedObjectCollectionWriter(compress);
        for (Object o : objects) {
            writer.write(o);
        }
        return writer.get();
    }

    @Test
    void objectsComeBackInOrderWithOrWithoutCompression() throws Exception {
        for (boolean compress : new boolean[] { true, false }) {
            byte[] batch = write(compress, "a", 42L, new Pair<>("k", 7));
            // The first byte flags the format: 1 for compressed, 0 for plain.
            assertEquals(compress ? 1 : 0, batch[0]);
            CompressedObjectCollectionReader reader = new CompressedObjectCollectionReader(batch);
            assertEquals("a", reader.next());
            assertEquals(42L, reader.next());
            assertEquals(new Pair<>("k", 7), reader.next());
            // Past the last object, next returns null, and keeps doing so on repeated calls.
            assertNull(reader.next());
            assertNull(reader.next());
        }
        CompressedObjectCollectionWriter closed = new CompressedObjectCollectionWriter(true);
        // Taking the bytes ends the writer, so a later write throws IllegalStateException.
        closed.get();
        assertThrows(IllegalStateException.class, () -> closed.write("late"));
    }
}
