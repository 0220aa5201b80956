/*
 * Saves a persistent enum item whose default, Mode.CUSTOM, is a constant with its own body, then
 * reads it back through a fresh item with the same default and key. A constant with a body belongs
 * to an anonymous subclass of Mode, so the test covers an item whose default's runtime class is
 * not the enum class.
 */
package com.syratec.cc.ui;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.prefs.Preferences;

import org.junit.jupiter.api.Test;

class PersistencyTest {

    enum Mode {
        PLAIN,
        CUSTOM {
            @Override
            public String toString() {
                return "custom";
            }
        }
    }

    /**
     * An enum item whose default constant has a body of its own restores the choice it stored.
     */
    @Test
    void enumItemWithABodiedDefaultRestoresTheStoredChoice() throws Exception {
        Preferences root = Preferences.userRoot().node("syratec-test-persistency");
        try {
            IPersistentItem<Mode> saved = Persistency.createPersistentItem(Mode.CUSTOM, "mode");
            saved.setValue(Mode.PLAIN);
            saved.save(root);

            IPersistentItem<Mode> loaded = Persistency.createPersistentItem(Mode.CUSTOM, "mode");
            loaded.load(root);

            assertEquals(Mode.PLAIN, loaded.getValue());
        } finally {
            // Removing the node in finally drops what the test stored in the user preferences,
            // even when the assertion fails.
            root.removeNode();
        }
    }
}
