/*
 * Draws each PhoneBoxValue as one list row of icon, number and hint, using a single panel that is
 * reused for every row. Because of that reuse, getListCellRendererComponent resets all three
 * labels and the colors on every call. Numbers are converted from E.164 to the local form when a
 * converter is set, and the hint uses the list's foreground at half alpha.
 */
package com.syratec.ui.phonebox;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.ListCellRenderer;

/**
 * default PhoneBox renderer
 * 
 */
class PhoneBoxValueRenderer extends JPanel implements ListCellRenderer {
   private static final long serialVersionUID = 1L;

   private final JLabel icon;
   private final JLabel text;
   private final JLabel hint;

   /**
    * May be null; the number is then shown as stored.
    */
   private final PhoneNumberConverter converter; // local phone numbers converter

   /**
    * constructor
    */
   public PhoneBoxValueRenderer(PhoneNumberConverter converter) {
      // Shows the icon column by default.
      this(true, converter);
   }

   public PhoneBoxValueRenderer(boolean withIcon, PhoneNumberConverter converter) {

      setOpaque(true);
      icon = new JLabel();
      text = new JLabel();
      hint = new JLabel();

      this.converter = converter;

      // A sample label's height fixes the row height; widths of 1 keep text length from driving
      // the layout, so the columns are sized by weightx alone.
      int preferredHeight = new JLabel("PING").getPreferredSize().height;
      text.setPreferredSize(new Dimension(1, preferredHeight));
      hint.setPreferredSize(new Dimension(1, preferredHeight));
      icon.setPreferredSize(new Dimension(16, 16));

      // add components
      setLayout(new GridBagLayout());
      GridBagConstraints c = new GridBagConstraints();
      c.fill = GridBagConstraints.BOTH;
      c.insets = new Insets(2, 4, 2, 0);
      add(icon, c);
      // Of any spare width the number gets 3 parts and the hint 2, e.g. 100 extra pixels split 60
      // and 40; the icon has weight 0 and stays 16 wide.
      c.weightx = 3;
      add(text, c);
      c.weightx = 2;
      c.ipadx = 0;
      add(hint, c);

      // GridBagLayout skips invisible components, so a hidden icon leaves no empty column.
      if (!withIcon) {
         icon.setVisible(false);
      }
   }

   @Override
   public Component getListCellRendererComponent(JList list, Object obj, int index, boolean isSelected, boolean cellHasFocus) {
      PhoneBoxValue value = (PhoneBoxValue) obj;

      // A null value clears the labels so content from the previously rendered row does not carry
      // over.
      if (value != null) {
         text.setText(converter != null ? converter.E164ToLocalized(value.getText()) : value.getText());
         hint.setText(value.getHint());
         icon.setIcon(value.getIcon());
      }
      else {
         text.setText("");
         hint.setText("");
         icon.setIcon(null);
      }

      // set colors
      Color bg = isSelected ? list.getSelectionBackground() : list.getBackground();
      Color fg = isSelected ? list.getSelectionForeground() : list.getForeground();

      setBackground(bg);
      setForeground(fg);

      text.setBackground(bg);
      text.setForeground(fg);

      hint.setBackground(bg);
      // half-transparent text for hint
      hint.setForeground(new Color(fg.getRed(), fg.getGreen(), fg.getBlue(), 128));

      setEnabled(list.isEnabled());
      setFont(list.getFont());
      setComponentOrientation(list.getComponentOrientation());

      return this;
   }

}
