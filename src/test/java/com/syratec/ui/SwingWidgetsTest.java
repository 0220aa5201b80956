/*
 * Builds Swing widgets on the event thread, drives them through their public calls, and finds the
 * dialogs they open among all windows by title. After each test every window is disposed, so
 * dialogs from one test do not count in the next. Tests that open dialogs run an empty
 * invokeAndWait first, so work queued by the widgets has run before the windows are inspected.
 */
package com.syratec.ui;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.syratec.ui.tables.BaseListTableModelData;
import com.syratec.ui.tables.BaseTable;
import com.syratec.ui.tables.ColumnDescription;
import com.syratec.ui.tables.ColumnedTableSorter;
import com.syratec.ui.tables.FilterAdapter;
import com.syratec.ui.tables.TableFilter;
import com.syratec.ui.tables.TextColumnDescription;
import com.syratec.ui.text.LimitedTextField;
import com.syratec.ui.wizard.SimpleWizardPanelDescriptor;
import com.syratec.ui.wizard.Wizard;
import com.syratec.ui.wizard.WizardModel;

import java.awt.BorderLayout;
import java.awt.Rectangle;
import java.awt.Robot;
import java.awt.Window;
import java.awt.image.BufferedImage;
import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.TimeZone;

import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JToggleButton;
import javax.swing.SwingUtilities;
import javax.swing.table.DefaultTableModel;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

/** Drives the option pane, the wizard and the table widgets through their public calls (needs a display). */
class SwingWidgetsTest {

    @AfterEach
    void disposeWindows() throws Exception {
        // Disposal runs on the event thread because it changes Swing state.
        SwingUtilities.invokeAndWait(() -> {
            for (Window w : Window.getWindows()) {
                w.dispose();
            }
        });
    }

    private static List<JDialog> shownDialogs(String title) {
        List<JDialog> result = new ArrayList<JDialog>();
        for (Window w : Window.getWindows()) {
            // Only showing dialogs count, so windows already hidden but not yet disposed are
            // ignored.
            if (w instanceof JDialog && w.isShowing() && title.equals(((JDialog) w).getTitle())) {
                result.add((JDialog) w);
            }
        }
        return result;
    }

    @Test
    void optionPaneSingletonShowsOneDialogPerId() throws Exception {
        SwingUtilities.invokeAndWait(() -> {
            // Both calls use the same id, so the second must not open another dialog.
            Five9OptionPane.showMessageSingleton("same-id", null, "first");
            Five9OptionPane.showMessageSingleton("same-id", null, "second");
        });
        // The empty task runs after anything the calls above queued, such as showing the dialog.
        SwingUtilities.invokeAndWait(() -> { });
        assertEquals(1, shownDialogs(com.syratec.constants.client.UIConstants.UI_MESSAGE).size());

        // The controller is built here but shown and closed on the event thread.
        Five9OptionPane.DialogController controller = Five9OptionPane.createMessageDialogController(null, "hello");
        SwingUtilities.invokeAndWait(() -> controller.showDialog());
        assertTrue(controller.isVisible());
        SwingUtilities.invokeAndWait(controller::closeDialog);
        assertFalse(controller.isVisible());
    }

    @Test
    void wizardWalksItsStepsAndFinishes() throws Exception {
        // A lambda cannot assign a local variable, so the wizard is passed out through an array.
        final Wizard[] holder = new Wizard[1];
        SwingUtilities.invokeAndWait(() -> {
            Wizard wizard = new Wizard();
            wizard.registerWizardPanel(new SimpleWizardPanelDescriptor("first", new JPanel(), "First", null, "second"));
            wizard.registerWizardPanel(new SimpleWizardPanelDescriptor("second", new JPanel(), "Second", "first", null));
            wizard.setCurrentPanel("first");
            holder[0] = wizard;
        });
        Wizard wizard = holder[0];
        WizardModel model = wizard.getModel();
        SwingUtilities.invokeAndWait(() -> {
            assertFalse(wizard.getBackButtonEnabled());
            // The panel "first" names "second" as its next panel and has no back panel.
            wizard.getController().nextButtonPressed();
            assertEquals("second", wizard.getCurrentPanel());
            assertTrue(wizard.getBackButtonEnabled());
            wizard.getController().backButtonPressed();
            assertEquals("first", wizard.getCurrentPanel());
            // Moving next a second time leaves the wizard on the last panel, still in progress.
            wizard.getController().nextButtonPressed();
            assertEquals(Wizard.IN_PROGRESS_CODE, wizard.getReturnCode());
            // "second" has no next panel, so pressing next there finishes the wizard.
            wizard.getController().nextButtonPressed();
        });
        assertEquals(Wizard.FINISH_RETURN_CODE, wizard.getReturnCode());
        // After finishing, the current descriptor is still the last one.
        assertSame(model.getPanelDescriptor("second"), model.getCurrentPanelDescriptor());
    }

    @Test
    void stepListTakesInPanelsRegisteredAfterItsLayout() throws Exception {
        SwingUtilities.invokeAndWait(() -> {
            Wizard wizard = new Wizard();
            wizard.registerWizardPanel(new SimpleWizardPanelDescriptor("first", new JPanel(), "First", null, "second"));
            wizard.setCurrentPanel("first");
            // The step list is the WEST component of the dialog's BorderLayout, wrapped in a
            // scroll pane.
            JScrollPane steps = (JScrollPane) ((BorderLayout) wizard.getDialog().getContentPane().getLayout())
                    .getLayoutComponent(BorderLayout.WEST);
            int height = steps.getViewport().getView().getPreferredSize().height;
            wizard.registerWizardPanel(new SimpleWizardPanelDescriptor("second", new JPanel(), "Second", "first", null));
            // The preferred height grows once a panel is registered after the layout, so the list
            // shows the new step.
            assertTrue(steps.getViewport().getView().getPreferredSize().height > height);
        });
    }

    @Test
    void packedWizardShowsCentred() throws Exception {
        final Wizard[] holder = new Wizard[1];
        SwingUtilities.invokeAndWait(() -> {
            holder[0] = new Wizard();
            holder[0].registerWizardPanel(new SimpleWizardPanelDescriptor("first", new JPanel(), "First", null, null));
            holder[0].setCurrentPanel("first");
        });
        JDialog dialog = holder[0].getDialog();
        // Packed once at its first place, and settled: a resize and a move sent together reach a window
        // system without a window manager as two configure events, and the older one can undo the move.
        SwingUtilities.invokeAndWait(dialog::pack);
        // waitForIdle lets pending native and event work settle before the screen bounds are read.
        new Robot().waitForIdle();
        Rectangle screen = dialog.getGraphicsConfiguration().getBounds();
        // showModalDialog blocks until the dialog closes, so it is queued rather than awaited.
        SwingUtilities.invokeLater(() -> holder[0].showModalDialog());
        // the window system may still report an earlier place for a moment
        for (int i = 0; i < 100 && !(dialog.isShowing() && Math.abs(dialog.getBounds().getCenterX() - screen.getCenterX()) <= 1); i++) {
            Thread.sleep(50);
        }
        SwingUtilities.invokeAndWait(() -> {
            Rectangle bounds = dialog.getBounds();
            assertEquals(screen.getCenterX(), bounds.getCenterX(), 1);
            assertEquals(screen.getCenterY(), bounds.getCenterY(), 1);
            // Closing with the cancel code ends the modal dialog that invokeLater opened.
            holder[0].close(Wizard.CANCEL_RETURN_CODE);
        });
    }

    /**
     * A two-column model whose rows are String arrays, with column widths 100 and 50.
     */
    static class Names extends BaseListTableModelData<String[]> {
        Names(JTable table) {
            setup(table, new int[] { 100, 50 }, new ColumnedTableSorter<String[]>());
        }

        @Override
        public int getColumnCount() {
            return 2;
        }

        @Override
        public ColumnDescription<String[]> createColumnDescription(final int column) {
            // Each column reads its own index from the row array.
            return TextColumnDescription.<String[]>create(column == 0 ? "Name" : "City", row -> row[column]);
        }
    }

    @Test
    void tableShowsSortsAndBrowsesRowObjects() throws Exception {
        SwingUtilities.invokeAndWait(() -> {
            BaseTable<String[]> table = new BaseTable<String[]>();
            Names data = new Names(table);
            data.updateValues(Arrays.asList(new String[] { "Bob", "Oslo" }, new String[] { "Ann", "Rome" },
                    new String[] { "Cid", "Lima" }));
            assertEquals("Name", table.getColumnName(0));
            assertEquals(3, table.getRowCount());

            // Sorting ascending by name gives Ann, Bob, Cid. Ann was model row 1 (Bob 0, Ann 1,
            // Cid 2), so view row 0 maps to model row 1.
            data.getTableSorter().sortByColumn(0, true);
            // The adapter reads values in the order the table shows them.
            TableModelAdapter shown = new TableModelAdapter(table);
            assertEquals("Ann", shown.getValueAt(0, 0));
            assertEquals("Rome", shown.getValueAt(0, 1));
            assertEquals(1, data.getTableSorter().modelIndex(0));

            table.setRowSelectionInterval(0, 0);
            // Sorting descending by city gives Rome, Oslo, Lima, and the selection follows Ann to
            // the row now shown first.
            data.getTableSorter().sortByColumn(1, false);
            assertEquals("Rome", shown.getValueAt(0, 1));
            assertEquals("Ann", shown.getValueAt(table.getSelectedRow(), 0));
        });
    }

    @Test
    void limitedFieldCutsLongInputAndWarns() throws Exception {
        final LimitedTextField[] field = new LimitedTextField[1];
        SwingUtilities.invokeAndWait(() -> {
            field[0] = new LimitedTextField(null, 5);
            // The text is 8 characters against a limit of 5.
            field[0].setText("abcdefgh");
        });
        // The warning dialog is shown later on the event thread, so this empty task waits for it.
        SwingUtilities.invokeAndWait(() -> { });
        assertEquals("abcde", field[0].getText());
        List<JDialog> warnings = shownDialogs(com.syratec.constants.client.UIConstants.UI_WARNING);
        assertEquals(1, warnings.size());
        JOptionPane pane = (JOptionPane) warnings.get(0).getContentPane().getComponent(0);
        // The warning message mentions the limit of 5.
        assertTrue(String.valueOf(pane.getMessage()).contains("5"), String.valueOf(pane.getMessage()));
    }

    @Test
    void fileChooserFiltersByExtensionAndAppendsItWhenSaving() throws Exception {
        SwingUtilities.invokeAndWait(() -> {
            Five9FileChooser chooser = new Five9FileChooser("csv", "Spreadsheets", false);
            // The extension is matched regardless of case.
            assertTrue(chooser.getFileFilter().accept(new File("calls.CSV")));
            assertFalse(chooser.getFileFilter().accept(new File("calls.txt")));
            chooser.setForSaving(true);
            chooser.setSelectedFile(new File("/tmp/report"));
            // When saving, a name without the extension gets ".csv" appended. A name with a
            // different extension is left as it is.
            assertEquals(new File("/tmp/report.csv").getAbsolutePath(), chooser.getSelectedFile().getPath());
            chooser.setSelectedFile(new File("/tmp/report.txt"));
            assertEquals(new File("/tmp/report.txt").getAbsolutePath(), chooser.getSelectedFile().getPath());
        });
    }

    @Test
    void limitedFieldRefusesInputAfterItsLimitIsLowered() throws Exception {
        final LimitedTextField[] field = new LimitedTextField[1];
        SwingUtilities.invokeAndWait(() -> {
            // The text starts exactly at the limit of 5, and the limit is then lowered to 3.
            field[0] = new LimitedTextField(null, "abcde", 5);
            field[0].setMaxLength(3);
            field[0].replaceSelection("f");
        });
        // The existing text is not cut, but the new character is refused.
        assertEquals("abcde", field[0].getText());
    }

    @Test
    void tableFilterDropsRowsDeletedThroughTheEnd() {
        // Rows are v0, h1 and v2, and the filter keeps the names starting with "v".
        DefaultTableModel model = new DefaultTableModel(new Object[][] { { "v0" }, { "h1" }, { "v2" } },
                new Object[] { "Name" });
        TableFilter<String> filter = new TableFilter<String>(new FilterAdapter<String>() {
            public boolean check(String item) {
                return item.startsWith("v");
            }
        }, model);
        assertEquals(2, filter.getRowCount());
        // Cutting the model to one row removes h1 and v2, leaving v0 as the only visible row.
        model.setRowCount(1);
        assertEquals(1, filter.getRowCount());
    }

    @Test
    void buttonGroupClearsOnlyItsOwnSelection() throws Exception {
        SwingUtilities.invokeAndWait(() -> {
            Five9ButtonGroup first = new Five9ButtonGroup();
            JToggleButton a = new JToggleButton();
            first.add(a);
            Five9ButtonGroup second = new Five9ButtonGroup();
            JToggleButton b = new JToggleButton();
            second.add(b);
            a.setSelected(true);
            b.setSelected(true);
            // Deselecting a clears the selection of the first group, while the second group keeps
            // b.
            a.setSelected(false);
            assertNull(first.getSelection());
            assertSame(b.getModel(), second.getSelection());
        });
    }

    @Test
    void compositeIconDisablesNestedComposites() {
        Icon image = new ImageIcon(new BufferedImage(4, 6, BufferedImage.TYPE_INT_ARGB));
        // The outer icon holds another CompositeIcon, so getDisabledIcon must handle nesting, and
        // the test checks that the width is kept.
        CompositeIcon icon = new CompositeIcon(new CompositeIcon(image, image, 1), image, 2);
        assertEquals(icon.getIconWidth(), icon.getDisabledIcon().getIconWidth());
    }

    @Test
    void datePanelTextShowsTheDayInItsOwnZone() throws Exception {
        TimeZone east = TimeZone.getTimeZone("GMT+14");
        // The calendar is cleared before the day is set, so it holds midnight of that day in
        // GMT+14.
        Calendar day = Calendar.getInstance(east);
        day.clear();
        day.set(2024, Calendar.MARCH, 10);
        SimpleDateFormat expected = new SimpleDateFormat(com.syratec.constants.client.GenericConstants.CON_EEEEE_MMMMM_yyyy);
        expected.setTimeZone(east);
        SwingUtilities.invokeAndWait(() -> {
            DatePanel widgets = new DatePanel();
            widgets.setCalendar(day);
            // A second panel is set to GMT-12, 26 hours away. The first panel's text must still
            // show its own day, so one panel's zone does not leak into another.
            new DatePanel(DatePanel.Mode.SPINNER).setTimeZone(TimeZone.getTimeZone("GMT-12"));
            assertEquals(expected.format(day.getTime()), widgets.getText());
        });
    }
}
