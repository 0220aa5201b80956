/*
 * Lays out a date-time editor on one row, with the date panel first and the time spinner after it.
 * The short constructor uses editable-spinner mode, a required value, yyyy-MM-dd and HH:mm:ss.SSS
 * patterns and no default.
 */
package com.syratec.cc.ui.common.crmfieldtype;

import com.syratec.ui.DatePanel;
import com.syratec.util.Logger;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.util.Date;

final class DateTimeComponent extends AbstractDateTimeComponent {

    private static final Logger LOG = new Logger(DateTimeComponent.class);

    public DateTimeComponent(Date max, Date min) {
        this(DatePanel.Mode.EDITABLE_SPINNER, max, min, true, "yyyy-MM-dd", "HH:mm:ss.SSS", null);
    }


    /**
     * The log call runs after super, so initPanel has already laid out the row.
     */
    public DateTimeComponent(DatePanel.Mode mode, Date max, Date min, boolean returnValueRequired, String dateFormat, String timeFormat, String defaultValue) {
        super(mode, max, min, returnValueRequired, dateFormat, timeFormat, defaultValue);
        LOG.entering("<init>", mode, max, min, returnValueRequired, dateFormat, timeFormat, defaultValue);
    }

    @Override
    protected void initPanel() {
        getComponent().setLayout(new GridBagLayout());
        GridBagConstraints c = new GridBagConstraints();
        c.gridy = 0;
        c.fill = GridBagConstraints.BOTH;
        c.anchor = GridBagConstraints.FIRST_LINE_START;
        // Both widgets get weight 0.5, so they share any extra width equally; the spinner has a
        // 7-pixel left gap.
        c.weightx = 0.5;
        getComponent().add(getPanel(), c);
        c.insets = new Insets(0, 7, 0, 0);
        getComponent().add(getSpinner(), c);
        getSpinner().setColumns(1);
        getPanel().setColumns(1);
    }
}
