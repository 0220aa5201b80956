/*
 * Deprecated panel that stacks a header label, a scrolling list and a row of buttons in a
 * GridBagLayout, one per row. Buttons are made from the given names and stored in a map by action
 * command. Every button reports to this panel, which forwards each click to the listeners
 * registered through addActionListener, in the order they were added. The list model sorts its
 * entries alphabetically unless the caller passes false for alphabetize.
 */
package com.syratec.ui;

import java.awt.FlowLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.Map;

import javax.swing.DefaultListModel;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSeparator;

@Deprecated
public class ActionableListPanel extends JPanel implements ActionListener {
    /**
     * Outer spacing for the header row; SMALL_INSETS keeps the list and button rows closer
     * together vertically.
     */
    public static final Insets INSETS = new Insets(7, 7, 7, 7);
    public static final Insets SMALL_INSETS = new Insets(2, 7, 2, 7);

    /**
     * Buttons used when only a header is given; pass another array to change them.
     */
    public static final String[] DEFAULT_BUTTON_NAMES = new String[] {
            com.syratec.constants.client.UIConstants.BUTTON_ADD,
            com.syratec.constants.client.UIConstants.BUTTON_REMOVE };

    /**
     * Public and mutable; it is the model the list was built with in initPanel.
     */
    public DefaultListModel listModel = null;
    public JList list = null;
    Map<String, JButton> buttons = null;

    /**
     * Created lazily by addActionListener; while it is null, actionPerformed does nothing.
     */
    protected LinkedList actionListeners = null;

    public ActionableListPanel(final String headerText) {
        this(headerText, DEFAULT_BUTTON_NAMES);
    }

    public ActionableListPanel(final String headerText, final String[] buttonNames) {
        this(headerText, buttonNames, true);
    }

    public ActionableListPanel(final String headerText, final String[] buttonNames, boolean alphabetize) {
        initPanel(headerText, buttonNames, alphabetize);
    }

    /**
     * Rows use gridy 0, 1 and 2, and only the list row gets weighty 1.0, so extra height goes to
     * the list while the label and buttons keep their preferred heights. The constraints object is
     * reused and changed between rows; each setConstraints call stores its own copy, so later
     * changes leave rows already added alone.
     */
    protected void initPanel(String headerText, String[] buttonNames, final boolean alphabetize) {
        GridBagLayout gridBag = new GridBagLayout();
        GridBagConstraints constraints = new GridBagConstraints();
        setLayout(gridBag);

        // label
        constraints.gridx = 0;
        constraints.gridy = 0;
        constraints.weightx = 1.0;
        constraints.insets = INSETS;
        constraints.anchor = GridBagConstraints.NORTH;
        constraints.fill = GridBagConstraints.HORIZONTAL;
        JLabel headerLabel = new JLabel(headerText);
        gridBag.setConstraints(headerLabel, constraints);
        add(headerLabel);

        // list
        constraints.gridy++;
        constraints.weighty = 1.0;
        constraints.insets = SMALL_INSETS;
        constraints.fill = GridBagConstraints.BOTH;
        constraints.anchor = GridBagConstraints.NORTH;

        if (alphabetize) {
            listModel = new AlphabeticalListModel();
        } else {
            listModel = new DefaultListModel();
        }
        list = UIUtils.createList(listModel);
        JScrollPane scrollPane = new JScrollPane(list);
        gridBag.setConstraints(scrollPane, constraints);
        add(scrollPane);

        // button panel
        constraints.gridy++;
        constraints.weighty = 0.0;
        constraints.fill = GridBagConstraints.HORIZONTAL;
        constraints.anchor = GridBagConstraints.SOUTH;

        // now handle arbitrary number of buttons:
        JPanel buttonPanel;

        // A null or empty name array leaves out the button row altogether.
        if (buttonNames != null && buttonNames.length > 0) {
            buttonPanel = new JPanel(new FlowLayout(FlowLayout.LEADING));
            JButton button;

            for (int i = 0; i < buttonNames.length; i++) {
                // A null entry becomes a separator, e.g. {ADD, null, REMOVE} gives Add, a
                // separator, then Remove.
                if (buttonNames[i] == null) {
                    buttonPanel.add(new JSeparator());
                } else {
                    button = new JButton(buttonNames[i]);
                    buttonPanel.add(button);

                    addButton(button);
                }
            }
            gridBag.setConstraints(buttonPanel, constraints);
            add(buttonPanel);
        }
    }

    /**
     * Listeners are only added, never removed, and a listener added twice is called twice.
     */
    public synchronized void addActionListener(ActionListener listener) {
        if (actionListeners == null) {
            actionListeners = new LinkedList();
        }
        actionListeners.add(listener);
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        if (actionListeners != null) {
            for (int i = 0; i < actionListeners.size(); i++) {
                ActionListener listener = (ActionListener) actionListeners.get(i);
                listener.actionPerformed(e);
            }
        }
    }

    public JList getList() {
        return list;
    }

    /**
     * Only the field changes; the scroll pane keeps showing the list built in initPanel.
     */
    public void setList(JList list) {
        this.list = list;
    }

    /**
     * Looks up by action command, which for these buttons is the button text unless it was set
     * otherwise.
     */
    public JButton getButton(String actionCommand) {
        return buttons.get(actionCommand);
    }

    /**
     * When two names are equal, the later button replaces the earlier one in the map, though both
     * still notify this panel.
     */
    private void addButton(JButton btn) {
        if (buttons == null) {
            buttons = new HashMap();
        }
        buttons.put(btn.getActionCommand(), btn);
        btn.addActionListener(this);
    }
}
