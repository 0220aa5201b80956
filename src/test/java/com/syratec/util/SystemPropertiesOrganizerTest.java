/*
 * Checks the typed system-property wrappers in SystemPropertiesOrganizer. Integers fall back to a
 * default and are clamped to a min..max range; booleans accept yes/no words; invalid construction
 * arguments are rejected. Each test clears the property afterwards.
 */
package com.syratec.util;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

class SystemPropertiesOrganizerTest {
    /**
     * A name used only by this test, removed after each test.
     */
    private static final String NAME = "test.spo.value";

    @AfterEach
    void clear() {
        System.clearProperty(NAME);
    }

    @Test
    void typedPropertyFallsBackToDefaultAndClampsToItsRange() {
        // Arguments: name, default 5, minimum 1, maximum 10.
        SystemPropertiesOrganizer.IntegerProperty p = new SystemPropertiesOrganizer.IntegerProperty(NAME, 5, 1, 10);
        assertEquals(5, p.get());

        System.setProperty(NAME, "7");
        // getInRange clamps: 7 stays, 42 becomes 10, 0 becomes 1.
        assertEquals(7, p.getInRange());
        System.setProperty(NAME, "42");
        assertEquals(10, p.getInRange());
        System.setProperty(NAME, "0");
        assertEquals(1, p.getInRange());
        // not a number: the default, not an exception
        System.setProperty(NAME, "seven");
        // Plain get, not getInRange: unparsable text gives the default.
        assertEquals(5, p.get());
    }

    @Test
    void booleanPropertyReadsYesNoWordsAndRejectsOthers() {
        SystemPropertiesOrganizer.BooleanProperty p = new SystemPropertiesOrganizer.BooleanProperty(NAME, true);
        // Both "yes" and a capital "N" are read, so short and mixed-case yes/no forms count.
        System.setProperty(NAME, "yes");
        assertTrue(p.getPrimitive());
        System.setProperty(NAME, "N");
        assertFalse(p.getPrimitive());
        // not a yes/no word: the default
        System.setProperty(NAME, "maybe");
        assertTrue(p.getPrimitive());
    }

    @Test
    void rangeGivenAsTextMustBeOrdered() {
        // Text arguments give default 5, minimum 10, maximum 1; a minimum above the maximum is
        // refused.
        assertThrows(IllegalArgumentException.class,
                () -> new SystemPropertiesOrganizer.IntegerProperty(NAME, "5", "10", "1"));
        // A default that cannot be converted to an integer fails at construction.
        assertThrows(ConversionUtils.TypeConvertException.class,
                () -> new SystemPropertiesOrganizer.IntegerProperty(NAME, "five"));
    }
}
