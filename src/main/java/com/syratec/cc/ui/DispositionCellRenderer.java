/*
 * Decorates another list renderer: the wrapped renderer builds the cell, and if the result is a
 * JLabel, an icon and tooltip are set from the disposition id. Values may be Long ids or
 * IdObject<Long>. A null id shows a question icon, an id of 0 or below marks a system disposition,
 * and a positive id marks a customer disposition. Each tooltip formats the label's existing text
 * into a message string.
 */
package com.syratec.cc.ui;

import com.syratec.cc.ui.i18n.common.Strings;
import com.syratec.inf.interfaces.IdObject;

import java.awt.Component;
import java.text.MessageFormat;

import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.ListCellRenderer;

public class DispositionCellRenderer implements ListCellRenderer {

    private static final long serialVersionUID = -1537678686727282481L;
    
    private final ListCellRenderer wrappedCellRenderer;

    public DispositionCellRenderer(final ListCellRenderer wrappedCellRenderer) {
        this.wrappedCellRenderer = wrappedCellRenderer;
    }

    @Override
    public Component getListCellRendererComponent(final JList list, final Object value, final int index,
            final boolean isSelected, final boolean cellHasFocus) {

        final Component component = wrappedCellRenderer.getListCellRendererComponent(list, value, index, isSelected,
                cellHasFocus);
        
        // Components other than JLabel are returned exactly as the wrapped renderer produced them.
        if (component instanceof JLabel) {
            updateDispositionView((JLabel) component, value);
        }

        return component;
    }
    
    private static void updateDispositionView(final JLabel label, final Object disposition) throws ClassCastException {
        // A null value leaves the label as the wrapped renderer made it.
        if (disposition == null) return;
        
        Long dispId = null;
        if (disposition instanceof Long) {
            dispId = (Long) disposition;
        } else {
            // Any value that is neither a Long nor an IdObject throws ClassCastException out of
            // the rendering call.
            IdObject<Long> pv = (IdObject<Long>) disposition;
            dispId = pv.getId();
        }
        
        if (dispId == null) {
            label.setIcon(CCImageCache.getSingleton().getIcon("resources/images/question.png"));
            // The label text set by the wrapped renderer is passed as the format argument.
            label.setToolTipText(MessageFormat.format(Strings.TEXT_TOOLTIP_UNKNOWN_DISPOSITION, label.getText()));
            return;
        }        
        
        // For example, ids 0 and -3 get the system icon and 7 gets the customer icon; unboxing is
        // reached only after the null check above.
        final boolean isSystemDisposition = dispId <= 0;
        
        
        label.setIcon(CCImageCache.getSingleton().getIcon(isSystemDisposition ? 
                "resources/images/nodes/Disposition/16_system.png" : "resources/images/nodes/Disposition/16.png"));
        label.setToolTipText(MessageFormat.format(
                isSystemDisposition ? Strings.TEXT_TOOLTIP_SYSTEM_DISPOSITION : Strings.TEXT_TOOLTIP_CUSTOMER_DISPOSITION, label.getText()));
        
    }
}
