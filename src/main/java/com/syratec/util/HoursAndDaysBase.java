/*
 * Holds start and end values for each weekday in a subclass-defined set of days and stores them in
 * an XMLConfig tree. Each Day builds its element path once, from the enclosing object's getPath()
 * and the day's enum name, with start and end as child elements under it. save and load visit
 * getDays() in array order and stop at the first exception.
 */
package com.syratec.util;

import com.syratec.constants.client.UIConstants;

public abstract class HoursAndDaysBase {
    protected final static org.apache.log4j.Logger log = org.apache.log4j.Logger.getLogger(HoursAndDaysBase.class);

    /** Config element name of the start time of a day. */
    public static final String STR_START = "start";
    /** Config element name of the end time of a day. */
    public static final String STR_END = "end";

    /**
     * Display names are ordered from Sunday, and getLocalDisplayName subtracts one from the day
     * index, so index 1 selects the Sunday entry.
     */
    private static final String[] names = new String[] {
            UIConstants.UI_SUNDAY,
            UIConstants.UI_MONDAY,
            UIConstants.UI_TUESDAY,
            UIConstants.UI_WEDNESDAY,
            UIConstants.UI_THURSDAY,
            UIConstants.UI_FRIDAY,
            UIConstants.UI_SATURDAY
    };


    public abstract String getPath();
    public abstract Day[] getDays();


    public void save(XMLConfig config) throws XMLConfig.XMLConfigException {

        for(Day day : getDays()) {
            day.save(config);
        }
    }

    public void load(XMLConfig config) throws XMLConfig.XMLConfigException {
        for(Day day : getDays()) {
            day.load(config);
        }
    }

    public class Day {
        protected DayOfWeek dayOfWeek;
        protected int start = 0;
        protected int end = 86340;
        protected final String path;

        /**
         * Calls the enclosing object's getPath(), so that method must already return its final
         * value when days are created. The path is not recomputed later.
         */
        protected Day(DayOfWeek day) {
            dayOfWeek = day;
            path = XMLConfig.makePath(getPath(), day.name());
        }



        public DayOfWeek getDay() {
            return dayOfWeek;
        }

        public String getLocalDisplayName() {
            return names[dayOfWeek.getDayIndex()-1];
        }

        public int getEnd() {
            return end;
        }

        public void setEnd(int end) {
            this.end = end;
        }

        public int getStart() {
            return start;
        }

        public void setStart(int start) {
            this.start = start;
        }

        public boolean isEnabled() {
            return true;
        }




        /**
         * Reads start before end, so if the end element isn't a decimal integer, parseInt throws
         * NumberFormatException after start has already changed.
         */
        public void load(XMLConfig config) throws XMLConfig.XMLConfigException {
            String propertyPath = XMLConfig.makePath(path, STR_START);
            setStart(Integer.parseInt(config.getElemValue(propertyPath)));

            propertyPath = XMLConfig.makePath(path, STR_END);
            setEnd(Integer.parseInt(config.getElemValue(propertyPath)));
        }

        public void save(XMLConfig config) throws XMLConfig.XMLConfigException {
            config.setElemValue(XMLConfig.makePath(path, STR_START), String.valueOf(getStart()));
            config.setElemValue(XMLConfig.makePath(path, STR_END), String.valueOf(getEnd()));
        }

        /**
         * Copies the other day's weekday, start and end, and returns true only if at least one of
         * them differed.
         */
        public boolean setFrom(Day other) {
            boolean isChanged = dayOfWeek != other.dayOfWeek 
                    || start != other.start
                    || end != other.end;
            if (isChanged) {
                dayOfWeek = other.dayOfWeek;
                start = other.start;
                end = other.end;
            }
            return isChanged;
        }


    }
}
