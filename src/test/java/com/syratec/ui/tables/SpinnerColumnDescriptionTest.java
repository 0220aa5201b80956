/*
 * Checks that a spinner cell whose row has no value shows a blank spinner, in both its model value
 * and its editor's text.
 */
package com.syratec.ui.tables;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import com.syratec.util.SetterGetter;

import javax.swing.JSpinner;
import javax.swing.JTable;

import org.junit.jupiter.api.Test;

class SpinnerColumnDescriptionTest {

    @Test
    void rowWithoutAValueShowsABlankSpinner() {
        SetterGetter<Integer[], Integer> count = new SetterGetter<Integer[], Integer>() {
            public Integer get(Integer[] row) {
                return row[0];
            }

            public void set(Integer[] row, Integer value) {
                row[0] = value;
            }
        };
        // The row {null} makes the getter return null. No earlier paint has put a value into this
        // spinner.
        JSpinner shown = (JSpinner) new SpinnerColumnDescription<Integer[], Integer>("Count", new JSpinner(), count)
                .getCellRenderer().getTableCellRendererComponent(new JTable(1, 1), new Integer[] { null }, false, false, 0, 0);
        assertNull(shown.getValue());
        // The cast holds because a new JSpinner uses a number model, whose editor extends
        // DefaultEditor. The text must be empty rather than a zero or a leftover number.
        assertEquals("", ((JSpinner.DefaultEditor) shown.getEditor()).getTextField().getText());
    }
}
