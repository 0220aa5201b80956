/*
 * Shows, in a scrollable text area, the translated form of column 0 of the selected table row, and
 * clears the text when no row is selected. Listeners on the table model and on the selection model
 * both call update, which defers the refresh with invokeLater. The constructor calls update once
 * to fill the initial text.
 */
package com.syratec.ui;

import com.syratec.util.ValueTranslator;

import java.awt.BorderLayout;

import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.SwingUtilities;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;
import javax.swing.text.JTextComponent;

/**
 * JPanel which displays details for specified cell which value is selected in the table.
 */
public class TableDetailsPanel<T> extends JPanel {

    private final JTextArea details;
    private final JTable tableToWatch;
    private final ValueTranslator<T, String> translator;

    /**
     * Listeners attach to the model present at construction; a model set on the table later does
     * not trigger updates.
     */
    public TableDetailsPanel(JTable tableToWatch,
            ValueTranslator<T, String> translator) {
        super(new BorderLayout());
        this.tableToWatch = tableToWatch;
        this.translator = translator;

        details = UIUtils.createTextArea();
        add(new JScrollPane(details));
        initializeTable();
        update();
    }

    public JTextComponent getTextComponent() {
        return details;
    }

    public String getText() {
        return details.getText();
    }

    private void initializeTable() {
        tableToWatch.getModel().addTableModelListener(new TableModelListener() {
            @Override
            public void tableChanged(TableModelEvent e) {
                update();
            }
        });

        tableToWatch.getSelectionModel().addListSelectionListener(new ListSelectionListener() {
            @Override
            public void valueChanged(ListSelectionEvent e) {
                update();
            }
        });
    }

    private void update() {
        SwingUtilities.invokeLater(new Runnable() {
            @Override
            public void run() {
                int selectedIndex = tableToWatch.getSelectedRow();
                // getValueAt takes view indices, so sorting or reordering columns changes which
                // cell is read. The cast to T is unchecked.
                String value = selectedIndex == -1 ? null : translator.translate((T) tableToWatch.getValueAt(
                        selectedIndex, 0));
                details.setText(value);
                // Resetting the caret makes the scroll pane show the start of the new text.
                details.setCaretPosition(0);
            }
        });
    }
}
