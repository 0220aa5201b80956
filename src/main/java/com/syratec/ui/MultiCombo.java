/*
 * A read-only text field and an arrow button that open a popup list where several items can be
 * selected at once; the selection is shown as text in the field. Clicking the field or the button
 * calls showPopup, which sizes the popup to the list. Each selection change, resize or key pick
 * runs updateText, which converts each selected item to text through the Getter, joins the pieces
 * and shortens the result to the field's width. The caller supplies the list model, and getModel
 * and getSelectionModel expose it.
 */
package com.syratec.ui;

import static com.syratec.constants.client.UIConstants.BUTTON_THREE_DOT_STRING;

import com.syratec.ui.nt.Strings;
import com.syratec.util.Getter;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.LayoutManager;
import java.awt.SystemColor;
import java.awt.event.ActionEvent;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.AbstractAction;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.ListCellRenderer;
import javax.swing.ListModel;
import javax.swing.ListSelectionModel;
import javax.swing.ScrollPaneConstants;
import javax.swing.UIManager;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.plaf.basic.BasicArrowButton;

/**
 * Component that allows to select multiple items in combo box. Those items are presented using
 * textual representation
 * 
 * @param <TItem> type of the list items
 */
public class MultiCombo<TItem> extends JPanel {

  /**
   * Row count behind the list's scrollable viewport height, which showPopup uses to decide whether
   * a scrollbar is needed.
   */
  private static final int PREFFERED_VISIBLE_COUNT = 10;

  /**
   * Shows the joined selection only; createTextField makes it non-editable.
   */
  private final JTextField text;
  private final BasicArrowButton button;
  private final JPopupMenu popup;
  private final JList list;
  private final JScrollPane scroll;
  /**
   * Turns an item into its text for the field, key search and the default renderer.
   */
  private final Getter<TItem, String> valueTtranslator;

  @SuppressWarnings("unchecked")
  public MultiCombo(
    ListModel dataModel,
    Getter<TItem, String> valueTranslator,
    ListCellRenderer renderer
  ) {
    // Components are built first so the listeners and layout below can refer to the final fields.
    text = createTextField();
    button = new BasicArrowButton(BasicArrowButton.SOUTH);
    popup = new JPopupMenu();
    list = new JList();
    scroll = createScroll(list);

    this.valueTtranslator = valueTranslator;
    LayoutManager m = new GridBagLayout();

    setLayout(m);
    GridBagConstraints c = new GridBagConstraints();
    c.gridy = 0;

    c.fill = GridBagConstraints.BOTH;
    c.weightx = 1.0d;

    add(text, c);

    // weightx 0 keeps the button at its natural width while the text field takes the extra space.
    c.weightx = 0.0d;
    add(button, c);
    button.setAction(new AbstractAction(BUTTON_THREE_DOT_STRING) {
      public void actionPerformed(ActionEvent e) {
        showPopup();
      }
    });

    this.configureTextField();

    list.setModel(dataModel);

    list.setVisibleRowCount(PREFFERED_VISIBLE_COUNT);
    list.addListSelectionListener(new ListListener());
    // With no renderer given, items are drawn through the same translator used for the field text.
    list.setCellRenderer((renderer == null ? new GettingComboBoxRenderer<TItem>(
      valueTtranslator
    ) : renderer));
    popup.setBorder(UIUtils.createLineBorder());

    popup.add(scroll);
  }

  public MultiCombo(ListModel dataModel, Getter<TItem, String> valueTranslator) {
    this(dataModel, valueTranslator, null);
  }

  public void setVisibleRowCount(int count) {
    this.list.setVisibleRowCount(count);
  }

  public ListSelectionModel getSelectionModel() {
    return list.getSelectionModel();
  }

  @SuppressWarnings("unchecked")
  public ListModel getModel() {
    return list.getModel();
  }

  public Object[] getSelectedValues() {
    return list.getSelectedValues();
  }

  /**
   * Enabling the panel does not reach its children, so the field and button are set here;
   * showPopup checks the field's state.
   */
  @Override
  public void setEnabled(boolean enabled) {
    super.setEnabled(enabled);
    text.setEnabled(enabled);
    button.setEnabled(enabled);
  }

  /**
   * Adds some functionallity to text field. Like popup showing when text field is clicked, etc.
   */
  private void configureTextField() {

    text.addMouseListener(new MouseAdapter() {
      @Override
      public void mouseClicked(MouseEvent e) {
        showPopup();
      }
    });

    // updateText fits the text to the current width, so it must run again after a resize.
    text.addComponentListener(new ComponentAdapter() {
      @Override
      public void componentResized(ComponentEvent e) {
        updateText();
      }
    });

    // Selection item in list depending on pressed key
    text.addKeyListener(new KeyAdapter() {
      @Override
      public void keyTyped(KeyEvent e) {
        selectItemForKey(e.getKeyChar());
      }
    });

    text.setFocusable(true);
    text.addFocusListener(new FocusListener() {
      public void focusGained(FocusEvent e) {
        text.setForeground(UIManager.getColor("ComboBox.selectionForeground"));
        text.setBackground(UIManager.getColor("ComboBox.selectionBackground"));
      }

      public void focusLost(FocusEvent e) {
        text.setForeground(UIManager.getColor("ComboBox.foreground"));
        text.setBackground(UIManager.getColor("ComboBox.background"));
      }
    });

    // The panel passes focus to the text field, where the focus colors are applied.
    setFocusable(true);
    addFocusListener(new FocusListener() {
      public void focusGained(FocusEvent e) {
        text.requestFocusInWindow();
      }

      public void focusLost(FocusEvent e) {
      }
    });
  }

  /**
   * Selects item which starts with pressed key
   * 
   * @param key pressed character
   */
  private void selectItemForKey(char key) {
    // Case-sensitive match on the typed character only; setSelectedIndex replaces any multiple
    // selection with that one item.
    String keyString = String.valueOf(key);
    for (int i = 0; i < list.getModel().getSize(); i++) {
      TItem item = (TItem) list.getModel().getElementAt(i);
      if (valueTtranslator.get(item).startsWith(keyString)) {
        list.setSelectedIndex(i);
        updateText();
        return;
      }
    }
  }

  /**
   * Shows popup menu with available items. Correctly calculates size of popup and adds
   * vertical scrollbar if item count is big
   */
  private void showPopup() {
    if (!text.isEnabled()) {
      return;
    }

    // Takes the larger of preferred and actual width, since the bar may not have been laid out
    // yet.
    int scrollBarWidth = Math.max(
      scroll.getVerticalScrollBar().getPreferredSize().width,
      scroll.getVerticalScrollBar().getWidth()
    );

    Dimension listPreffered = list.getPreferredSize();
    Dimension listScrollable = list.getPreferredScrollableViewportSize();

    Dimension popupSize = new Dimension();

    // If the whole list is shorter than the viewport for the visible row count, the popup fits the
    // list exactly; otherwise it is viewport-high with a scrollbar. Width is never less than field
    // plus button, such as 150 + 16 = 166 pixels for a narrow list.
    if (listPreffered.height < listScrollable.height) {
      // Don't show vertical scrollbar
      scroll.setVerticalScrollBarPolicy(ScrollPaneConstants.VERTICAL_SCROLLBAR_NEVER);
      popupSize.width = Math.max(
        text.getWidth() + button.getWidth(),
        listPreffered.width
      );
      popupSize.height = listPreffered.height;
    } else {
      // Show vertical scrollbar
      scroll.setVerticalScrollBarPolicy(ScrollPaneConstants.VERTICAL_SCROLLBAR_ALWAYS);
      popupSize.width = Math.max(
        text.getWidth() + button.getWidth(),
        listPreffered.width + scrollBarWidth
      );
      popupSize.height = listScrollable.height;
    }
    popup.setPopupSize(popupSize);
    // Opens directly below the text field, aligned with its left edge.
    popup.show(text, 0, text.getHeight());

    // Fix scroll speed
    if (list.getCellBounds(0, 0) != null) {
      // One scroll step equals the first row's height; skipped when the list is empty.
      scroll.getVerticalScrollBar().setUnitIncrement(
        list.getCellBounds(0, 0).height
      );
    }
  }

  /**
   * Updates text in text field from list selection
   */
  private void updateText() {
    // Joins selected items in list order with Strings.TEXT_SEMICOLON between them, then
    // UIUtils.adjustStringWidth fits the result to the field width.
    StringBuilder str = new StringBuilder();
    boolean first = true;
    for (Object o : list.getSelectedValues()) {
      if (first) {
        first = false;
      } else {
        str.append(Strings.TEXT_SEMICOLON);
      }

      TItem item = (TItem) o;
      str.append(valueTtranslator.get(item));
    }
    text.setText(UIUtils.adjustStringWidth(text, str.toString(), text.getWidth()));
  }

  private static JTextField createTextField() {
    JTextField f = new JTextField();
    f.setEditable(false);
    f.setBackground(SystemColor.window);
    // Minimum size is pinned to the empty field's preferred size so GridBagLayout cannot shrink it
    // below that.
    f.setMinimumSize(f.getPreferredSize());
    return f;
  }

  private static JScrollPane createScroll(JList list) {
    // Both scrollbars start off; showPopup sets the vertical policy each time it opens.
    JScrollPane scroll = new JScrollPane(
      list,
      ScrollPaneConstants.VERTICAL_SCROLLBAR_NEVER,
      ScrollPaneConstants.HORIZONTAL_SCROLLBAR_NEVER
    );

    scroll.setFocusable(false);
    scroll.getVerticalScrollBar().setFocusable(false);
    scroll.setBorder(null);
    return scroll;
  }

  /**
   * Any change to the list selection, from the mouse or from selectItemForKey, refreshes the field
   * text.
   */
  private final class ListListener implements ListSelectionListener {
    public void valueChanged(ListSelectionEvent e) {
      updateText();
    }
  }
}
