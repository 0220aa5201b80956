/*
 * Holds a weekly schedule of when calls are allowed, made of one CAHDDay per weekday plus a time
 * zone, and reads or writes it through XMLConfig under the calls_allowed_days_and_hours path. Each
 * day has a TimeRangeType: only SPCIFIED uses the day's own editable start and end, while NEVER
 * and ALL report fixed bounds. Times are counted in seconds from midnight. Loading and saving
 * handle the type and the time zone here, then pass control to HoursAndDaysBase for the rest.
 */
package com.syratec.util;

import lombok.Getter;

import java.util.TimeZone;

public class CallsAllowedHoursAndDays extends HoursAndDaysBase {
	private static final String STR_CALLS_ALLOWED_DAYS_PATH = "calls_allowed_days_and_hours";
	public final static String STR_TYPE = "type";
	public final static String STR_TIMEZONE = "timezone";

	public enum TimeRangeType {
		/**
		 * Bounds are in seconds of the day: ALL ends at 86340 (23:59), and SPCIFIED runs from
		 * 32400 (09:00) to 61200 (17:00). Only SPCIFIED is marked enabled, so only that type uses
		 * the per-day times.
		 */
		NEVER(0, 0, false), ALL(0, 23 * 3600 + 59 * 60, false), SPCIFIED(9 * 3600, 17 * 3600, true);
		int start;
		int end;
		boolean enabled;

		TimeRangeType(int start, int end, boolean enabled) {
			this.start = start;
			this.end = end;
			this.enabled = enabled;
		}

		public int getEnd() {
			return end;
		}

		public int getStart() {
			return start;
		}
	};

	/**
	 * Indexed by DayOfWeek.getDayIndex() minus one and filled once in the constructor.
	 */
	private final CAHDDay[] days = new CAHDDay[7];
	@Getter
	private TimeZone timeZone = TimeZone.getDefault();

	public class CAHDDay extends Day {
		@Getter
		private TimeRangeType type = TimeRangeType.ALL;

		protected CAHDDay(DayOfWeek day) {
			super(day);
		}

		/**
		 * Copies the new type's default bounds into the day only when the type actually changes,
		 * so setting SPCIFIED again keeps the custom hours.
		 */
		public void setType(TimeRangeType aType) {
			if (type != aType) {
				type = aType;
				setStart(type.getStart());
				setEnd(type.getEnd());
			}
		}

		@Override
		public boolean isEnabled() {
			return type.enabled;
		}

		@Override
		public void load(XMLConfig config)throws XMLConfig.XMLConfigException {
			String itemPath = XMLConfig.makePath(path, STR_TYPE);
			String val = config.getElemValue(itemPath);
			if (StrUtils.isBlank(val)) {
				log.error("Invalid boolean value for " + itemPath + " : " + val);
			} else {
				setType(TimeRangeType.valueOf(val));
			}
			super.load(config);
		}

		@Override
		public void save(XMLConfig config) throws XMLConfig.XMLConfigException {
			config.setElemValue(XMLConfig.makePath(path, STR_TYPE), getType().name());
			super.save(config);
		}

		@Override
		public int getEnd() {
			return type.enabled ? end : type.end;
		}

		@Override
		public int getStart() {
			return type.enabled ? start : type.start;
		}

		/**
		 * Assigns type directly rather than through setType, so the type's default bounds are not
		 * copied; setFrom then copies the other day's values. A change of type alone counts as a
		 * change.
		 */
		public boolean setFromCAHDDay(CAHDDay cd) {
			if (type != cd.type) {
				type = cd.type;
				setFrom(cd);
				return true;
			} else {
				return setFrom(cd);
			}
		}

		@Override
		public String toString() {
			return "{" + "dayOfWeek=" + dayOfWeek + ", type=" + type + ", start=" + getStart() + ", end=" + getEnd() + "}";
		}
	};

	public CallsAllowedHoursAndDays() {
		super();
		for (DayOfWeek dow : DayOfWeek.values()) {
			days[dow.getDayIndex() - 1] = new CAHDDay(dow);
		}
	}

	@Override
	public HoursAndDaysBase.Day[] getDays() {
		return days;
	}

	public void setTimeZone(TimeZone timeZone) {
		if (!this.timeZone.equals(timeZone)) {
			this.timeZone = timeZone;
		}
	}

	@Override
	public String getPath() {
		return STR_CALLS_ALLOWED_DAYS_PATH;
	}

	public void reset() {
		for (CAHDDay day : days) {
			day.setType(TimeRangeType.ALL);
		}
		timeZone = TimeZone.getDefault();
	}

	/**
	 * The |= operator does not short-circuit, so every day is copied even after one has reported a
	 * change. Days are matched by position in the array.
	 */
	public boolean setFrom(CallsAllowedHoursAndDays from) {
		boolean isChanged = false;
		for (int i = 0; i < days.length; i++) {
			isChanged |= days[i].setFromCAHDDay(from.days[i]);
		}
		if (!from.timeZone.equals(timeZone)) {
			isChanged = true;
			timeZone = from.timeZone;
		}
		return isChanged;
	}

	@Override
	public void load(XMLConfig config) throws XMLConfig.XMLConfigException {
		String itemPath = XMLConfig.makePath(getPath(), STR_TIMEZONE);
		String tz = config.getElemValue(itemPath);
		if (StrUtils.isBlank(tz)) {
			log.warn("Time zone is not defined");
		} else {
			timeZone = TimeZone.getTimeZone(tz);
		}
		super.load(config);
	}

	@Override
	public void save(XMLConfig config) throws XMLConfig.XMLConfigException {
		config.setElemValue(XMLConfig.makePath(getPath(), STR_TIMEZONE), timeZone.getID());
		super.save(config);
	}

}
