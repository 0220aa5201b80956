/*
 * Month/day/year picker built from three combo boxes of numeric strings, shown month first. The
 * constructors add the boxes, then map a Calendar or Date onto combo indices through
 * setInitialDate. getDate parses the selected strings back into a cleared Calendar. createComboBox
 * builds the item lists.
 */
package com.syratec.ui;

import com.syratec.constants.client.LogConstants;
import com.syratec.constants.client.nt.GenericConstants;

import java.awt.FlowLayout;
import java.util.Calendar;
import java.util.Date;

import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;

public class DayPanel extends JPanel {
    public final JComboBox DAY = createComboBox(1, 31);
    public final JComboBox MONTH = createComboBox(1, 12);
    /**
     * Offers years 1999 to the current year. setInitialDate picks index year minus 1999.
     */
    public final JComboBox YEAR = createComboBox(1999, Calendar.getInstance().get(Calendar.YEAR));
    static final String DMY_SEP = "/";

    public DayPanel() {
        this(Calendar.getInstance());
    }

    public DayPanel(final Calendar initialDate) {
        super(new FlowLayout());
        super.add(MONTH);
        super.add(new JLabel(DMY_SEP));
        super.add(DAY);
        super.add(new JLabel(DMY_SEP));
        super.add(YEAR);
        setInitialDate(initialDate);
    }

    public DayPanel(final Date initialDate) {
        super(new FlowLayout());
        super.add(MONTH);
        super.add(new JLabel(DMY_SEP));
        super.add(DAY);
        super.add(new JLabel(DMY_SEP));
        super.add(YEAR);
        setTime(initialDate);
    }

    public Calendar getDate() {
        final Calendar cal = Calendar.getInstance();
        cal.clear();
        // Items are strings, so each selection is parsed back to an int. Calendar is lenient by
        // default, so a day such as 31 in month 4 rolls into the next month when the time is read.
        cal.set(Calendar.DAY_OF_MONTH, Integer.parseInt((String) DAY.getSelectedItem()));
        // Calendar months are zero-based while the combo shows 1 to 12.
        cal.set(Calendar.MONTH, Integer.parseInt((String) MONTH.getSelectedItem()) - 1);
        cal.set(Calendar.YEAR, Integer.parseInt((String) YEAR.getSelectedItem()));
        return cal;
    }

    public void setInitialDate(final Calendar initialDate) {
        int value = initialDate.get(Calendar.DAY_OF_MONTH);
        // Items start at 1, so day 1 is index 0.
        DAY.setSelectedIndex(value - 1);
        value = initialDate.get(Calendar.MONTH);
        // The zero-based Calendar month equals the index directly, because the items start at 1.
        MONTH.setSelectedIndex(value);
        value = initialDate.get(Calendar.YEAR);
        // A year before 1999 or after the year the panel was built gives an index outside the
        // list, and JComboBox.setSelectedIndex throws an IllegalArgumentException.
        YEAR.setSelectedIndex(value - 1999);
    }

    public void setTime(final Date date) {
        final Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        setInitialDate(cal);
    }

    static JComboBox createComboBox(final int startNumber, final int endNumber) {
        return createComboBox(startNumber, endNumber, -1);
    }

    static JComboBox createComboBox(final int startNumber, final int endNumber, final int minStringLen) {
        // Both ends are inclusive and a range of only one value is rejected, so the YEAR box needs
        // the current year to be later than 1999.
        if (startNumber >= endNumber) {
            throw new RuntimeException(LogConstants.LOG_CREATE_COMBO);
        }

        // Inclusive count, for example 1 to 12 gives 12 items.
        final Object[] obj = new Object[endNumber - startNumber + 1];
        for (int i = 0, y = startNumber; i < obj.length; i++, y++) {
            String str = Integer.toString(y);
            // The two-argument overload passes -1, which turns padding off; otherwise CON_ZERO is
            // prefixed until the string reaches minStringLen.
            if (minStringLen > 0) {
                while (str.length() < minStringLen) {
                    str = GenericConstants.CON_ZERO + str;
                }
            }
            obj[i] = str;
        }

        return new JComboBox<Object>(obj);
    }

    public static void main(final String[] args) {
        try {
            final DayPanel dp = new DayPanel();
            JOptionPane.showMessageDialog(null, dp);
            System.out.println(dp.getDate().getTime());
            System.out.println(Calendar.getInstance().getTime());
        } catch (final Exception e) {
            e.printStackTrace();
        }
    }
}
