package com.syratec.cc.ui.common;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.Comparator;
import java.util.List;

import org.junit.jupiter.api.Test;

class SectionComboBoxTest {

    /**
     * The up arrow on the first item of a section moves past its header to the last item of the
     * section before; the down arrow onto a header moves to that section's first item.
     */
    @Test
    void arrowsMovePastHeaders() {
        SectionComboBox<String, String> combo = new SectionComboBox<String, String>(item -> item.substring(0, 1),
                section -> section, item -> item, Comparator.naturalOrder());
        combo.addItems(List.of("a1", "a2", "b1"));   // A, a1, a2, B, b1

        combo.setSelectedItem("b1");
        combo.setSelectedIndex(combo.getSelectedIndex() - 1);
        assertEquals("a2", combo.getSelectedItem());

        combo.setSelectedIndex(combo.getSelectedIndex() + 1);
        assertEquals("b1", combo.getSelectedItem());
    }
}
