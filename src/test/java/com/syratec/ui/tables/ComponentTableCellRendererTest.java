/*
 * Checks that the table renderer a SpinnerColumnDescription supplies reuses one spinner for every
 * cell, and clears the value an earlier row left in it when a later cell's row is null. The test
 * paints row 0 with a value and row 1 with null, then reads the same spinner object again.
 */
package com.syratec.ui.tables;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import com.syratec.util.SetterGetter;

import javax.swing.JSpinner;
import javax.swing.JTable;
import javax.swing.table.TableCellRenderer;

import org.junit.jupiter.api.Test;

class ComponentTableCellRendererTest {

    @Test
    void nullRowAfterARowWithAValueShowsNoValue() {
        // The accessor reads and writes slot 0 of an int[] row, boxing it to the Integer the
        // spinner column works with.
        SetterGetter<int[], Integer> count = new SetterGetter<int[], Integer>() {
            public Integer get(int[] row) {
                return row[0];
            }

            public void set(int[] row, Integer value) {
                row[0] = value;
            }
        };
        TableCellRenderer renderer = new SpinnerColumnDescription<int[], Integer>("Count", new JSpinner(), count)
                .getCellRenderer();
        JTable table = new JTable(2, 1);
        // Painting a row holding 5 makes the renderer return its spinner showing that value.
        JSpinner shown = (JSpinner) renderer.getTableCellRendererComponent(table, new int[] { 5 }, false, false, 0, 0);
        assertEquals(5, shown.getValue());
        // The returned component is ignored on purpose: the next assertion reads the spinner from
        // the first call, so it only passes while the renderer reuses that one component.
        renderer.getTableCellRendererComponent(table, null, false, false, 1, 0);
        assertNull(shown.getValue());
    }
}
