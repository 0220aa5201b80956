package com.syratec.util;

/**
 * How often a schedule repeats; see {@link DateUtils#calculateNextDate}.
 */
public enum PeriodType {
    HOURLY,
    DAILY,
    WEEKLY,
    MONTHLY
}
