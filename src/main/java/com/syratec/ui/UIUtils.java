/*
 * Static Swing helpers shared by the client: border and component factories, sizing and
 * screen-fitting arithmetic, spinner and combo setup, recursive enable and tooltip walks, value
 * comparison and date-field merging, event-thread dispatch, error dialogs and CSV export. The
 * class keeps no mutable state; its constants, including whether the Aqua look and feel is active,
 * are fixed when the class loads, and the sizing helpers read that flag. compare is what
 * TableSorter uses by default to order rows, and any TableModel, such as a TableModelAdapter over
 * a visible table, can be written out by exportTableModel.
 */
package com.syratec.ui;

import com.syratec.constants.client.MessageConstants;
import com.syratec.ui.text.LimitedTextArea;
import com.syratec.util.Getter;

import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.FontMetrics;
import java.awt.Frame;
import java.awt.GraphicsConfiguration;
import java.awt.GraphicsEnvironment;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Rectangle;
import java.awt.Toolkit;
import java.awt.Window;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.lang.reflect.InvocationTargetException;
import java.nio.charset.StandardCharsets;
import java.text.DateFormat;
import java.text.Format;
import java.text.MessageFormat;
import java.text.NumberFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collection;
import java.util.Date;
import java.util.TimeZone;

import javax.swing.AbstractButton;
import javax.swing.Action;
import javax.swing.BorderFactory;
import javax.swing.DefaultComboBoxModel;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JFormattedTextField;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JSeparator;
import javax.swing.JSpinner;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.KeyStroke;
import javax.swing.ListModel;
import javax.swing.SpinnerDateModel;
import javax.swing.SwingUtilities;
import javax.swing.TransferHandler;
import javax.swing.UIManager;
import javax.swing.border.Border;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumn;
import javax.swing.table.TableModel;
import javax.swing.text.DateFormatter;
import javax.swing.text.DefaultFormatterFactory;
import javax.swing.text.InternationalFormatter;
import javax.swing.text.JTextComponent;
import javax.swing.text.NumberFormatter;

import org.apache.log4j.Logger;

/**
 * Static helpers shared by the Swing clients: borders, component factories, sizing, spinners and
 * combos, windows and the event thread, and error display.
 */
public class UIUtils {

    /**
     * Receives the warning for a missing image, the failure to set the look and feel, and every
     * Throwable passed to the Throwable forms of displayError.
     */
    private static final Logger LOG = Logger.getLogger(UIUtils.class);

    /** True when the Mac OS look and feel is in use. */
    public static final boolean isAQUA_LAF = "Aqua".equals(UIManager.getLookAndFeel().getID());

    /** Extra height some looks and feels need around text components. */
    public static final int LAF_DEPENDENT_HEIGHT_GAP_SMALL = isAQUA_LAF ? 3 : 1;

    /** Takes no data in and gives none out, so copy, paste and drag do nothing. */
    public static final TransferHandler DUMMY_TRANSFER_HANDLER = new TransferHandler() {
        // NONE means a component using this handler offers nothing to copy, cut or drag.
        @Override
        public int getSourceActions(JComponent c) {
            return NONE;
        }

        // Refusing every import makes paste and drop fail for any data flavor.
        @Override
        public boolean canImport(TransferSupport support) {
            return false;
        }
    };

    /** The text shown for an error: see {@link #getErrorString(Throwable)}. */
    public static final Getter<Throwable, String> THROWABLE_TO_STRING_GETTER = new Getter<Throwable, String>() {
        // Lets callers that take a Getter, such as the full Throwable form of displayError, use
        // the default message extraction.
        @Override
        public String get(Throwable t) {
            return getErrorString(t);
        }
    };

    /**
     * Background that markTextFieldValidity gives an invalid field; the valid background comes
     * from the look and feel instead.
     */
    private static final Color INVALID_FIELD_BACKGROUND = new Color(255, 200, 200);
    /**
     * Appended by adjustStringWidth, whose own width is reserved before the text is cut.
     */
    private static final String ELLIPSIS = "...";

    /**
     * Only static members; no instances.
     */
    private UIUtils() {
    }

    // ---------------------------------------------------------------- borders

    public static Border createEmptyDialogBorder() {
        // A 10-pixel margin, wider than the 2 pixels of createEmptyBorder and the 5 pixels of
        // createPadBorder.
        return BorderFactory.createEmptyBorder(10, 10, 10, 10);
    }

    public static Border createEmptyBorder() {
        return BorderFactory.createEmptyBorder(2, 2, 2, 2);
    }

    public static Border createPadBorder() {
        return BorderFactory.createEmptyBorder(5, 5, 5, 5);
    }

    public static Border createBorder() {
        return BorderFactory.createEtchedBorder();
    }

    public static Border createThinBorder() {
        return BorderFactory.createLineBorder(Color.GRAY);
    }

    public static Border createPanelBorder() {
        // Etched outline outside, then 5 pixels of padding between the line and the content.
        return BorderFactory.createCompoundBorder(BorderFactory.createEtchedBorder(), createPadBorder());
    }

    public static Border createLineBorder() {
        return BorderFactory.createLineBorder(Color.BLACK);
    }

    // ---------------------------------------------------------------- component factories

    public static JCheckBox createCheckBoxWithoutBorder(String text) {
        JCheckBox checkBox = new JCheckBox(text);
        // An empty border leaves no inset around the box and its text.
        checkBox.setBorder(BorderFactory.createEmptyBorder());
        return checkBox;
    }

    public static JRadioButton createRadioButtonWithoutBorder(String text) {
        JRadioButton button = new JRadioButton(text);
        button.setBorder(BorderFactory.createEmptyBorder());
        return button;
    }

    public static JTextArea createTextArea() {
        JTextArea area = new JTextArea();
        // Wrapping at word boundaries means long lines break between words instead of needing
        // horizontal scrolling.
        area.setLineWrap(true);
        area.setWrapStyleWord(true);
        return area;
    }

    public static JTextArea createLimitedTextArea(Component parentComponent) {
        JTextArea area = new LimitedTextArea(parentComponent);
        area.setLineWrap(true);
        area.setWrapStyleWord(true);
        return area;
    }

    /** A list that shows its items as plain text, never as HTML. */
    public static JList createList() {
        return setupList(new JList());
    }

    public static JList createList(ListModel model) {
        return setupList(new JList(model));
    }

    public static JList createList(Object[] items) {
        return setupList(new JList(items));
    }

    private static JList setupList(JList list) {
        // Every list built by the createList methods passes through here, so each gets a renderer
        // with html.disable set and no icon.
        list.setCellRenderer(new NoHTMLListCellRenderer());
        return list;
    }

    public static JScrollPane createScrollPane(Component view) {
        JScrollPane scrollPane = new JScrollPane(view);
        // The viewport takes the view's background, so the area below short content matches it.
        setScrollPaneDefaultBackground(scrollPane);
        return scrollPane;
    }

    public static JTabbedPane createTabbedPane() {
        // Scroll tab layout keeps all tabs on one row with arrows instead of wrapping them into
        // several rows.
        return new JTabbedPane(JTabbedPane.TOP, JTabbedPane.SCROLL_TAB_LAYOUT);
    }

    public static JSpinner createTimeSpinner(Date value, Comparable<Date> start, Comparable<Date> end, Format format) {
        // Each arrow step moves the value by one minute; a null start or end leaves that side
        // unbounded.
        JSpinner spinner = new JSpinner(new SpinnerDateModel(value, start, end, Calendar.MINUTE));
        setSpinnerFormat(spinner, format);
        return spinner;
    }

    /** A combo of all time zones, sorted by offset, each item a TimeZone shown with its offset. */
    public static JComboBox createTimeZoneCombo() {
        String[] ids = TimeZone.getAvailableIDs();
        TimeZone[] zones = new TimeZone[ids.length];
        for (int i = 0; i < ids.length; i++) {
            zones[i] = TimeZone.getTimeZone(ids[i]);
        }
        // Raw offset orders the zones from west to east; equal offsets fall back to ID order, so
        // the order is fixed. Example: a zone at -5:00 comes before one at +1:00, and two +1:00
        // zones follow their IDs alphabetically. The shown text uses the current offset, which
        // includes daylight saving, so in summer a zone can show an offset an hour above its
        // raw-offset neighbours.
        Arrays.sort(zones, (a, b) -> a.getRawOffset() != b.getRawOffset()
                ? Integer.compare(a.getRawOffset(), b.getRawOffset()) : a.getID().compareTo(b.getID()));
        // Items stay TimeZone objects, so getSelectedItem returns a TimeZone; only rendering and
        // key selection use the text.
        JComboBox combo = new JComboBox(zones);
        setComboBoxDisplayStringGetter(combo, new Getter<TimeZone, String>() {
            @Override
            public String get(TimeZone tz) {
                return getTimeZoneString(tz);
            }
        });
        return combo;
    }

    public static JButton createToolbarButton(String text, javax.swing.Icon icon) {
        JButton button = new JButton(text, icon);
        configureToolbarButton(button);
        return button;
    }

    /** Flat toolbar look: the border shows only while the mouse is over the button. */
    public static void configureToolbarButton(final AbstractButton button) {
        // Not focusable, so clicking the button leaves focus in the component that had it.
        button.setFocusable(false);
        button.setRolloverEnabled(true);
        button.setBorderPainted(false);
        button.setMargin(new Insets(2, 4, 2, 4));
        button.addMouseListener(new MouseAdapter() {
            @Override
            public void mouseEntered(MouseEvent e) {
                // The border appears on entry only for an enabled button, so a disabled button
                // never shows it; exit always hides it.
                if (button.isEnabled()) {
                    button.setBorderPainted(true);
                }
            }

            @Override
            public void mouseExited(MouseEvent e) {
                button.setBorderPainted(false);
            }
        });
    }

    public static JSeparator createUnborderedSeparator() {
        JSeparator separator = new JSeparator();
        separator.setBorder(BorderFactory.createEmptyBorder());
        return separator;
    }

    /**
     * Adds a bold header (image and text) across the row that c points at, and a separator on the
     * row below; c is left on the separator's row.
     */
    public static void createDialogHeader(GridBagLayout gridBag, GridBagConstraints c, JPanel panel, ImageIcon image,
            String text) {
        // The text is escaped before makeBold wraps it in HTML, so characters such as < or & in
        // the title show literally.
        JLabel header = new JLabel(makeBold(escapeHTML(text)), image, JLabel.LEADING);
        // REMAINDER makes the header and the separator span every column from c.gridx to the end
        // of the row.
        c.gridwidth = GridBagConstraints.REMAINDER;
        c.fill = GridBagConstraints.HORIZONTAL;
        c.insets = new Insets(5, 5, 5, 5);
        gridBag.setConstraints(header, c);
        panel.add(header);
        // The separator goes one row lower; since c is left on that row, the caller must advance
        // gridy again or its next component shares the separator's row.
        c.gridy++;
        JSeparator separator = createUnborderedSeparator();
        gridBag.setConstraints(separator, c);
        panel.add(separator);
        // Only fill is reset; gridwidth stays REMAINDER and insets stay at 5 pixels for the
        // caller's next components unless it changes them.
        c.fill = GridBagConstraints.NONE;
    }

    private static String escapeHTML(String text) {
        // A null title gives an empty label text, so the header shows only the image.
        if (text == null) {
            return "";
        }
        // The ampersand must be replaced first; otherwise the & of each later &lt; and &gt; would
        // be escaped again into &amp;lt; and &amp;gt;.
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }

    // ---------------------------------------------------------------- images

    /** The image at path inside the class path of loader, or null when there is none. */
    public static ImageIcon loadImageFromJar(ClassLoader loader, String path) {
        // A null loader is treated like a missing resource: the warning is logged and null
        // returned, so callers must accept a null icon.
        java.net.URL url = loader == null ? null : loader.getResource(path);
        if (url == null) {
            LOG.warn("Image not found: " + path);
            return null;
        }
        return new ImageIcon(url);
    }

    // ---------------------------------------------------------------- sizing

    /** Gives all components the largest preferred size among them. */
    public static void justifyComponentsDimensions(Component... components) {
        // Width and height are maximised separately. Example: components of 80x20 and 60x30 both
        // become 80x30.
        int width = 0;
        int height = 0;
        for (Component c : components) {
            Dimension d = c.getPreferredSize();
            width = Math.max(width, d.width);
            height = Math.max(height, d.height);
        }
        Dimension size = new Dimension(width, height);
        for (Component c : components) {
            c.setPreferredSize(size);
            // Minimum as well as preferred size is set so a layout that falls back to minimum
            // sizes still keeps them equal; maximum size is left as it was.
            c.setMinimumSize(size);
        }
    }

    public static String adjustStringWidth(JComponent component, String text, int width) {
        return adjustStringWidth(component.getFontMetrics(component.getFont()), text, width);
    }

    /** The text, cut and ended with an ellipsis where it is wider than width pixels. */
    public static String adjustStringWidth(FontMetrics metrics, String text, int width) {
        // Null and text that already fits come back unchanged, so the ellipsis appears only when
        // something is cut.
        if (text == null || metrics.stringWidth(text) <= width) {
            return text;
        }
        // available is negative when width is narrower than the ellipsis; the loop then runs down
        // to 0 and the result is the ellipsis alone, still wider than width.
        int available = width - metrics.stringWidth(ELLIPSIS);
        int end = text.length();
        // One character is dropped from the end per pass and the prefix measured again. Example:
        // if only "Hello" plus the ellipsis fits, end falls from 11 to 5 for "Hello world" and the
        // result is "Hello...".
        while (end > 0 && metrics.stringWidth(text.substring(0, end)) > available) {
            end--;
        }
        return text.substring(0, end) + ELLIPSIS;
    }

    /** The text cut to the current inner width of the component. */
    public static String getTextClipped(JComponent component, String text) {
        // Uses the current width: before layout the width is 0, so any text wider than zero comes
        // back as the ellipsis alone, and with nonzero insets even empty text does.
        Insets insets = component.getInsets();
        return adjustStringWidth(component, text, component.getWidth() - insets.left - insets.right);
    }

    public static void makePreferredWidthAtLeast(JComponent component, int width) {
        Dimension d = component.getPreferredSize();
        // Only widens, and keeps the current preferred height; once set, the preferred size is
        // fixed and later content changes no longer change it.
        if (d.width < width) {
            component.setPreferredSize(new Dimension(width, d.height));
        }
    }

    /** The Mac OS look and feel draws wider editors: widens the component by extraWidth there. */
    public static void adjustPreferredWidthForMacOS(JComponent component, int extraWidth) {
        // Adds to the current preferred width, so calling this twice adds extraWidth twice.
        if (isAQUA_LAF) {
            Dimension d = component.getPreferredSize();
            component.setPreferredSize(new Dimension(d.width + extraWidth, d.height));
        }
    }

    /** The bounds moved and shrunk as needed to lie on the usable area of the screen. */
    public static Rectangle adjustBounds2(int x, int y, int width, int height) {
        // Size is clipped before position, so screen.x + screen.width - width is never left of
        // screen.x. Example: on a 1920x1040 usable area at 0,0, a 2000-wide window at x=100
        // becomes 1920 wide at x=0, and a 400-wide one at x=1800 moves to x=1520.
        Rectangle screen = getUsableScreenBounds(x, y);
        width = Math.min(width, screen.width);
        height = Math.min(height, screen.height);
        x = Math.max(screen.x, Math.min(x, screen.x + screen.width - width));
        y = Math.max(screen.y, Math.min(y, screen.y + screen.height - height));
        return new Rectangle(x, y, width, height);
    }

    private static Rectangle getUsableScreenBounds(int x, int y) {
        if (GraphicsEnvironment.isHeadless()) {
            // With no screen, a very large area at 0,0 leaves sizes alone and only moves negative
            // coordinates to 0; half of MAX_VALUE keeps screen.x + screen.width from overflowing
            // int.
            return new Rectangle(0, 0, Integer.MAX_VALUE / 2, Integer.MAX_VALUE / 2);
        }
        // The default screen is the fallback when the point lies on no screen; the loop keeps the
        // last device whose bounds contain it.
        GraphicsConfiguration config = GraphicsEnvironment.getLocalGraphicsEnvironment().getDefaultScreenDevice()
                .getDefaultConfiguration();
        for (java.awt.GraphicsDevice device : GraphicsEnvironment.getLocalGraphicsEnvironment().getScreenDevices()) {
            if (device.getDefaultConfiguration().getBounds().contains(x, y)) {
                config = device.getDefaultConfiguration();
            }
        }
        Rectangle bounds = config.getBounds();
        // Screen insets are the space taken by task bars or docks, removed from the device bounds
        // to give the usable area.
        Insets insets = Toolkit.getDefaultToolkit().getScreenInsets(config);
        return new Rectangle(bounds.x + insets.left, bounds.y + insets.top,
                bounds.width - insets.left - insets.right, bounds.height - insets.top - insets.bottom);
    }

    /** Sets each column's preferred width to fit its header and its widest cell. */
    public static void setPreferredTableColumnWidth(JTable table) {
        for (int col = 0; col < table.getColumnCount(); col++) {
            TableColumn column = table.getColumnModel().getColumn(col);
            TableCellRenderer headerRenderer = column.getHeaderRenderer();
            if (headerRenderer == null && table.getTableHeader() != null) {
                headerRenderer = table.getTableHeader().getDefaultRenderer();
            }
            // Row -1 is how JTable asks a renderer for the header cell; with no renderer at all
            // the header counts as width 0.
            int width = headerRenderer == null ? 0 : headerRenderer
                    .getTableCellRendererComponent(table, column.getHeaderValue(), false, false, -1, col)
                    .getPreferredSize().width;
            for (int row = 0; row < table.getRowCount(); row++) {
                // prepareRenderer applies the table's own renderer setup, so widths follow the
                // shown text; every cell of every row is rendered once.
                Component c = table.prepareRenderer(table.getCellRenderer(row, col), row, col);
                width = Math.max(width, c.getPreferredSize().width);
            }
            // Example: widest content 100 and intercell spacing 1 give a preferred width of 105.
            column.setPreferredWidth(width + table.getIntercellSpacing().width + 4);
        }
    }

    /** Makes the column of that header invisible: it keeps its place but gets no width. */
    public static void hideColumnInTable(String columnName, JTable table) {
        // getColumn finds the column by its header identifier and throws IllegalArgumentException
        // when none matches.
        TableColumn column = table.getColumn(columnName);
        // The minimum is lowered first because setMaxWidth does not go below the current minimum
        // width; with max also 0 the column takes no space when the table resizes columns, and not
        // resizable stops the user dragging it open.
        column.setMinWidth(0);
        column.setMaxWidth(0);
        column.setPreferredWidth(0);
        column.setResizable(false);
    }

    // ---------------------------------------------------------------- spinners and combos

    /** Shows and parses the spinner's value with the format. */
    public static void setSpinnerFormat(JSpinner spinner, Format format) {
        // Assumes the editor is a JSpinner.DefaultEditor, as the editors JSpinner builds itself
        // are; another editor makes the cast throw ClassCastException.
        JFormattedTextField field = ((JSpinner.DefaultEditor) spinner.getEditor()).getTextField();
        InternationalFormatter formatter;
        // The formatter type follows the format so the field's values have the matching class:
        // Date for a DateFormat, a number for a NumberFormat.
        if (format instanceof DateFormat) {
            formatter = new DateFormatter((DateFormat) format);
        } else if (format instanceof NumberFormat) {
            formatter = new NumberFormatter((NumberFormat) format);
        } else {
            formatter = new InternationalFormatter(format);
        }
        // Committing on every valid edit makes the spinner value follow typing without Enter or
        // focus loss.
        formatter.setCommitsOnValidEdit(true);
        field.setFormatterFactory(new DefaultFormatterFactory(formatter));
        // Setting the value again makes the field display it through the new formatter at once.
        field.setValue(spinner.getValue());
    }

    public static void setSpinnerEditable(JSpinner spinner, boolean editable) {
        ((JSpinner.DefaultEditor) spinner.getEditor()).getTextField().setEditable(editable);
    }

    /** The time of day of the spinner's Date value, in milliseconds, to the second. */
    public static int getSecondsMS(JSpinner spinner) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime((Date) spinner.getValue());
        // The date part is ignored and milliseconds dropped, in the default time zone. Example:
        // 14:05:30.250 gives (14*3600 + 5*60 + 30) * 1000 = 50730000.
        int seconds = calendar.get(Calendar.HOUR_OF_DAY) * 3600 + calendar.get(Calendar.MINUTE) * 60
                + calendar.get(Calendar.SECOND);
        return seconds * 1000;
    }

    /** Sets the time of day of the spinner's Date value, as returned by {@link #getSecondsMS}. */
    public static void setSecondsMS(JSpinner spinner, int millis) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime((Date) spinner.getValue());
        // Part seconds are discarded and the date part of the current value kept. Example:
        // 50730999 gives 50730 seconds, so 14:05:30. A value of a day or more gives an hour above
        // 23, which the lenient Calendar carries into the next day.
        int seconds = millis / 1000;
        calendar.set(Calendar.HOUR_OF_DAY, seconds / 3600);
        calendar.set(Calendar.MINUTE, seconds / 60 % 60);
        calendar.set(Calendar.SECOND, seconds % 60);
        calendar.set(Calendar.MILLISECOND, 0);
        spinner.setValue(calendar.getTime());
    }

    /** Replaces the items of the combo; the selected item stays selected if it is among them. */
    public static void setComboBoxItems(JComboBox comboBox, Collection<?> items) {
        Object selected = comboBox.getSelectedItem();
        // The array constructor selects the first item, which is why the selection is set
        // explicitly below; with null, the combo shows no selection.
        DefaultComboBoxModel model = new DefaultComboBoxModel(items.toArray());
        // contains uses equals, so an equal but distinct object counts as present, and the model
        // then selects the old object rather than the one in the new list.
        if (selected == null || !items.contains(selected)) {
            selected = null;
        }
        model.setSelectedItem(selected);
        // The combo gets a new model; listeners that callers added to the old model stay on the
        // old model.
        comboBox.setModel(model);
    }

    public static <T> void setComboBoxDisplayStringGetter(JComboBox comboBox, Getter<T, String> getter) {
        setComboBoxDisplayStringGetter(comboBox, null, getter, null);
    }

    /** Shows each item as the getter's text (nullText for null) and selects items by that text's first letter. */
    public static <T> void setComboBoxDisplayStringGetter(JComboBox comboBox, String nullText, Getter<T, String> getter,
            ImageIcon icon) {
        // The same getter drives both the shown text and key typing, so typed letters match what
        // the user reads rather than each item's toString.
        comboBox.setRenderer(new GettingComboBoxRenderer<T>(nullText, getter, icon));
        comboBox.setKeySelectionManager(new GettingKeySelectionManager<T>(getter));
    }

    // ---------------------------------------------------------------- backgrounds and fonts

    /** The area of the scroll pane that its view does not cover gets the view's background. */
    public static void setScrollPaneDefaultBackground(JScrollPane scrollPane) {
        Component view = scrollPane.getViewport().getView();
        // Read once: a view added or recoloured later does not change the viewport; without a view
        // the panel background is used.
        scrollPane.getViewport().setBackground(view != null ? view.getBackground() : UIManager.getColor("Panel.background"));
    }

    /** Gives the component the background of a panel, e.g. for read-only text. */
    public static void setComponentDefaultBackground(JComponent component) {
        component.setBackground(UIManager.getColor("Panel.background"));
    }

    /** Raises the component's font to at least the size of the look and feel's label font. */
    public static void setMinFont(JComponent component) {
        java.awt.Font labelFont = UIManager.getFont("Label.font");
        java.awt.Font font = component.getFont();
        // Only enlarges; deriveFont(float) keeps the family and style and changes only the size.
        if (labelFont != null && font != null && font.getSize2D() < labelFont.getSize2D()) {
            component.setFont(font.deriveFont(labelFont.getSize2D()));
        }
    }

    public static void markTextFieldValidity(JTextComponent field, boolean valid) {
        // The valid colour comes from the TextField key whatever component is passed, so a text
        // area marked valid gets the text field background.
        field.setBackground(valid ? UIManager.getColor("TextField.background") : INVALID_FIELD_BACKGROUND);
    }

    /**
     * Keeps the label showing "length/maxLength" of the field's text in normalColor, or
     * exceededText in exceededColor once the text is longer than maxLength.
     */
    public static void linkLengthTrackerToTextField(final JTextComponent field, final JLabel label, final int maxLength,
            float fontSize, final Color normalColor, final Color exceededColor, final String exceededText) {
        // maxLength, colours and texts are captured once for the life of the listener.
        label.setFont(label.getFont().deriveFont(fontSize));
        final Runnable update = new Runnable() {
            @Override
            public void run() {
                // Length counts every document character, newlines included. Example: with
                // maxLength 160, 12 characters show "12/160"; 161 show exceededText with 160 as
                // argument {0}, which MessageFormat prints with locale grouping once it reaches
                // 1000.
                int length = field.getDocument().getLength();
                boolean exceeded = length > maxLength;
                label.setForeground(exceeded ? exceededColor : normalColor);
                label.setText(exceeded ? MessageFormat.format(exceededText, maxLength) : length + "/" + maxLength);
            }
        };
        // The listener goes on the document the field has now; if the field later gets a new
        // Document, the label stops following it. It runs on whatever thread changes the document.
        field.getDocument().addDocumentListener(new DocumentListener() {
            @Override
            public void insertUpdate(DocumentEvent e) {
                update.run();
            }

            @Override
            public void removeUpdate(DocumentEvent e) {
                update.run();
            }

            @Override
            public void changedUpdate(DocumentEvent e) {
                update.run();
            }
        });
        // Runs once now so the label shows the count before any edit.
        update.run();
    }

    public static void setToolTipTextWithChildren(Component component, String text) {
        // Recurses through every container, including children that are not JComponents, so each
        // nested JComponent gets the same text.
        if (component instanceof JComponent) {
            ((JComponent) component).setToolTipText(text);
        }
        if (component instanceof Container) {
            for (Component child : ((Container) component).getComponents()) {
                setToolTipTextWithChildren(child, text);
            }
        }
    }

    public static void enableWithChildren(Component component, boolean enable) {
        // Children get the same state, so enabling a panel also enables children that were
        // disabled on their own; their earlier state is not remembered.
        component.setEnabled(enable);
        if (component instanceof Container) {
            for (Component child : ((Container) component).getComponents()) {
                enableWithChildren(child, enable);
            }
        }
    }

    /** Text of the component is never rendered as HTML, whatever it starts with. */
    public static void makeNoHTML(JComponent component) {
        // html.disable is the client property that Swing's basic UI delegates check before
        // rendering text as HTML.
        component.putClientProperty("html.disable", Boolean.TRUE);
    }

    public static String makeBold(String text) {
        // The text is not escaped here; createDialogHeader escapes it before calling.
        return "<html><b>" + text + "</b></html>";
    }

    public static void updateLessMoreTitle(AbstractButton button, boolean detailed) {
        button.setText(detailed ? Strings.LABEL_LESS : Strings.LABEL_MORE);
    }

    // ---------------------------------------------------------------- comparison, dates, time zones

    /** Null first; Comparables by compareTo, anything else by its text. */
    @SuppressWarnings({ "unchecked", "rawtypes" })
    public static int compare(Object o1, Object o2) {
        // Identity first, so two nulls or the same object compare equal.
        if (o1 == o2) {
            return 0;
        }
        if (o1 == null) {
            return -1;
        }
        if (o2 == null) {
            return 1;
        }
        // compareTo is used only when o2 is an instance of o1's class; other pairs fall back to
        // text, so Integer 10 and Long 5 compare as "10" and "5" and 10 comes first. The test
        // depends on argument order: compare(a, b) can use compareTo while compare(b, a) uses text
        // when a's class is a subclass of b's.
        if (o1 instanceof Comparable && o1.getClass().isInstance(o2)) {
            return ((Comparable) o1).compareTo(o2);
        }
        return o1.toString().compareTo(o2.toString());
    }

    public static int compareIgnoreCase(String s1, String s2) {
        // Nulls defer to compare so they still sort first.
        if (s1 == null || s2 == null) {
            return compare(s1, s2);
        }
        return s1.compareToIgnoreCase(s2);
    }

    /** "(GMT+hh:mm) ID", with the zone's current offset. */
    public static String getTimeZoneString(TimeZone tz) {
        // getOffset at the current instant includes any daylight saving in effect now; dividing by
        // 60000 gives whole minutes.
        int offset = tz.getOffset(System.currentTimeMillis()) / 60000;
        // The sign is taken before abs so a negative offset keeps its minus. Example: -12600000 ms
        // gives -210 minutes, shown as (GMT-03:30) followed by the ID.
        char sign = offset < 0 ? '-' : '+';
        offset = Math.abs(offset);
        return String.format("(GMT%c%02d:%02d) %s", sign, offset / 60, offset % 60, tz.getID());
    }

    /**
     * A date whose fields named in the pattern come from original, and all others (e.g. the year
     * of a "MM/dd" pattern, or the time of a date-only one) from the calendar.
     */
    public static Date createDateFromOriginalAndCalendar(Date original, String pattern, Calendar calendar) {
        // Both calendars are clones, so the caller's calendar is never changed and its time zone
        // and fields serve as the base.
        Calendar result = (Calendar) calendar.clone();
        if (pattern == null) {
            result.setTime(original);
            return result.getTime();
        }
        Calendar source = (Calendar) calendar.clone();
        source.setTime(original);
        boolean quoted = false;
        for (char ch : pattern.toCharArray()) {
            // A single quote toggles literal text, so letters between quotes copy nothing; a
            // doubled quote toggles twice and leaves the state as it was.
            if (ch == '\'') {
                quoted = !quoted;
                continue;
            }
            if (quoted) {
                continue;
            }
            // Example: pattern "HH:mm", original read from "09:15", calendar holding some day at
            // 10:42:07 gives that day at 09:15:07 with the calendar's milliseconds. Letters not
            // listed, such as E or z, copy nothing.
            switch (ch) {
            case 'y':
            case 'Y':
            case 'u':
                copyField(source, result, Calendar.YEAR);
                break;
            case 'M':
            case 'L':
                copyField(source, result, Calendar.MONTH);
                break;
            case 'd':
            case 'D':
                // The month is copied together with the day so the day is applied within its own
                // month instead of the base month.
                copyField(source, result, Calendar.MONTH);
                copyField(source, result, Calendar.DAY_OF_MONTH);
                break;
            case 'H':
            case 'k':
            case 'h':
            case 'K':
            // Every hour letter, and the am/pm letter, copies the whole HOUR_OF_DAY, so a 12-hour
            // pattern still brings the afternoon hour across.
            case 'a':
                copyField(source, result, Calendar.HOUR_OF_DAY);
                break;
            case 'm':
                copyField(source, result, Calendar.MINUTE);
                break;
            case 's':
                copyField(source, result, Calendar.SECOND);
                break;
            case 'S':
                copyField(source, result, Calendar.MILLISECOND);
                break;
            default:
                break;
            }
        }
        return result.getTime();
    }

    private static void copyField(Calendar from, Calendar to, int field) {
        // Each letter copies again, so "yyyy" copies the year four times with the same result.
        to.set(field, from.get(field));
    }

    // ---------------------------------------------------------------- windows and the event thread

    /** The window holding the component (itself if it is one), or the shared root frame. */
    public static Window getWindowForComponent(Component component) {
        if (component == null) {
            // The root frame is the shared owner that JOptionPane uses, so the result is never
            // null.
            return JOptionPane.getRootFrame();
        }
        if (component instanceof Window) {
            return (Window) component;
        }
        Window window = SwingUtilities.getWindowAncestor(component);
        return window != null ? window : JOptionPane.getRootFrame();
    }

    /** Shows the frame even when it is hidden or iconified, and brings it to the front. */
    public static void showWindowAnyway(Frame frame) {
        if ((frame.getExtendedState() & Frame.ICONIFIED) != 0) {
            // Clearing only the ICONIFIED bit keeps other state bits. Example: ICONIFIED together
            // with MAXIMIZED_BOTH becomes MAXIMIZED_BOTH.
            frame.setExtendedState(frame.getExtendedState() & ~Frame.ICONIFIED);
        }
        frame.setVisible(true);
        frame.toFront();
    }

    /** Brings the window, and with it the application, in front of other applications' windows. */
    public static void activateApplication(Window window) {
        if (window instanceof Frame && (((Frame) window).getExtendedState() & Frame.ICONIFIED) != 0) {
            ((Frame) window).setExtendedState(((Frame) window).getExtendedState() & ~Frame.ICONIFIED);
        }
        // Always-on-top is turned on just long enough to raise the window and then restored, so a
        // window that was already always-on-top stays so; toFront and requestFocus remain requests
        // the platform may refuse.
        boolean onTop = window.isAlwaysOnTop();
        window.setAlwaysOnTop(true);
        window.toFront();
        window.requestFocus();
        window.setAlwaysOnTop(onTop);
    }

    public static void swingInvokeLater(Runnable runnable) {
        SwingUtilities.invokeLater(runnable);
    }

    /** Runs on the event thread and waits; runs at once when called on it. */
    public static void swingInvokeAndWait(Runnable runnable) {
        // invokeAndWait throws an Error when called on the event thread, so that case runs the
        // task directly.
        if (SwingUtilities.isEventDispatchThread()) {
            runnable.run();
            return;
        }
        try {
            SwingUtilities.invokeAndWait(runnable);
        } catch (InterruptedException e) {
            // The interrupt flag is restored and the method returns without knowing whether the
            // task ran.
            Thread.currentThread().interrupt();
        } catch (InvocationTargetException e) {
            // The task's own unchecked exception or Error is rethrown unwrapped; any other cause
            // is wrapped in a RuntimeException.
            Throwable cause = e.getCause();
            if (cause instanceof RuntimeException) {
                throw (RuntimeException) cause;
            }
            if (cause instanceof Error) {
                throw (Error) cause;
            }
            throw new RuntimeException(cause);
        }
    }

    public static void addAcceleratorForComponent(JComponent component, Action action, KeyStroke keyStroke,
            int condition) {
        // The action's name links the input map to the action map, so two actions with the same
        // name share a key and the later one replaces the first in the action map; an unnamed
        // action is its own key.
        Object key = action.getValue(Action.NAME);
        if (key == null) {
            key = action;
        }
        component.getInputMap(condition).put(keyStroke, key);
        component.getActionMap().put(key, action);
    }

    public static void setDefaultLookAndFeel() {
        try {
            // On failure the current look and feel stays; isAQUA_LAF was computed when this class
            // loaded, so it reflects the look and feel from before this call.
            UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName());
        } catch (Exception e) {
            LOG.warn("Cannot set the system look and feel", e);
        }
    }

    // ---------------------------------------------------------------- errors

    /** The message of the innermost cause that has one, else the class name of the error. */
    public static String getErrorString(Throwable t) {
        if (t == null) {
            return null;
        }
        String message = null;
        // The walk keeps the last non-empty message it sees, so the innermost cause with a message
        // wins. Example: a RuntimeException "Save failed" caused by an IOException "Disk full"
        // gives "Disk full".
        for (Throwable c = t; c != null; c = c.getCause() == c ? null : c.getCause()) {
            if (c.getMessage() != null && !c.getMessage().isEmpty()) {
                message = c.getLocalizedMessage();
            }
        }
        // With no message anywhere the outermost class name is returned. Example: new
        // IllegalStateException() gives "java.lang.IllegalStateException".
        return message != null ? message : t.getClass().getName();
    }

    public static void showErrorMessage(Component parent, String message) {
        Five9OptionPane.showOptionDialog(parent, message, UIManager.getString("OptionPane.messageDialogTitle"),
                JOptionPane.DEFAULT_OPTION, JOptionPane.ERROR_MESSAGE, null, null, null, true, false);
    }

    public static void displayError(Component parent, String header, Throwable t, boolean modal) {
        displayError(parent, header, t, THROWABLE_TO_STRING_GETTER, modal, false);
    }

    public static void displayError(Component parent, String header, Throwable t,
            Getter<Throwable, String> errorStringGetter, boolean modal, boolean centerAndOnTop) {
        // The full error, stack trace included, goes to the log; the dialog shows only the
        // getter's text.
        LOG.error(header, t);
        // prefixForHeader is false here, so the header appears only as the dialog title.
        displayError(parent, header, errorStringGetter.get(t), modal, centerAndOnTop, false);
    }

    public static void displayError(Component parent, String header, String message, boolean modal) {
        displayError(parent, header, message, modal, false, false);
    }

    /**
     * Error dialog titled with the header; with prefixForHeader the message also begins with the
     * header.
     */
    public static void displayError(Component parent, String header, String message, boolean modal,
            boolean centerAndOnTop, boolean prefixForHeader) {
        // A null message shows as empty text, and the prefix is added only for a non-null header.
        // Example: header "Save" and message "Disk full" give "Save: Disk full".
        String text = message == null ? "" : message;
        if (prefixForHeader && header != null) {
            text = header + ": " + text;
        }
        Five9OptionPane.showOptionDialog(parent, text, header, JOptionPane.DEFAULT_OPTION, JOptionPane.ERROR_MESSAGE,
                null, null, null, modal, centerAndOnTop);
    }

    // ---------------------------------------------------------------- export

    /**
     * Writes the model to the file as comma separated values: the column names, then one line a
     * row; dates in the default date-time format. With showResult a message tells how many records
     * were written.
     */
    public static void exportTableModel(TableModel model, File file, Component parent, boolean showResult)
            throws IOException {
        // A new date-time format in the default locale is made for each call.
        DateFormat dateFormat = DateFormat.getDateTimeInstance();
        // The file is truncated if it exists and written as UTF-8 without a byte order mark; on
        // IOException the writer is still closed, the exception propagates and no result message
        // is shown.
        try (Writer out = new OutputStreamWriter(new FileOutputStream(file), StandardCharsets.UTF_8)) {
            StringBuilder line = new StringBuilder();
            for (int col = 0; col < model.getColumnCount(); col++) {
                appendCSVValue(line, col, model.getColumnName(col));
            }
            // Lines end in CR LF, the CSV line break of RFC 4180.
            out.write(line.append("\r\n").toString());
            for (int row = 0; row < model.getRowCount(); row++) {
                line.setLength(0);
                for (int col = 0; col < model.getColumnCount(); col++) {
                    Object value = model.getValueAt(row, col);
                    appendCSVValue(line, col, value instanceof Date ? dateFormat.format((Date) value)
                            : value == null ? "" : value.toString());
                }
                out.write(line.append("\r\n").toString());
            }
        }
        if (showResult) {
            // The count is the model's row count, so the header line is not included.
            Five9OptionPane.showMessageDialog(parent,
                    MessageFormat.format(MessageConstants.MSG_RECORD_EXPORTED, model.getRowCount(), file.getPath()));
        }
    }

    private static void appendCSVValue(StringBuilder line, int col, String value) {
        // A comma precedes every value but the first, so a row of n columns always has n - 1
        // commas, even when values are empty.
        if (col > 0) {
            line.append(',');
        }
        // Values holding a comma, quote, CR or LF are quoted and their quotes doubled. Example:
        // say "hi", ok is written as "say ""hi"", ok"; spaces are kept as they are.
        if (value.indexOf(',') >= 0 || value.indexOf('"') >= 0 || value.indexOf('\n') >= 0
                || value.indexOf('\r') >= 0) {
            line.append('"').append(value.replace("\"", "\"\"")).append('"');
        } else {
            line.append(value);
        }
    }
}
