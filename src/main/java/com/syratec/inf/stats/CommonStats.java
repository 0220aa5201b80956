/*
 * Keeps statistics in several time windows and tracks whether they have been saved and sent: a
 * lifetime holder, weekly and monthly windows with one slot per timezone hour offset, 24 rolling
 * hourly buckets, and 12 rolling five-minute buckets whose sum is kept in a rolling hour holder.
 * Events flow through update, which feeds the lifetime holder and each window. Hourly buckets that
 * roll over are folded into the weekly and monthly windows by hourStatExpired, so those windows
 * only ever hold finished hours. getUnsentStats and getCurrentDayStats add the live hourly buckets
 * on top when building outgoing values. getUnsavedStatsValues and loadedFromDB move values to and
 * from storage, and init must run first because every window starts null.
 */
package com.syratec.inf.stats;

import com.syratec.inf.interfaces.CampaignPerformanceStatsUtil;
import com.syratec.inf.interfaces.StatsWindow;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.List;
import java.util.Set;
import java.util.SimpleTimeZone;

import org.jboss.logging.Logger;

/**
 * Subclasses supply the holder class through createEmptyStatsValue and the storage steps through
 * flush and removeFromDB.
 */
abstract class CommonStats {
    /**
     * Collects the unsaved values of the lifetime, monthly, weekly and hourly windows into a new
     * list, then marks this object saved. When the object is already saved, it returns an empty
     * list without touching any holder. The five-minute window and the rolling hour holder are not
     * collected here.
     */
    protected List getUnsavedStatsValues(Collection<BaseStatsValueHolder.QueryData> sqlQueries) {
        ArrayList list = new ArrayList();
        if (!isSaved()) {
            lifeTimeStats.getUnsavedStatsValues(list, sqlQueries);
            monthlyStats.getUnsavedStatsValues(list, sqlQueries);
            weeklyStats.getUnsavedStatsValues(list, sqlQueries);
            hourStats.getUnsavedStatsValues(list, sqlQueries);
            setSaved();
        }
        return list;
    }

    /**
     * One holder per slot for a single window type. For types 1 and 2 the 24 slots are timezone
     * hour offsets sharing one period; for rolling types each slot is one step of a repeating
     * cycle and is moved to its newest start as time passes.
     */
    class TimezoneRangedStats {
        private BaseStatsValueHolder[] stats = null;
        /**
         * Type code: 1 weekly (Sunday start), 2 monthly (first of month), 3 hourly, 4 five-minute,
         * 6 daily.
         */
        private int windowType = 0;
        /**
         * True for types 3, 4 and 6, whose slots are fixed-length steps in a cycle of rollPeriod
         * times the slot count.
         */
        private boolean isRolling = false;
        /**
         * Slot length in milliseconds; it stays 0 for types 1 and 2, which wrapPeriodGMT sends
         * down the calendar path instead of dividing by it.
         */
        private long rollPeriod = 0;

        public BaseStatsValueHolder[] getValues() {
            return this.stats;
        }

        /**
         * Start of the current period for the given slot, using this window's type, step and slot
         * count.
         */
        protected long wrapPeriodGMT(long timeStamp, int offset) {
            return CommonStats.wrapPeriodGMT(timeStamp, offset, this.windowType, this.rollPeriod, this.stats.length);
        }

        /**
         * Adds into the slot without any range or expiry check; index must be below the slot
         * count.
         */
        public void addStat(int index, BaseStatsValueHolder stat) {
            this.stats[index].addStats(stat);
        }

        /**
         * Each slot is reset at its own current reset time, so slot boundaries stay where they
         * are.
         */
        public void reset(long timeStamp) {
            for (int i = 0; i < this.stats.length; ++i)
                this.stats[i].reset(this.stats[i].getResetTime(), true);
        }

        /**
         * Sizes the slot array by type: 24 for types 1, 2 and 3, twelve five-minute slots (one
         * hour) for type 4, and thirty one-day slots for type 6; any other type gets no slots.
         * Each holder's type code carries the slot index above the low byte, e.g. type 3 slot 5
         * becomes 3 + (5 << 8) = 1283. Its reset time is the latest start of that slot at
         * currentTime.
         */
        public TimezoneRangedStats(int windowType, long currentTime) {
            this.windowType = windowType;
            int size = 0;
            switch (windowType) {
                case 1:
                case 2:
                    size = 24;
                    break;
                case 3:
                    size = 24;
                    this.isRolling = true;
                    this.rollPeriod = 3600000L;
                    break;
                case 4:
                    size = 12;
                    this.isRolling = true;
                    this.rollPeriod = 300000L;
                    break;
                case 6:
                    size = 30;
                    this.isRolling = true;
                    this.rollPeriod = 86400000L;
            }

            this.stats = new BaseStatsValueHolder[size];
            for (int i = 0; i < this.stats.length; ++i) {
                long resetTime = wrapPeriodGMT(currentTime, i);
                this.stats[i] = CommonStats.this.createEmptyStatsValue(windowType + (i << 8), resetTime);
            }
        }

        /**
         * For weekly and monthly holders only, the reset time is recomputed by snapping a point
         * half a period after the stored time to its period start. A stored time that is off by
         * less than about half a period therefore lands back on the right week or month. When the
         * result differs, both the reset time and the next reset time are replaced.
         */
        public void fixResetTime(BaseStatsValueHolder stats) {
            long period = 0L;
            switch (stats.getWindowType()) {
                case 1:
                    period = 604800000L;
                    break;
                case 2:
                    period = 2592000000L;
                    break;
                default:
                    return;
            }
            long goodResetTime = wrapPeriodGMT(stats.getResetTime() + period / 2L, stats.getHourOffset());
            if (stats.getResetTime() != goodResetTime) {
                if (CommonStats.log.isDebugEnabled()) {
                    CommonStats.log.debug("Fixing wrong reset time in " + stats + " : " + BaseStatsValueHolder.formatTimeStamp(goodResetTime) + " expected!");
                }

                stats.setResetTime(goodResetTime);
                stats.setNextResetTimeForStartTime(stats.getResetTime());
            }
        }

        /**
         * Places a stored holder in the slot named by its hour offset. It returns false when the
         * offset is outside the array or the slot already holds a different record (logged as a
         * duplicate to remove). It returns true when the same record arrives again or when the
         * record is merged.
         */
        public boolean loadedFromDB(BaseStatsValueHolder stats) {
            fixResetTime(stats);
            if ((CommonStats.enableExtendedLogging) &&
                    (CommonStats.log.isDebugEnabled())) {
                CommonStats.log.debug("window=" + this.windowType + " : loadedFromDB( " + stats + " )");
            }

            int index = stats.getHourOffset();
            long timeStamp = currentTimeMillis();
            if (index >= this.stats.length) {
                return false;
            }

            // A slot that is no longer new was filled by an earlier load; hasSameId tells a repeat
            // of that record apart from a second one.
            if (!this.stats[index].isNew()) {
                if (!this.stats[index].hasSameId(stats)) {
                    if (CommonStats.log.isDebugEnabled()) {
                        CommonStats.log.debug("duplicate stat loaded from DB: remove it!");
                    }

                    return false;
                }

                if (CommonStats.log.isDebugEnabled()) {
                    CommonStats.log.debug("same record loaded twice!");
                }

                return true;
            }

            boolean expired = false;
            long resetTime = wrapPeriodGMT(timeStamp, index);
            // Hourly records whose slot has moved on are first folded into the weekly and monthly
            // windows, as update does, so the finished hour still counts there. Daily records are
            // only reset, and weekly and monthly holders use their own expiry check.
            if (this.windowType == 3) {
                if (stats.getResetTime() < resetTime) {
                    CommonStats.this.hourStatExpired(stats);
                    expired = true;
                }

            } else if (this.windowType == 6) {
                if (stats.getResetTime() < resetTime) {
                    expired = true;
                }

            } else expired = stats.checkExpiration(timeStamp);
            if (expired) {
                if ((CommonStats.enableExtendedLogging) &&
                        (CommonStats.log.isDebugEnabled())) {
                    CommonStats.log.debug("Stats record " + stats + " is expired, resetting it!");
                }

                // An expired record is reset to the slot's current start before it is merged into
                // the slot.
                stats.reset(resetTime, true);
            }

            if ((this.stats[index].addStats(stats)) &&
                    (CommonStats.enableExtendedLogging) &&
                    (CommonStats.log.isDebugEnabled())) {
                CommonStats.log.debug("Stats record " + stats + " is added: new value = " + this.stats[index]);
            }

            return true;
        }

        /**
         * Offers an expired hourly holder to every slot, and each slot's addStatsIfInRange decides
         * whether the hour falls in its period. One hour can therefore land in several timezone
         * slots, and any hit clears the outer saved and sent flags.
         */
        public boolean addStatIfInRange(BaseStatsValueHolder stats) {
            boolean modified = false;
            for (int i = 0; i < this.stats.length; ++i) {
                BaseStatsValueHolder item = this.stats[i];
                if (item.addStatsIfInRange(stats)) {
                    modified = true;
                }
            }
            if (modified) {
                CommonStats.this.setModified();
            }

            return modified;
        }

        public void forceResend() {
            for (int i = 0; i < this.stats.length; ++i) {
                this.stats[i].forceResend();
            }
        }

        /**
         * Builds one line of per-slot markers and event counts, then each holder on its own line.
         * Markers: ':' neither saved nor sent, '.' sent but unsaved, '`' saved but unsent, blank
         * for both. At least one slot is needed for the class-name letter.
         */
        public String toString() {
            StringBuilder buf = new StringBuilder();
            buf.append(this.stats[0].getClass().getName().charAt(0));
            buf.append(" T=" + this.windowType + " ");
            for (int i = 0; i < this.stats.length; ++i) {
                boolean saved = this.stats[i].isSaved();
                boolean sent = this.stats[i].isSent();
                char ch = ' ';
                if (!saved) {
                    if (!sent) {
                        ch = ':';
                    } else {
                        ch = '.';
                    }
                } else if (!sent) {
                    ch = '`';
                }
                buf.append(ch);
                buf.append(this.stats[i].getEventCount() + " ");
            }

            buf.append("\n");
            for (int i = 0; i < this.stats.length; ++i) {
                buf.append(this.stats[i].toString());
                buf.append("\n");
            }

            return buf.toString();
        }

        /**
         * Rolling windows bring each stale slot forward to its current start and then offer the
         * event to every slot. Weekly and monthly windows only roll expired slots over and never
         * receive the event here; their data comes from expired hours.
         */
        public void update(StatsUpdateEvent event) {
            long currentTime = event.getEndTimestamp();
            if (this.isRolling) {
                boolean changed = false;
                for (int i = 0; i < this.stats.length; ++i) {
                    long resetTime = wrapPeriodGMT(currentTime, i);
                    // Example for type 3 at 10:30 GMT: slot 10 expects 10:00 today. If it still
                    // holds 10:00 yesterday, that hour is passed to hourStatExpired before being
                    // cleared.
                    if (this.stats[i].getResetTime() < resetTime) {
                        if (this.windowType == 3) {
                            CommonStats.this.hourStatExpired(this.stats[i]);
                        }

                        this.stats[i].reset(resetTime, true);

                        changed = true;
                    }
                    // The event is offered to every slot; event.apply decides which of them
                    // change.
                    changed = (event.apply(this.stats[i])) || changed;
                }

                if (!changed) {
                    return;
                }
                // Hourly and daily changes mark the whole object unsaved and unsent; five-minute
                // changes only clear sent.
                if ((this.windowType == 3) ||
                        (this.windowType == 6)) {
                    CommonStats.this.setModified();
                } else {
                    sent = false;
                }

                // Rebuilds the rolling-hour sum from all 12 five-minute slots. At 10:07,
                // wrappedTime is 10:05, dayStart is 09:05 and minTime is 09:10, with the next
                // reset at 10:10, matching the oldest slot start of 09:10.
                if (this.windowType == 4) {
                    BaseStatsValueHolder stat = rollingHour.clone();
                    long wrappedTime = currentTime / this.rollPeriod * this.rollPeriod;
                    long dayStart = wrappedTime - this.rollPeriod * this.stats.length;
                    long minTime = dayStart + this.rollPeriod;
                    stat.reset(minTime, false);
                    stat.setNextResetTime(minTime + this.rollPeriod * this.stats.length);
                    for (int i = 0; i < this.stats.length; ++i) {
                        stat.addStats(this.stats[i]);
                        // Every slot is marked sent and saved, because only the summed rollingHour
                        // is emitted by getUnsentStats and this window is never collected for
                        // saving.
                        this.stats[i].setSent();
                        this.stats[i].setSaved();
                    }

                    // The new sum replaces rollingHour only when it differs; it is flagged saved
                    // but unsent, so the next getUnsentStats emits it.
                    if (!rollingHour.equals(stat)) {
                        rollingHour = stat;
                        rollingHour.saved = true;
                        rollingHour.sent = false;
                        if (CommonStats.log.isTraceEnabled())
                            CommonStats.log.trace("New rolling hour stats value: " + stat.toString());
                    }
                    else if (CommonStats.log.isTraceEnabled()) {
                        CommonStats.log.trace("Rolling hour stats was not really changed: " + rollingHour.toString() + " sent=" + rollingHour.sent);
                    }

                }

            } else {
                // Expired weekly and monthly slots move to the period that contains currentTime.
                for (int i = 0; i < this.stats.length; ++i) {
                    if (this.stats[i].checkExpiration(currentTime)) {
                        long resetTime = wrapPeriodGMT(currentTime, i);
                        this.stats[i].reset(resetTime, false);
                        CommonStats.this.setModified();
                    }
                }
            }
        }

        /**
         * Delegates to each slot holder in order, passing the same list and query collection.
         */
        public void getUnsavedStatsValues(Collection list, Collection<BaseStatsValueHolder.QueryData> sqlQueries) {
            for (int i = 0; i < this.stats.length; ++i)
                this.stats[i].getUnsavedStatsValues(list, sqlQueries);
        }
    }

    /**
     * Callback used by modify to change every holder of this object in one pass.
     */
    public static abstract interface StatsModifier {
        public abstract void apply(BaseStatsValueHolder holder);
    }

    /**
     * Wall-clock reads in this class go through here, while update uses the event's end time
     * instead.
     */
    long currentTimeMillis() {
        return System.currentTimeMillis();
    }

    /**
     * Returns the start of the latest period of the slot that is not after timeStamp. Rolling
     * example with a one-hour step, 24 slots, at 10:30 GMT: roundedTime is 10:00 and periodStart
     * is 00:00. Offset 5 gives 05:00 today, while offset 14 gives 14:00, later than 10:00, so it
     * is pulled back one cycle to 14:00 yesterday. Type 6 shifts the input by PST_OFFSET first and
     * returns a time on that shifted scale. Other types take local midnight for the offset's zone.
     */
    public static long wrapPeriodGMT(long timeStamp, int offset, int windowType, long rollPeriod, int length) {
        boolean isRolling = (windowType == 3) ||
                (windowType == 4) ||
                (windowType == 6);
        if (isRolling) {
            if (windowType == 6) {
                timeStamp += CampaignPerformanceStatsUtil.PST_OFFSET;
            }
            long roundedTime = timeStamp / rollPeriod * rollPeriod;
            long periodStart = timeStamp / rollPeriod / length * rollPeriod * length;
            long resultTime = periodStart + offset * rollPeriod;
            if (resultTime > roundedTime) {
                resultTime -= rollPeriod * length;
            }
            return resultTime;
        }
        Calendar calendar = getDayStartForHourOffset(offset, timeStamp);
        switch (windowType) {
            case 1:
                // Moves within the calendar week containing that day, whose first day follows the
                // default locale's Calendar settings.
                calendar.set(Calendar.DAY_OF_WEEK, Calendar.SUNDAY);
                break;
            case 2:
                calendar.set(Calendar.DAY_OF_MONTH, 1);
        }

        return calendar.getTimeInMillis();
    }

    /**
     * Returns midnight on the timestamp's date in a fixed zone of ((36 - offset) % 24 - 12) hours:
     * offset 0 is GMT, 5 is GMT-5, 12 is GMT-12 and 13 is GMT+11. Midnight for offset k therefore
     * falls at GMT hour k, lining up with hourly slot k. The zone has no daylight saving.
     */
    public static Calendar getDayStartForHourOffset(int offset, long timestamp)
    {
        SimpleTimeZone tz = new SimpleTimeZone(((36 - offset) % 24 - 12) * 3600000, "SIMPLE_GMT_" + offset);
        Calendar calendar = Calendar.getInstance(tz);
        calendar.setTimeInMillis(timestamp);
        calendar.set(Calendar.MILLISECOND, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        return calendar;
    }

    private static final Logger log = Logger.getLogger(CommonStats.class);
    /**
     * Turns on the verbose debug and trace lines; set from the system property read in the static
     * block below.
     */
    public static boolean enableExtendedLogging = false;

    /**
     * All windows are null until init builds them.
     */
    protected TimezoneRangedStats monthlyStats = null;
    protected TimezoneRangedStats weeklyStats = null;
    protected TimezoneRangedStats hourStats = null;
    /**
     * Twelve five-minute slots; only their sum in rollingHour leaves this object.
     */
    protected TimezoneRangedStats rollingHourStats = null;
    /**
     * Sum of the five-minute slots covering the last hour, rebuilt by rollingHourStats.update.
     */
    protected BaseStatsValueHolder rollingHour = null;
    /**
     * Single holder of type 0 that receives every event directly.
     */
    protected BaseStatsValueHolder lifeTimeStats = null;
    /**
     * saved is set by getUnsavedStatsValues, sent by getUnsentStats without force; setModified
     * clears both.
     */
    protected boolean saved = false;
    protected boolean sent = false;

    protected long nextResetTime = 0L;

    static {
        String s = System.getProperty("five9.stats.extended.logging.enabled");
        if (s != null && "true".equals(s)) {
            enableExtendedLogging = true;
        }
    }

    /**
     * Folds a finished hourly holder into the monthly and weekly windows, whose slots accept it
     * only when the hour lies in their current period. Any change clears the saved and sent flags
     * so storage and subscribers receive the new totals.
     */
    protected void hourStatExpired(BaseStatsValueHolder stats) {
        if ((enableExtendedLogging) &&
                (log.isDebugEnabled())) {
            log.debug("hourStatExpired( " + stats + ")");
        }

        boolean modifyFlag = false;

        if (this.monthlyStats.addStatIfInRange(stats)) {
            if (log.isDebugEnabled()) {
                log.debug("hourStatExpired( " + stats + ") - added to montly stats");
            }
            modifyFlag = true;
        }

        if (this.weeklyStats.addStatIfInRange(stats)) {
            if (log.isDebugEnabled()) {
                log.debug("hourStatExpired( " + stats + ") - added to weekly stats");
            }
            modifyFlag = true;
        }

        if (modifyFlag) {
            if ((enableExtendedLogging) &&
                    (log.isDebugEnabled()))
                log.debug("hourStatExpired() : w/m modified by adding " + stats);
            setModified();
        }
        else if ((enableExtendedLogging) &&
                (log.isDebugEnabled()))
            log.debug("hourStatExpired() : w/m were not modified by adding " + stats);
    }

    public boolean isSent()
    {
        return this.sent;
    }

    public boolean isSaved() {
        return this.saved;
    }

    public void setSaved() {
        this.saved = true;
    }

    public void setSent() {
        this.sent = true;
    }

    /**
     * Clears both flags, so the next getUnsavedStatsValues and getUnsentStats treat this object as
     * changed.
     */
    public void setModified() {
        this.sent = false;
        this.saved = false;
    }

    /**
     * The type argument may carry a slot index shifted left by 8 on top of the window type.
     */
    abstract BaseStatsValueHolder createEmptyStatsValue(int type, long resetTime);

    public void init() {
        long currentTime = currentTimeMillis();
        init(currentTime);
    }

    /**
     * Builds the monthly, weekly, hourly and five-minute windows with slot starts taken at
     * currentTime, plus the rolling hour and lifetime holders. It must precede every other call;
     * type 6 windows are not created here.
     */
    public void init(long currentTime) {
        this.monthlyStats = new TimezoneRangedStats(2, currentTime);
        this.weeklyStats = new TimezoneRangedStats(1, currentTime);
        this.hourStats = new TimezoneRangedStats(3, currentTime);
        this.rollingHourStats = new TimezoneRangedStats(4, currentTime);
        this.rollingHour = createEmptyStatsValue(4, currentTime);
        this.lifeTimeStats = createEmptyStatsValue(0, currentTime);
    }

    /**
     * Window slots keep their own starts, while the lifetime and rolling hour holders restart at
     * timeStamp; afterwards the whole object counts as changed.
     */
    public synchronized void reset(long timeStamp) {
        this.monthlyStats.reset(timeStamp);
        this.weeklyStats.reset(timeStamp);
        this.hourStats.reset(timeStamp);
        this.rollingHourStats.reset(timeStamp);
        this.lifeTimeStats.reset(timeStamp, true);
        this.rollingHour.reset(timeStamp, false);
        setModified();
    }

    /**
     * Monthly and weekly roll over before hourStats expires its stale hours. An hour folded in by
     * hourStatExpired therefore meets windows already moved to the current period, and
     * addStatsIfInRange decides whether it still fits.
     */
    public synchronized void update(StatsUpdateEvent event) {
        event.apply(this.lifeTimeStats);
        this.monthlyStats.update(event);
        this.weeklyStats.update(event);
        this.hourStats.update(event);
        this.rollingHourStats.update(event);
        // Traces only for AgentStats after call or agent-state events that left the object unsent.
        if ((!sent) && ((this instanceof AgentStats)) && (((event instanceof CallStatsUpdateEvent)) || ((event instanceof AgentStateUpdateEvent))) && (log.isTraceEnabled()))
            log.trace("New stats value after call:\n" + toString());
    }

    /**
     * Runs the modifier over every slot of all four windows, then the lifetime and rolling hour
     * holders. The object is marked changed whatever the modifier did.
     */
    public void modify(StatsModifier modifier)
    {
        for (BaseStatsValueHolder bsvh : this.monthlyStats.getValues()) {
            modifier.apply(bsvh);
        }
        for (BaseStatsValueHolder bsvh : this.weeklyStats.getValues()) {
            modifier.apply(bsvh);
        }
        for (BaseStatsValueHolder bsvh : this.hourStats.getValues()) {
            modifier.apply(bsvh);
        }
        for (BaseStatsValueHolder bsvh : this.rollingHourStats.getValues()) {
            modifier.apply(bsvh);
        }
        modifier.apply(this.lifeTimeStats);
        modifier.apply(this.rollingHour);
        setModified();
    }

    public String toString() {
        StringBuilder buf = new StringBuilder();
        buf.append("Stats dump (sent:" + this.sent + " saved:" + this.saved + ") \n");
        buf.append("\t");
        buf.append(this.lifeTimeStats.toString());
        buf.append("\n\t");
        buf.append(this.hourStats.toString());
        buf.append("\n\t");
        buf.append(this.monthlyStats.toString());
        buf.append("\n\t");
        buf.append(this.weeklyStats.toString());
        buf.append("\n\t");
        buf.append(this.rollingHourStats.toString());
        buf.append("\n\t");
        buf.append(this.rollingHour.toString());
        buf.append("\n");
        return buf.toString();
    }

    /**
     * Derives the next reset time from the stored reset time, then routes the holder to its window
     * by type. Lifetime takes the first record and, once filled, returns whether a later one is
     * the same record. Five-minute records and unknown types return false, so they are never
     * restored.
     */
    protected boolean loadedFromDB(BaseStatsValueHolder stats) {
        stats.setNextResetTimeForStartTime(stats.getResetTime());
        int windowType = stats.getWindowType();
        switch (windowType) {
            case 0:
                if ((log.isDebugEnabled()) && (enableExtendedLogging)) {
                    log.debug("loadedFromDB( " + stats + " )");
                }
                if (!this.lifeTimeStats.isNew()) {
                    return this.lifeTimeStats.hasSameId(stats);
                }
                this.lifeTimeStats.addStats(stats);
                return true;
            case 1:
                return this.weeklyStats.loadedFromDB(stats);
            case 2:
                return this.monthlyStats.loadedFromDB(stats);
            case 3:
                return this.hourStats.loadedFromDB(stats);
            case 4:
                return false;
        }
        return false;
    }

    public abstract void flush(Collection<BaseStatsValueHolder.QueryData> sqlQueries);

    abstract void removeFromDB();

    /**
     * Reused lookup key whose type and offset are overwritten for each holder inside the
     * synchronized forceResend.
     */
    private StatsWindow sharedStatsWnd = new StatsWindow(0, 0, 0);

    /**
     * Forces a resend of every holder, or, given a subscriber set, only of holders whose window
     * type and hour offset match a subscribed window. modify also clears the saved flag, so the
     * object is queued for saving as well.
     */
    public synchronized void forceResend(Set<StatsWindow> subscribers) {
        class ForceResendStatsModifier implements CommonStats.StatsModifier {
            private Set<StatsWindow> subscribers;

            ForceResendStatsModifier(Set<StatsWindow> subscribers) {
                this.subscribers = subscribers;
            }

            public void apply(BaseStatsValueHolder bsvh) {
                if (this.subscribers == null)
                    bsvh.forceResend();
                else {
                    CommonStats.this.sharedStatsWnd.setHourOffset(bsvh.getHourOffset());
                    CommonStats.this.sharedStatsWnd.setWindowType(bsvh.getWindowType());
                    if (this.subscribers.contains(CommonStats.this.sharedStatsWnd))
                        bsvh.forceResend();
                }
            }
        }
        modify(new ForceResendStatsModifier(subscribers));
        this.sent = false;
    }

    /**
     * Marks every holder changed so each is saved and sent again.
     */
    protected void setModifiedFlagForAll() {
        class ChangedStatsModifier implements CommonStats.StatsModifier {
            ChangedStatsModifier() {
            }

            public void apply(BaseStatsValueHolder bsvh) {
                bsvh.setModified();
            }
        }
        modify(new ChangedStatsModifier());
        this.sent = false;
        this.saved = false;
    }

    /**
     * Normal send: only values not yet sent are returned, and the originals are marked sent.
     */
    public synchronized void getUnsentStats(Collection<BaseStatsValueHolder> v, Set<StatsWindow> subscribers) {
        getUnsentStats(v, subscribers, false);
    }

    /**
     * Sums the hourly slots from the newest back to the slot of the window's hour offset; the
     * newest is the slot with the latest reset time, and ties keep the lower index. Slot k starts
     * at GMT hour k, which is midnight for offset k, so the sum is the day so far in that zone.
     * Example: newest slot 10 and offset 7 add slots 10, 9, 8 and 7, then stop. If no slot
     * matches, all 24 are summed.
     */
    public synchronized BaseStatsValueHolder getCurrentDayStats(StatsWindow window)
    {
        BaseStatsValueHolder[] hourValues = this.hourStats.getValues();
        int index = 0;
        long maxResetTime = 0L;
        for (int j = 0; j < 24; ++j) {
            if (hourValues[j].getResetTime() > maxResetTime) {
                maxResetTime = hourValues[j].getResetTime();
                index = j;
            }
        }
        // 82800000 ms is 23 hours, so this start lies a full day before the newest hour ends; each
        // step below overwrites it with the start of the hour just added.
        BaseStatsValueHolder stat = createEmptyStatsValue(3, maxResetTime - 82800000L);
        StatsWindow hourWnd = new StatsWindow(3, 0, 0);
        for (int i = 0; i < 24; ++i) {
            int nindex = (24 + index - i) % 24;
            BaseStatsValueHolder hourValue = hourValues[nindex];
            stat.addStats(hourValue);
            stat.setResetTime(hourValue.getResetTime());
            stat.setNextResetTime(stat.getResetTime() + 86400000L);
            stat.setHourOffset(nindex);
            hourWnd.setHourOffset(nindex);
            if (window.equals(hourWnd))
            {
                break;
            }
        }
        if ((enableExtendedLogging) &&
                (log.isTraceEnabled())) {
            StringBuilder buf = new StringBuilder();
            buf.append(getClass().getName() + ".getCurrentDayStats() returns ");
            buf.append(stat.toString());
            log.trace(buf.toString());
        }
        return stat.cloneForSend(true);
    }

    /**
     * Adds to v the values the subscribers want, where null subscribers means all. With
     * ignoreSentFlag, every wanted value is added and no flag changes; otherwise only unsent ones
     * are added and the originals are marked sent.
     */
    public synchronized void getUnsentStats(Collection<BaseStatsValueHolder> v, Set<StatsWindow> subscribers, boolean ignoreSentFlag)
    {
        if (((!this.lifeTimeStats.isSent()) || (ignoreSentFlag)) &&
                ((subscribers == null) || (subscribers.contains(StatsWindow.WND_LIFETIME)))) {
            v.add(this.lifeTimeStats.cloneForSend(ignoreSentFlag));
        }
        if (((!this.rollingHour.isSent()) || (ignoreSentFlag)) &&
                ((subscribers == null) || (subscribers.contains(StatsWindow.WND_ROLLING_HOUR)))) {
            v.add(this.rollingHour.cloneForSend(ignoreSentFlag));
        }

        // The object flag is set before the windows are checked, so an early return for nothing to
        // send still leaves it sent.
        if (!ignoreSentFlag) {
            setSent();
        }
        int oldCount = v.size();
        boolean sendMonthly = (subscribers == null) || (StatsWindow.WND_MONTH_ANY.in(subscribers));
        boolean sendWeekly = (subscribers == null) || (StatsWindow.WND_WEEK_ANY.in(subscribers));
        boolean sendHourly = (subscribers == null) || (StatsWindow.WND_HOUR_ANY.in(subscribers));
        boolean sendTimezoned = (sendMonthly) || (sendWeekly) || (sendHourly);
        if (sendTimezoned) {
            BaseStatsValueHolder[] hourValues = this.hourStats.getValues();
            BaseStatsValueHolder[] weekValues = this.weeklyStats.getValues();
            BaseStatsValueHolder[] monthValues = this.monthlyStats.getValues();

            // flgSent stays true only if all 24 hour slots are sent and each subscribed monthly
            // and weekly slot is sent; hour slots count regardless of subscription. The loop also
            // finds the newest hour slot, as getCurrentDayStats does.
            boolean flgSent = true;
            int index = 0;
            long maxResetTime = 0L;
            for (int j = 0; j < 24; ++j) {
                flgSent = (flgSent) && (hourValues[j].isSent());
                if (hourValues[j].getResetTime() > maxResetTime) {
                    maxResetTime = hourValues[j].getResetTime();
                    index = j;
                }
            }

            StatsWindow monthlyWnd = new StatsWindow(2, 0, 0);
            StatsWindow weeklyWnd = new StatsWindow(1, 0, 0);

            for (int j = 0; (j < 24) && (flgSent); ++j) {
                monthlyWnd.setHourOffset(j);
                if ((subscribers == null) || (subscribers.contains(monthlyWnd))) {
                    flgSent = (flgSent) && (monthValues[j].isSent());
                }
            }
            for (int j = 0; (j < 24) && (flgSent); ++j) {
                weeklyWnd.setHourOffset(j);
                if ((subscribers == null) || (subscribers.contains(weeklyWnd))) {
                    flgSent = (flgSent) && (weekValues[j].isSent());
                }
            }

            if ((flgSent) && (!ignoreSentFlag)) {
                return;
            }
            BaseStatsValueHolder stat = createEmptyStatsValue(3, maxResetTime - 82800000L);
            // The stored weekly and monthly holders contain only finished hours, so copies are
            // made and the live hour slots are added to the copies below, leaving the stored
            // holders unchanged.
            ArrayList<BaseStatsValueHolder> weeklyCopy = sendWeekly ? new ArrayList() : null;
            ArrayList<BaseStatsValueHolder> monthlyCopy = sendMonthly ? new ArrayList() : null;
            if (sendMonthly || sendWeekly) {
                for (int i = 0; i < 24; ++i) {
                    int nindex = i;
                    if (sendWeekly) {
                        weeklyWnd.setHourOffset(nindex);
                        if ((subscribers == null) || (subscribers.contains(weeklyWnd))) {
                            BaseStatsValueHolder weekly = weekValues[i].cloneForSend(ignoreSentFlag);
                            weekly.setHourOffset(nindex);
                            weeklyCopy.add(weekly);
                            if (!ignoreSentFlag) {
                                weekValues[i].setSent();
                            }
                        }
                    }
                    if (sendMonthly) {
                        monthlyWnd.setHourOffset(nindex);
                        if ((subscribers == null) || (subscribers.contains(monthlyWnd))) {
                            BaseStatsValueHolder monthly = monthValues[i].cloneForSend(ignoreSentFlag);
                            monthly.setHourOffset(nindex);
                            monthlyCopy.add(monthly);
                            if (!ignoreSentFlag) {
                                monthValues[i].setSent();
                            }
                        }
                    }
                }
            }
            StatsWindow hourWnd = new StatsWindow(3, 0, 0);
            // Walks back from the newest hour. Each hour is offered to every weekly and monthly
            // copy and added to a running sum, so the value emitted for hour offset k covers slot
            // k through the newest hour, the same day-so-far as getCurrentDayStats.
            for (int i = 0; i < 24; ++i) {
                int nindex = (24 + index - i) % 24;
                BaseStatsValueHolder hourValue = hourValues[nindex];
                if (sendWeekly) {
                    for (BaseStatsValueHolder weeklyStat : weeklyCopy) {
                        weeklyStat.addStatsIfInRange(hourValue);
                    }
                }
                if (sendMonthly) {
                    for (BaseStatsValueHolder monthlyStat : monthlyCopy) {
                        monthlyStat.addStatsIfInRange(hourValue);
                    }
                }
                if (!ignoreSentFlag) {
                    hourValue.setSent();
                }
                stat.addStats(hourValue);
                stat.setResetTime(hourValue.getResetTime());
                stat.setNextResetTime(stat.getResetTime() + 86400000L);
                stat.setHourOffset(nindex);
                hourWnd.setHourOffset(nindex);

                if ((subscribers == null) || (subscribers.contains(hourWnd))) {
                    // A clone is added because stat keeps growing on later steps.
                    v.add(stat.cloneForSend(ignoreSentFlag));
                }
            }

            if (sendWeekly) {
                for (BaseStatsValueHolder weeklyStat : weeklyCopy) {
                    // Copies whose sent flag is still set are skipped unless sending is forced.
                    if (((weeklyStat.isSent()) && (!ignoreSentFlag))) continue;
                    v.add(weeklyStat);
                }

            }

            if (sendMonthly) {
                for (BaseStatsValueHolder monthlyStat : monthlyCopy) {
                    if (((monthlyStat.isSent()) && (!ignoreSentFlag))) continue;
                    v.add(monthlyStat);
                }
            }

        }

        // The dump is written only when this call added something to v.
        if ((enableExtendedLogging) && (log.isTraceEnabled()) && (oldCount != v.size())) {
            StringBuilder buf = new StringBuilder();
            buf.append(getClass().getName() + ".getUnsentStats() returns \n");
            for (BaseStatsValueHolder item : v) {
                buf.append("\t");
                buf.append(item);
                buf.append("\n");
            }
            log.trace(buf.toString());
        }
    }
}
