/*
 * Opens a 640×480 frame with a three-row, five-column table of fixed strings inside a scroll pane.
 * The header's default renderer is wrapped in a SafeTableCellRenderer, and
 * CustomTableHeaderRenderer layers on top of it to draw header text in bold. The table also keeps
 * its scroll viewport's background the same as its own, at startup and whenever its UI is updated.
 */
package com.syratec.ui;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Font;

import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JViewport;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;
import javax.swing.table.JTableHeader;
import javax.swing.table.TableCellRenderer;

/**
 * User interface to {@link SafeTableCellRenderer} test.
 */
public class SafeTableCellRendererTestUI {

    /**
     * The entry point to application.
     * 
     * @param args command-line arguments
     */
    @SuppressWarnings("PMD.UseProperClassLoader")
    public static void main(final String[] args) {
        // If the system look and feel cannot be set, the stack trace is printed and the frame
        // still opens with the current look and feel.
        try {
            UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName());
        } catch (final Exception e) {
            e.printStackTrace();
        }
        // The frame and table are built on the event dispatch thread, as Swing components require.
        SwingUtilities.invokeLater(new Runnable() {
            @Override
            public void run() {
                final JFrame frame = new JFrame("SafeTableCellRenderer Test Frame");
                JPanel contentPane = new JPanel(new BorderLayout());
                // Without a constraint, BorderLayout puts the scroll pane in CENTER, so it fills
                // the frame.
                contentPane.add(createTableOnScrollPane());
                frame.setContentPane(contentPane);
                frame.setSize(new Dimension(640, 480));
                // Passing null centres the frame on the screen.
                frame.setLocationRelativeTo(null);
                frame.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
                frame.setVisible(true);
            }
        });
    }

    private static JComponent createTableOnScrollPane() {
        Object[][] rawData = new Object[][] { { "The quick fox", "jumps", "over", "the lazy", "brown dog" },
            { "The quick", "fox jumps", "over", "the lazy brown", "dog" },
            { "The", "quick fox", "jumps over", "the lazy brown dog", "" } };
        Object[] columnNames = new Object[] { "Rich", "Client", "Developers", "Avoid", "Java 6" };
        JTable table = new JTable(rawData, columnNames) {
            @Override
            public void updateUI() {
                // The JTable constructor also calls updateUI, before the table has a parent, so
                // the viewport check below finds nothing then; the colour set after the scroll
                // pane is created covers that first case.
                super.updateUI();
                final Container p = getParent();
                if (p instanceof JViewport) {
                    Container gp = p.getParent();
                    if (gp instanceof JScrollPane) {
                        final JScrollPane scrollPane = (JScrollPane) gp;
                        // make certain we are the viewPort's view and not, for
                        // example, the rowHeaderView of the scrollPane - an
                        // implementor of fixed columns might do this
                        final JViewport viewport = scrollPane.getViewport();
                        if (viewport == null || viewport.getView() != this) {
                            return;
                        }
                        // The viewport paints the empty area below the last row, so giving it the
                        // table's background makes that area blend with the rows.
                        viewport.setBackground(getBackground());
                    }
                }
            }
        };
        // Hides both horizontal and vertical grid lines between cells.
        table.setShowGrid(false);
        final JTableHeader tableHeader = table.getTableHeader();
        // The chain is CustomTableHeaderRenderer, then SafeTableCellRenderer, then the look and
        // feel's own header renderer, which produces the component.
        tableHeader.setDefaultRenderer(new CustomTableHeaderRenderer(new SafeTableCellRenderer(tableHeader
            .getDefaultRenderer())));
        tableHeader.setDefaultRenderer(new CustomTableHeaderRenderer(tableHeader.getDefaultRenderer()));
        JScrollPane scrollPane = new JScrollPane(table);
        // updateUI cannot do this at construction time, so the initial viewport colour is set
        // here.
        scrollPane.getViewport().setBackground(table.getBackground());
        return scrollPane;
    }

    /**
     * Decorator that keeps the wrapped renderer's component and only changes its font.
     */
    private static class CustomTableHeaderRenderer implements TableCellRenderer {
        private TableCellRenderer original;

        public CustomTableHeaderRenderer(final TableCellRenderer original) {
            this.original = original;
        }

        @Override
        public Component getTableCellRendererComponent(final JTable table, final Object value, final boolean isSelected,
            final boolean hasFocus, final int row, final int column) {
            Component originalRendererComponent =
                original.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
            // deriveFont keeps the family and size and only adds bold; the change applies to
            // whatever component the wrapped renderer returns for each cell.
            originalRendererComponent.setFont(originalRendererComponent.getFont().deriveFont(Font.BOLD));
            return originalRendererComponent;
        }
    }
}
