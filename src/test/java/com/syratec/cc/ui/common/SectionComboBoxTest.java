package com.syratec.cc.ui.common;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.Comparator;
import java.util.List;

import org.junit.jupiter.api.Test;

class SectionComboBoxTest {

    /**
     * A typed letter selects the next item that starts with it, past the headers between.
     */
    @Test
    void typedLetterSelectsTheNextMatchingItem() {
        SectionComboBox<String, String> combo = combo();
        combo.setSelectedItem("a1");
        combo.setSelectedIndex(combo.getKeySelectionManager().selectionForKey('b', combo.getModel()));
        assertEquals("b1", combo.getSelectedItem());
    }

    /**
     * The up arrow on the first item of a section moves past its header to the last item of the
     * section before; the down arrow onto a header moves to that section's first item.
     */
    @Test
    void arrowsMovePastHeaders() {
        SectionComboBox<String, String> combo = combo();
        combo.setSelectedItem("b1");
        combo.setSelectedIndex(combo.getSelectedIndex() - 1);
        assertEquals("a2", combo.getSelectedItem());

        combo.setSelectedIndex(combo.getSelectedIndex() + 1);
        assertEquals("b1", combo.getSelectedItem());
    }

    /**
     * Items a1, a2 under header A and b1 under header B.
     */
    private static SectionComboBox<String, String> combo() {
        SectionComboBox<String, String> combo = new SectionComboBox<String, String>(item -> item.substring(0, 1),
                section -> section, item -> item, Comparator.naturalOrder());
        combo.addItems(List.of("a1", "a2", "b1"));
        return combo;
    }
}
