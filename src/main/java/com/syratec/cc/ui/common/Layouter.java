/*
 * Lays out labelled components on a GridBagLayout panel in rows that are 100 units wide.
 * createPanel places the descriptors in order. It starts a new row when the current one is full or
 * the next width would overflow it, and pads short rows with empty filler. getNextWidth and
 * getLineIndexes apply the same wrapping rule to bare widths, so callers can predict the layout. A
 * private instance advances the gridx and gridy of one shared GridBagConstraints as cells are
 * added.
 */
package com.syratec.cc.ui.common;

import com.syratec.i18n.Translator;
import com.syratec.util.FieldAppender;

import java.awt.Component;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import javax.swing.JLabel;
import javax.swing.JPanel;

public final class Layouter {
    private static final int FULL_WIDTH = 100;
    
    public static final Insets LABEL_INSETS = new Insets(2, 5, 2, 5);

    public static final Insets COMPONENT_INSETS = new Insets(2, 0, 2, 2);

    public static final class ComponentDescriptor {
        @FieldAppender.ClassAndHash
        private final Component component;

        private final String label;

        private final int width;

        public ComponentDescriptor(Component component, String label, int width) {
            super();
            this.component = component;
            this.label     = label;
            this.width     = width;
        }

        public Component getComponent() {
            return component;
        }

        public String getLabel() {
            return label;
        }

        public int getWidth() {
            return width;
        }

        @Override
        public String toString() {
            return FieldAppender.objectToString(this);
        }
    }

    private final JPanel panel;

    private final GridBagConstraints constraints = new GridBagConstraints();

    public static JPanel createPanel(Collection<ComponentDescriptor> descriptors) {
        Layouter layouter = new Layouter();

        int position = 0;
        for (ComponentDescriptor descriptor : descriptors) {
            // A full row wraps before the next item, and an item that doesn't fit wraps after the
            // gap is padded. An item that starts an empty row is placed even when it is wider than
            // 100.
            if (position == FULL_WIDTH) {
                position = 0;
            } else if ((position > 0) && (position + descriptor.getWidth() > FULL_WIDTH)) {
                layouter.addStub(FULL_WIDTH - position);
                position = 0;
            }
            if (position == 0) {
                layouter.newLine();
            }
            position += descriptor.getWidth();

            layouter.addField(descriptor.getLabel(), descriptor.getComponent(), descriptor.getWidth());
        }

        // Pads the last row unless it is empty or exactly full.
        if ((0 < position) && (position < FULL_WIDTH)) {
            layouter.addStub(FULL_WIDTH - position);
        }

        // This last filler row takes all spare vertical height, which pushes the fields to the
        // top.
        layouter.addHeightStub();

        return layouter.getPanel();
    }
    
    public static int getNextWidth(Collection<Integer> widths) {
        int position = 0;
        for (int width : widths) {
            if (position == FULL_WIDTH) {
                position = 0;
            } else if ((position > 0) && (position + width > FULL_WIDTH)) {
                position = 0;
            }
            position += width;
        }

        // Returns the width left on the last row. It returns 50 when there are no widths or the
        // last row is full or overflowing. For example, widths 50, 25 give 25, and widths 50, 50
        // give 50.
        return ((0 < position) && (position < FULL_WIDTH)) ? FULL_WIDTH - position : 50;
    }
    
    public static List<Integer> getLineIndexes(Collection<Integer> widths) {
        List<Integer> lineIndexes = new ArrayList<Integer>();
        int lineIndex = 0;
        int position = 0;
        for (int width : widths) {
            if (position == FULL_WIDTH) {
                position = 0;
            } else if ((position > 0) && (position + width > FULL_WIDTH)) {
                position = 0;
            }
            if (position == 0) {
                // Line numbers start at 1. For example, widths 50, 50, 100, 30 give 1, 1, 2, 3.
                ++lineIndex;
            }
            position += width;

            lineIndexes.add(lineIndex);
        }

        return lineIndexes;
    }

    private Layouter() {
        panel = new JPanel(new GridBagLayout());

        constraints.fill = GridBagConstraints.BOTH;
    }

    private JPanel getPanel() {
        return panel;
    }

    private void newLine() {
        constraints.gridx = 0;
        // The first call moves gridy from RELATIVE (-1) to row 0.
        ++constraints.gridy;
    }

    private void addField(String label, Component component, int width) {
        addComponent(new JLabel(Translator.label(label)), LABEL_INSETS, 1, 0);
        // The label takes one grid column and no horizontal weight. The component spans width-1
        // columns (at least 1) and carries all of the weight, so a 50-wide field uses 50 columns
        // including its label.
        addComponent(component, COMPONENT_INSETS, Math.max(width - 1, 1), width);
    }

    private void addStub(int width) {
        // A gridwidth of 0 equals GridBagConstraints.REMAINDER, so the filler spans the rest of
        // the row and carries the leftover weight, and gridx is not advanced.
        addComponent(new JLabel(), COMPONENT_INSETS, 0, width);
    }

    private void addHeightStub() {
        newLine();

        constraints.gridwidth = GridBagConstraints.REMAINDER;
        // This changes fill and weighty for every later cell, so this must be the last component
        // added.
        constraints.fill = GridBagConstraints.VERTICAL;
        constraints.weighty = 1.0d;

        panel.add(new JPanel(), constraints);
    }

    private void addComponent(Component component, Insets insets, int gridwidth, int width) {
        constraints.insets = insets;
        constraints.gridwidth = gridwidth;
        // The weight is the share of a row; for example, width 25 gives weightx 0.25.
        constraints.weightx = (double)width / (double)FULL_WIDTH;

        panel.add(component, constraints);

        if (gridwidth != GridBagConstraints.REMAINDER) {
            constraints.gridx += gridwidth;
        }
    }
}
