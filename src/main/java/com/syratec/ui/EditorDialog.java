/*
 * Frame that hosts a caller-filled content panel above right-aligned OK and Cancel buttons. OK
 * asks the listener's apply and closes only if it returns true; Cancel and the window's close
 * control just dispose. Each disposal then raises windowClosed, which is where the listener's
 * closed callback runs, so closed follows all three ways out.
 */
package com.syratec.ui;

import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JPanel;

public class EditorDialog extends JFrame {

	private static final long serialVersionUID = 7198292456849293819L;

    private JPanel contentPanel;
    private JPanel buttonsPanel;
    private JButton okButton;
    private JButton cancelButton;
    /**
     * Optional single callback; while it is null, OK closes at once and closing notifies no one.
     */
    private EditorDialogListener listener = null;
    
	public EditorDialog() {
		init();
	}

	public EditorDialog(String title) {
		super(title);
		init();
	}
	
	public Container getContent() {
        return contentPanel;
    }
	
	public void setListener(EditorDialogListener listener) {
		this.listener = listener;
	}

	private void init() {

        addWindowListener(new WindowAdapter() {
            public void windowClosing(WindowEvent e) {
                // Disposing here, rather than relying on JFrame's default of hiding, is what makes
                // windowClosed fire for the close control.
                dispose();
            }
            public void windowClosed(WindowEvent event) {
            	if (listener == null) {
            		return;
            	}
            	listener.closed();
            }
        });
        
        setLayout(new BorderLayout());

        contentPanel = new JPanel();
        // No bottom padding, since the buttons panel below adds its own 7-pixel vertical gap.
        contentPanel.setBorder(BorderFactory.createEmptyBorder(7,
                7, 0, 7));
        add(contentPanel, BorderLayout.CENTER);

        buttonsPanel = new JPanel();
        add(buttonsPanel, BorderLayout.SOUTH);
        buttonsPanel.setLayout(new FlowLayout(FlowLayout.RIGHT, 7,
                7));

        okButton = new JButton(Strings.OK_TITLE);
        buttonsPanel.add(okButton);
        okButton.addActionListener(new ButtonListener(true));

        cancelButton = new JButton(Strings.CANCEL_TITLE);
        buttonsPanel.add(cancelButton);
        cancelButton.addActionListener(new ButtonListener(false));
        
        // Enter in the frame triggers OK and thus apply.
        getRootPane().setDefaultButton(okButton);
        UIUtils.justifyComponentsDimensions(okButton, cancelButton);
    }
	
    private class ButtonListener implements ActionListener {

        private boolean ok;

        public ButtonListener(boolean ok) {
            this.ok = ok;
        }

        public void actionPerformed(ActionEvent e) {
            // An apply that returns false keeps the frame open; Cancel never calls apply.
            if (this.ok && listener != null) {
                if (!listener.apply()) {
                    return;
                }
            }
            dispose();
        }
    }
}
