package com.syratec.inf.interfaces;

import com.syratec.util.IntIntMap;
import com.syratec.util.LongIntMap;

import java.io.Serializable;

/**
 * Base of the statistics values kept per window (lifetime, week, month, hour, rolling hour). A
 * stats type code holds the window type in its low byte and the hour offset above it.
 */
public class StatsValue implements Serializable {
    private static final long serialVersionUID = 1L;

    private Long id;
    private int windowType;
    private int hourOffset;
    private long resetTime;
    private int totalCalls;
    private Long partitionId;

    public StatsValue() {
    }

    public StatsValue(Long id, int windowType, int hourOffset, long resetTime, int totalCalls, Long partitionId) {
        this.id = id;
        this.windowType = windowType;
        this.hourOffset = hourOffset;
        this.resetTime = resetTime;
        this.totalCalls = totalCalls;
        this.partitionId = partitionId;
    }

    public StatsValue(StatsValue other) {
        this(other.id, other.windowType, other.hourOffset, other.resetTime, other.totalCalls, other.partitionId);
    }

    /** Window type of a stats type code: its low byte. */
    public static int getWindowType(int type) {
        return type & 0xFF;
    }

    /** Hour offset of a stats type code: the bits above the low byte. */
    public static int getHourOffset(int type) {
        return type >> 8;
    }

    /** A duration in milliseconds rounded to whole seconds. */
    public static long getRoundedValue(long value) {
        return ((value + 500L) / 1000L) * 1000L;
    }

    /** Name of a per-partition stats table, e.g. "campaign_performance_12". */
    public static String getTableName(long partitionId, String baseName) {
        return baseName + "_" + partitionId;
    }

    /** Sum of two counter maps; a null map counts as empty, and null is returned when both are. */
    protected static IntIntMap computeCounterMapSumInt(IntIntMap m1, IntIntMap m2) {
        if (m2 == null) {
            return m1;
        }
        IntIntMap sum = m1 == null ? new IntIntMap() : new IntIntMap(m1);
        sum.addValues(m2);
        return sum;
    }

    /** Sum of two counter maps; a null map counts as empty, and null is returned when both are. */
    protected static LongIntMap computeCounterMapSumLong(LongIntMap m1, LongIntMap m2) {
        if (m2 == null) {
            return m1;
        }
        LongIntMap sum = m1 == null ? new LongIntMap() : new LongIntMap(m1);
        sum.addValues(m2);
        return sum;
    }

    /** Average of two averages weighted by their counts; 0 when both counts are 0. */
    protected static double computeFairAvgSum(double avg1, int count1, double avg2, int count2) {
        int count = count1 + count2;
        return count == 0 ? 0 : (avg1 * count1 + avg2 * count2) / count;
    }

    /** True while the value has no id, i.e. it was never stored. */
    public boolean isNew() {
        return id == null;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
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

    public long getResetTime() {
        return resetTime;
    }

    public void setResetTime(long resetTime) {
        this.resetTime = resetTime;
    }

    public int getTotalCalls() {
        return totalCalls;
    }

    public void setTotalCalls(int totalCalls) {
        this.totalCalls = totalCalls;
    }

    public Long getPartitionId() {
        return partitionId;
    }

    public void setPartitionId(Long partitionId) {
        this.partitionId = partitionId;
    }

    @Override
    public int hashCode() {
        int result = id == null ? 0 : id.hashCode();
        result = 31 * result + windowType;
        result = 31 * result + hourOffset;
        result = 31 * result + (int) (resetTime ^ (resetTime >>> 32));
        result = 31 * result + totalCalls;
        return 31 * result + (partitionId == null ? 0 : partitionId.hashCode());
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof StatsValue)) {
            return false;
        }
        StatsValue o = (StatsValue) obj;
        return (id == null ? o.id == null : id.equals(o.id)) && windowType == o.windowType
                && hourOffset == o.hourOffset && resetTime == o.resetTime && totalCalls == o.totalCalls
                && (partitionId == null ? o.partitionId == null : partitionId.equals(o.partitionId));
    }
}
