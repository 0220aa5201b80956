package com.syratec.ui.schedule.event;

import java.util.EventListener;

/**
 * Listener registered with a task panel or table for its tasks; the panels define no
 * notifications yet.
 */
public interface TaskListener extends EventListener {
}
