/*
 * Shows a read-only message in a panel with a dark line border around inner padding, on a pale
 * yellow background. The text area is non-opaque so the panel's background shows through it, and
 * setText replaces the whole message.
 */
package com.syratec.ui;

import java.awt.BorderLayout;
import java.awt.Color;

import javax.swing.BorderFactory;
import javax.swing.JPanel;
import javax.swing.JTextArea;
import javax.swing.border.Border;

/**
 * MessagePane presents info message.
 */
public class MessagePane extends JPanel {

    private final static Color BORDER_COLOR = Color.DARK_GRAY;
    private final static Color BACKGROUND_COLOR = new Color(255, 255, 165);

    private final JTextArea textArea;

    public MessagePane() {
        // Starts with a null message.
        this(null);
    }

    public MessagePane(String message) {

        setLayout(new BorderLayout());
        final Border lineBorder = BorderFactory.createLineBorder(BORDER_COLOR);
        final Border padBorder = UIUtils.createPadBorder();
        final Border border = BorderFactory.createCompoundBorder(lineBorder, padBorder);
        setBorder(border);
        setBackground(BACKGROUND_COLOR);

        textArea = UIUtils.createTextArea();
        textArea.setEditable(false);
        // Without this, the text area would paint its own background over the yellow.
        textArea.setOpaque(false);
        add(textArea);

        setText(message);

    }

    public void setText(String text) {
        textArea.setText(text);
    }

}
