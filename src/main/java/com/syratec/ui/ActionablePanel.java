/*
 * Lays out a header label, any component inside a scroll pane, and an optional row of buttons with
 * BorderLayout at north, center and south. Every button notifies this panel, which passes each
 * event on to the listeners added through addActionListener. Listeners can tell buttons apart by
 * the event's action command, which defaults to the label. Unlike ActionablePanelBase, it takes
 * button labels rather than Action objects.
 */
package com.syratec.ui;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.LinkedList;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSeparator;
import javax.swing.border.EmptyBorder;

public class ActionablePanel extends JPanel implements ActionListener {
    public static final String[] DEFAULT_BUTTON_NAMES = new String[] {
            com.syratec.constants.client.UIConstants.BUTTON_ADD,
            com.syratec.constants.client.UIConstants.BUTTON_REMOVE };

    protected List<ActionListener> actionListeners = null;
    /**
     * Stays null when no button names are given, so getButtonsPanel returns null in that case.
     */
    private JPanel buttonsPanel = null;

    public ActionablePanel(String headerText, Component comp) {
        this(headerText, comp, DEFAULT_BUTTON_NAMES);
    }

    public ActionablePanel(final String headerText, final Component comp, final Object[] buttonNames) {
        initPanel(headerText, comp, buttonNames);
    }

    public JPanel getButtonsPanel() {
        return buttonsPanel;
    }

    protected void initPanel(String headerText, Component comp, final Object[] buttonNames) {
        setLayout(new BorderLayout());
        setBorder(new EmptyBorder(UIConstants.INSETS));
        add(BorderLayout.NORTH, new JLabel(headerText));
        
        JScrollPane scrollPane = new JScrollPane(comp);
        // A fixed 100 by 100 preferred size keeps the panel's preferred size from growing with the
        // wrapped component; the scroll bars cover the rest.
        scrollPane.setPreferredSize(new Dimension(100, 100));
        UIUtils.setScrollPaneDefaultBackground(scrollPane);
        add(BorderLayout.CENTER, scrollPane);

        createButtonsPanel(buttonNames);
    }

    private void createButtonsPanel(Object[] buttonNames) {
        if (buttonNames != null && buttonNames.length > 0) {
            buttonsPanel = new JPanel(new FlowLayout(FlowLayout.LEADING));

            // Labels come from toString of each entry; a null entry adds a separator instead.
            for (Object name : buttonNames) {
                if (name == null) {
                    buttonsPanel.add(new JSeparator());
                } else {
                    JButton button = new JButton(name.toString());
                    button.addActionListener(this);
                    buttonsPanel.add(button);
                }
            }
            add(BorderLayout.SOUTH, buttonsPanel);
        }
    }

    /**
     * The list is created lazily; listeners are called in the order added and are never removed.
     */
    public synchronized void addActionListener(ActionListener listener) {
        if (actionListeners == null) {
            actionListeners = new LinkedList<ActionListener>();
        }
        actionListeners.add(listener);
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        if (actionListeners != null) {
            for (ActionListener listener : actionListeners) {
                listener.actionPerformed(e);
            }
        }
    }
}
