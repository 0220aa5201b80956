/*
 * Stacks a date-time editor vertically in a column, with the time spinner above the date panel;
 * the caller chooses the date panel mode.
 */
package com.syratec.cc.ui.common.crmfieldtype;

import com.syratec.ui.DatePanel;
import com.syratec.util.Logger;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.util.Date;

final class DateTimeWidgetComponent extends AbstractDateTimeComponent {

    private static final Logger LOG = new Logger(DateTimeWidgetComponent.class);

    public DateTimeWidgetComponent(DatePanel.Mode mode, Date max, Date min) {
        this(mode, max, min, true, "yyyy-MM-dd", "HH:mm:ss.SSS", null);
    }

    public DateTimeWidgetComponent(DatePanel.Mode mode, Date max, Date min, boolean returnValueRequired, String dateFormat, String timeFormat, String defaultValue) {
        super(mode, max, min, returnValueRequired, dateFormat, timeFormat, defaultValue);
        LOG.entering("<init>", mode, max, min, returnValueRequired, dateFormat, timeFormat, defaultValue);
    }

    @Override
    protected void initPanel() {
        getComponent().setLayout(new GridBagLayout());
        GridBagConstraints c = new GridBagConstraints();
        c.gridx = 0;
        c.fill = GridBagConstraints.HORIZONTAL;
        c.anchor =  GridBagConstraints.FIRST_LINE_START;
        getComponent().add(getSpinner(), c);
        // Only the date panel gets vertical weight, so it takes any extra height.
        c.weighty = 1;
        getComponent().add(getPanel(), c);
    }
}
