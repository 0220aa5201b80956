package com.syratec.ui.schedule.event;

import java.util.EventListener;

/**
 * Receives one call for each change of the selected day.
 */
public interface DayChangeListener extends EventListener {
    void onDayChange(DayChangeEvent event);
}
