/*
 * Callback contract for receiving month-change requests as a MonthChangeEvent.
 */
package com.syratec.ui.event;

import java.util.EventListener;

public interface MonthChangeListener extends EventListener {
    void onMonthChangeRequest(MonthChangeEvent event);
}
