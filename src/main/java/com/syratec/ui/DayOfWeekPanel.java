/*
 * Row of seven day-of-week check boxes keyed by Calendar day constants, laid out left to right
 * from Sunday. getSelectedDays reports checked days as those constants, and the setSelected
 * overloads check or clear boxes by constant. An optional Runnable runs on every box's action
 * event.
 */
package com.syratec.ui;

import com.syratec.constants.client.UIConstants;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

import javax.swing.JCheckBox;
import javax.swing.JPanel;

public class DayOfWeekPanel extends JPanel {
    /**
     * TreeMap keeps keys in ascending order, so iteration runs Sunday to Saturday.
     */
    private final Map<Integer, JCheckBox> map = new TreeMap<Integer, JCheckBox>();
    private final Set<Map.Entry<Integer, JCheckBox>> set;

    public DayOfWeekPanel() {
        this(null);
    }

    public DayOfWeekPanel(final Runnable callback) {
        super(new GridBagLayout());

        // Calendar.SUNDAY is 1 and i is incremented after each put, so the keys run 1 to 7, ending
        // at Calendar.SATURDAY.
        int i = Calendar.SUNDAY;
        map.put(i++, UIUtils.createCheckBoxWithoutBorder(UIConstants.UI_SUN));
        map.put(i++, UIUtils.createCheckBoxWithoutBorder(UIConstants.UI_MON));
        map.put(i++, UIUtils.createCheckBoxWithoutBorder(UIConstants.UI_TUE));
        map.put(i++, UIUtils.createCheckBoxWithoutBorder(UIConstants.UI_WED));
        map.put(i++, UIUtils.createCheckBoxWithoutBorder(UIConstants.UI_THU));
        map.put(i++, UIUtils.createCheckBoxWithoutBorder(UIConstants.UI_FRI));
        map.put(i++, UIUtils.createCheckBoxWithoutBorder(UIConstants.UI_SAT));
        set = map.entrySet();

        final GridBagConstraints c = new GridBagConstraints();
        c.insets = new Insets(2, 7, 2, 0);
        final Iterator<Map.Entry<Integer, JCheckBox>> i1 = set.iterator();
        Map.Entry<Integer, JCheckBox> e = null;
        while (i1.hasNext()) {
            e = i1.next();
            add(e.getValue(), c);
        }
        if (e != null) {
            // Re-add the last check box so that it takes the remaining horizontal space
            c.weightx = 1.0;
            c.anchor = GridBagConstraints.WEST;
            // Adding a component already in this container removes it first, so the last box is
            // moved to the end with the new constraints rather than duplicated.
            add(e.getValue(), c);
        }

        if (callback != null) {
            final Collection<JCheckBox> values = map.values();
            for (final JCheckBox checkBox : values) {
                checkBox.addActionListener(new ActionListener() {
                    @Override
                    public void actionPerformed(final ActionEvent e) {
                        callback.run();
                    }
                });
            }
        }
    }

    /**
     * Returns the checked days as Calendar constants in ascending order, or an empty list when
     * none are checked.
     */
    public Collection<Integer> getSelectedDays() {
        final ArrayList<Integer> res = new ArrayList<Integer>();
        for (final Map.Entry<Integer, JCheckBox> entry : set) {
            if (entry.getValue().isSelected()) {
                res.add(entry.getKey());
            }
        }
        return res;
    }

    public void setSelected(final Collection<Integer> days, final boolean selected) {
        final Iterator<Integer> i = days.iterator();
        while (i.hasNext()) {
            final Integer day = i.next();
            setSelected(day, selected);
        }
    }

    public void setSelected(final int[] days, final boolean selected) {
        for (final int day : days) {
            setSelected(Integer.valueOf(day), selected);
        }
    }

    /**
     * day must be one of the seven keys; any other value makes map.get return null, and
     * setSelected then fails with a NullPointerException.
     */
    public void setSelected(final Integer day, final boolean selected) {
        map.get(day).setSelected(selected);
    }
}
