package com.syratec.inf.interfaces;

import java.io.Serializable;
import java.util.Set;

/**
 * A stats window a subscriber asks for: window type (0 lifetime, 1 week, 2 month, 3 hour of day,
 * 4 rolling hour) and hour offset. A window made with anyOffset set stands for all offsets of its
 * type (see {@link #in(Set)}).
 */
public class StatsWindow implements Serializable {
    private static final long serialVersionUID = 1L;

    public static final StatsWindow WND_LIFETIME = new StatsWindow(0, 0, 0);
    public static final StatsWindow WND_ROLLING_HOUR = new StatsWindow(4, 0, 0);
    public static final StatsWindow WND_MONTH_ANY = new StatsWindow(2, 0, 1);
    public static final StatsWindow WND_WEEK_ANY = new StatsWindow(1, 0, 1);
    public static final StatsWindow WND_HOUR_ANY = new StatsWindow(3, 0, 1);

    private int windowType;
    private int hourOffset;
    private final int anyOffset;

    public StatsWindow(int windowType, int hourOffset, int anyOffset) {
        this.windowType = windowType;
        this.hourOffset = hourOffset;
        this.anyOffset = anyOffset;
    }

    public int getWindowType() {
        return windowType;
    }

    public void setWindowType(int windowType) {
        this.windowType = windowType;
    }

    public int getHourOffset() {
        return hourOffset;
    }

    public void setHourOffset(int hourOffset) {
        this.hourOffset = hourOffset;
    }

    /** True when windows holds this window, or, for an any-offset window, a window of its type. */
    public boolean in(Set<StatsWindow> windows) {
        if (anyOffset == 0) {
            return windows.contains(this);
        }
        for (StatsWindow w : windows) {
            if (w.windowType == windowType) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof StatsWindow)) {
            return false;
        }
        StatsWindow w = (StatsWindow) o;
        return windowType == w.windowType && hourOffset == w.hourOffset && anyOffset == w.anyOffset;
    }

    @Override
    public int hashCode() {
        return (windowType * 31 + hourOffset) * 31 + anyOffset;
    }

    @Override
    public String toString() {
        return "StatsWindow(" + windowType + ", " + hourOffset + (anyOffset != 0 ? ", any" : "") + ")";
    }
}
