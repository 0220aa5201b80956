/*
 * Builds the layout shared by the actionable panels: an optional header label, the subclass's
 * component in a scroll pane that takes all spare space, and a row of buttons made from Actions.
 * Subclasses must have getComponent ready before calling initPanel, since initPanel calls it once
 * to build the scroll pane. Buttons are mapped to their Actions for getButton and passed to
 * UIUtils.justifyComponentsDimensions. The button row updates its own preferred height when its
 * buttons wrap onto more rows.
 */
package com.syratec.ui;

import com.google.common.annotations.VisibleForTesting;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;
import java.util.HashMap;
import java.util.Map;

import javax.swing.Action;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSeparator;
import javax.swing.SwingUtilities;

import lombok.Getter;

public abstract class ActionablePanelBase extends JPanel {
    /**
     * Vertical gaps: FIRST_INSETS below the header, INSETS around the scroll pane when a header is
     * shown, and LAST_INSETS above the buttons.
     */
    private static final Insets FIRST_INSETS = new Insets(0, 0, 3, 0);
    private static final Insets INSETS = new Insets(3, 0, 3, 0);
    private static final Insets LAST_INSETS = new Insets(3, 0, 0, 0);

    private final JPanel buttonsPanel = new JPanel(new FlowLayout(FlowLayout.LEADING));
    /**
     * Filled by createButtonsPanel and keyed by Action, so getButton finds the button made for a
     * given Action.
     */
    private final Map<Action, JButton> buttons = new HashMap<Action, JButton>();

    @Getter
    @VisibleForTesting
    private JLabel headerLable;

    public JPanel getButtonsPanel() {
        return buttonsPanel;
    }

    /**
     * Takes FlowLayout alignment constants such as FlowLayout.CENTER; the change shows at the next
     * layout of the button row.
     */
    public void setButtonJustify(int align) {
        FlowLayout layout = (FlowLayout) buttonsPanel.getLayout();
        layout.setAlignment(align);
    }

    public JButton getButton(Action action) {
        return buttons.get(action);
    }

    protected abstract Component getComponent();

    protected final void initPanel(String headerText, Action... actions) {
        initPanel(headerText, false, actions);
    }

    /**
     * Does nothing when the panel was built without header text, since no label exists then.
     */
    public void updateHeader(String header) {
        if (headerLable != null) {
            headerLable.setText(header);
        }
    }

    /**
     * gridwidth REMAINDER puts each added component on its own row, so the header, scroll pane and
     * buttons stack top to bottom. Only the scroll pane has nonzero weights, so it takes all extra
     * space. Each add copies the constraints, which is why c can be changed between adds.
     */
    protected final void initPanel(String headerText, boolean useCompPrefSize, Action... actions) {
        setLayout(new GridBagLayout());

        GridBagConstraints c = new GridBagConstraints();
        c.anchor = GridBagConstraints.FIRST_LINE_START;
        c.gridwidth = GridBagConstraints.REMAINDER;

        if (headerText != null) {
            c.insets = FIRST_INSETS;
            c.fill = GridBagConstraints.NONE;

            headerLable = new JLabel(headerText);
            add(headerLable, c);
            // Without a header, the scroll pane keeps the default zero insets.
            c.insets = INSETS;
        }
        c.fill = GridBagConstraints.BOTH;
        c.weightx = 1.0;
        c.weighty = 1.0;
        Component component = getComponent();
        JScrollPane scrollPane = new JScrollPane(component);
        scrollPane.setMinimumSize(new Dimension(100, 100));

        // Adds 7 pixels each way to the component's own preferred size, e.g. 200 by 150 becomes
        // 207 by 157.
        if (useCompPrefSize) {
            Dimension dimension = component.getPreferredSize();
            dimension.height += 7;
            dimension.width += 7;
            scrollPane.setPreferredSize(dimension);
        } else {
            scrollPane.setPreferredSize(new Dimension(100, 100));
        }
        UIUtils.setScrollPaneDefaultBackground(scrollPane);

        add(scrollPane, c);

        createButtonsPanel(actions);
        c.insets = LAST_INSETS;
        // Zero weights keep the button row at its preferred size, which the resize listener below
        // keeps up to date.
        c.weighty = 0;
        c.weightx = 0;
        add(buttonsPanel, c);
    }

    private void createButtonsPanel(Action... actions) {
        // A null Action adds a separator and no map entry.
        for (Action action : actions) {
            if (action == null) {
                buttonsPanel.add(new JSeparator());
            } else {
                JButton button = new JButton(action);
                buttonsPanel.add(button);
                buttons.put(action, button);
            }
        }
        // Counts only buttons, so with no Actions the gaps are zeroed and the row adds no gap
        // space of its own.
        if (buttons.size() == 0) {
            FlowLayout layout = (FlowLayout) buttonsPanel.getLayout();
            layout.setVgap(0);
            layout.setHgap(0);
        }

        UIUtils.justifyComponentsDimensions(buttons.values().toArray(new Component[buttons.values().size()]));

        // keep the preferred height in line with the wrapped rows of buttons
        final Container target = buttonsPanel;
        buttonsPanel.addComponentListener(new ComponentAdapter() {
            public void componentResized(ComponentEvent e) {
                // FlowLayout's preferred size assumes a single row, so this finds the bottom edge
                // of the lowest child. For example, buttons ending at y 60 with a vgap of 5 give a
                // preferred height of 70.
                final int vgap = ((FlowLayout) target.getLayout()).getVgap();
                int nmembers = target.getComponentCount();
                int height = 0;
                for (int i = 0; i < nmembers; i++) {
                    Component member = target.getComponent(i);
                    height = Math.max(height, member.getY() + member.getHeight());
                }
                final int fheight = height;
                // Runs later on the event thread, outside this resize notification; the parent's
                // doLayout then applies the new preferred height.
                SwingUtilities.invokeLater(new Runnable() {
                    public void run() {
                        target.setPreferredSize(new Dimension(target.getSize().width, fheight + (vgap << 1)));
                        target.getParent().doLayout();
                    }
                });
            }
        });
    }
}
