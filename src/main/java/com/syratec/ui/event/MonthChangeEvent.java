/*
 * Describes a request to move one month forward or back: a direction flag, the source object, and
 * the selected day and the month's last day, both held as strings, so that a listener can tell
 * whether the selection was on the first or last day of the month.
 */
package com.syratec.ui.event;

public class MonthChangeEvent {
    Object source;
    boolean increment;
    String lastSelectedDay;
    String lastDayOfMonth;

    public MonthChangeEvent(Object source, boolean increment, String lastSelectedDay, String lastDayOfMonth) {
        this.source = source;
        this.increment = increment;
        this.lastSelectedDay = lastSelectedDay;
        this.lastDayOfMonth = lastDayOfMonth;
    }

    public Object getSource() {
        return source;
    }

    public boolean getIncrement() {
        return this.increment;
    }

    public String getLastSelectedDay() {
        return this.lastSelectedDay;
    }

    /**
     * True only when the selected day string is exactly "1"; a padded value such as "01" does not
     * match.
     */
    public boolean wasFirstDayOfMonth() {
        return "1".equals(this.lastSelectedDay);
    }

    /**
     * Compares the two day strings as text, so "31" matches only "31".
     */
    public boolean wasLastDayOfMonth() {
        return this.lastSelectedDay.equals(this.lastDayOfMonth);
    }

    /**
     * Lists source, increment and selected day; lastDayOfMonth is left out of the text.
     */
    protected String paramString() {
        StringBuffer buf = new StringBuffer();
        buf.append("source=");
        buf.append(this.source);
        buf.append(",increment=");
        buf.append(this.increment);
        buf.append(",lastSelectedDay=");
        buf.append(this.lastSelectedDay);
        return buf.toString();
    }

    public String toString() {
        return getClass().getName() + "{" + paramString() + "}";
    }
}
