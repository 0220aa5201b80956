package com.syratec.ui.schedule.event;

import java.util.Calendar;
import java.util.EventObject;

/**
 * Event for a change of the selected day; it carries the newly selected day.
 */
public class DayChangeEvent extends EventObject {
    private static final long serialVersionUID = 1L;
    private final Calendar day;

    public DayChangeEvent(Object source, Calendar day) {
        super(source);
        this.day = day;
    }

    public Calendar getDay() {
        return day;
    }
}
