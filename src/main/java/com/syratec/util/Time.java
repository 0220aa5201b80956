/*
 * Represents a time of day in GMT as a GregorianCalendar with its date fields pinned, plus a
 * DateFormat used by toString. All constructors funnel into the millisecond one, and
 * asMilliSeconds rebuilds the value from the hour to millisecond fields, so it always lies in 0 to
 * 86,399,999. shiftTime adds or subtracts another Time field by field via updateTime, wrapping at
 * midnight.
 */
package com.syratec.util;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.TimeZone;

public class Time implements Comparable<Time> {
  private static final TimeZone GMT = getGmtTz();
  public static final int MSECS_SEC = 1000;
  public static final int MSECS_MIN = MSECS_SEC * 60;
  public static final int MSECS_HOUR = MSECS_MIN * 60;

  private DateFormat format = new SimpleDateFormat("HH:mm:ss.SSS");
  private final Calendar calendar = new GregorianCalendar();

  public Time(long ms) {
    calendar.setTimeZone(GMT);
    calendar.setTimeInMillis(ms);
    // Pinning the date after setting the time makes whole days drop out: 90,000,000 ms (25 h)
    // reads back as 01:00:00.000.
    calendar.set(0, 0, 0);
    format.setTimeZone(GMT);
  }

  public Time(int h, int m, int s, int ms) {
    this(milliSeconds(h %= 24, m, s, ms));
  }

  public Time(int h, int m, int s) {
    this(h, m, s, 0);
  }

  public Time(Time other) {
    this(other.asMilliSeconds());
    setFormat(other.format);
  }

  public static long milliSeconds(int h, int m, int s, int ms) {
    // Computed in int and widened on return: milliSeconds(1, 2, 3, 4) = 3,600,000 + 120,000 +
    // 3,000 + 4 = 3,723,004.
    return ms + s * MSECS_SEC + m * MSECS_MIN + h * MSECS_HOUR;
  }

  public int getValue(int calendarField) {
    return calendar.get(calendarField);
  }

  public long asMilliSeconds() {
    return milliSeconds(getValue(Calendar.HOUR_OF_DAY),
                        getValue(Calendar.MINUTE),
                        getValue(Calendar.SECOND),
                        getValue(Calendar.MILLISECOND));
  }

  Time updateTime(Time time, int calendarField, boolean increase) {
    int value = getValue(calendarField);
    Time result = new Time(time);
    // add carries into the day, e.g. 23:45 plus 30 minutes; rebuilding from asMilliSeconds then
    // drops the day, giving 00:15.
    result.calendar.add(calendarField, increase ? value : -value);
    return new Time(result.asMilliSeconds());
  }

  public Time shiftTime(Time shiftTime, boolean increase) {
    Time result = new Time(this);
    // Iterates HOUR_OF_DAY through MILLISECOND as consecutive Calendar constants; 10:00 shifted by
    // 01:30 gives 11:30 when increasing and 08:30 when decreasing.
    for (int field = Calendar.HOUR_OF_DAY; field <= Calendar.MILLISECOND; ++field)
      result = shiftTime.updateTime(result, field, increase);
    return result;
  }

  public void setFormat(DateFormat format) {
    format.setTimeZone(GMT);
    this.format = format;
  }

  public static TimeZone getGmtTz() {
    return TimeZone.getTimeZone("GMT");
  }

  @Override
  public int compareTo(Time other) {
    return Long.signum(asMilliSeconds() - other.asMilliSeconds());
  }

  @Override
  public String toString() {
    // The copy constructor shares one format between Times, and DateFormat instances keep mutable
    // state while formatting, hence the lock.
    synchronized(format) {
      return format.format(calendar.getTime());
    }
  }

  @Override
  public int hashCode() {
    final int prime = 31;
    int result = 1;
    result = prime * result + ((calendar == null) ? 0 : calendar.hashCode());
    result = prime * result + ((format == null) ? 0 : format.hashCode());
    return result;
  }

  @Override
  public boolean equals(Object obj) {
    if (this == obj)
      return true;
    if (obj == null)
      return false;
    if (getClass() != obj.getClass())
      return false;
    Time other = (Time) obj;
    if (calendar == null) {
      if (other.calendar != null)
        return false;
    } else if (!calendar.equals(other.calendar))
      return false;
    if (format == null) {
      if (other.format != null)
        return false;
    } else if (!format.equals(other.format))
      return false;
    return true;
  }
}
