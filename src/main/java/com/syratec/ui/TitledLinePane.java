/*
 * Section heading: a label on the left and a horizontal separator filling the rest of the row,
 * pushed toward the bottom by glue above it. A null title hides the label, so only the line shows.
 */
package com.syratec.ui;

import java.awt.BorderLayout;
import java.awt.Color;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JSeparator;
import javax.swing.UIManager;

@SuppressWarnings("serial")
public class TitledLinePane extends JPanel {
  private final JLabel label;

  public TitledLinePane() {
    this(null);
  }
  
  public TitledLinePane(String title) {
    this(title, null);
  }
  
  public TitledLinePane(String title, Color color) {
    // The 7-pixel horizontal gap separates the label from the line.
    setLayout(new BorderLayout(7, 0));
    
    label = new JLabel();
    
    if (color != null)
      label.setForeground(color);
    
    add(label, BorderLayout.WEST);
    setText(title);

    JPanel line = new JPanel();
    line.setLayout(new BoxLayout(line, BoxLayout.Y_AXIS));
    line.add(Box.createVerticalGlue());
    line.add(new JSeparator());
    add(line, BorderLayout.CENTER);    
  }
  
  public void setText(String value) {    
    label.setText(value);
    label.setVisible(value != null);
  }
  
  public static TitledLinePane createHighlighted(String title) {
    // Uses the look-and-feel colour for titled-border text, so the heading matches TitledBorder
    // titles.
    return new TitledLinePane(title, UIManager.getColor("TitledBorder.titleColor"));  
  }
  
}
