/*
 * Keeps one BusinessDay per weekday, each adding an open flag to the base day settings and
 * counting as enabled exactly when open; the flag is loaded and saved before the base day's own
 * properties.
 */
package com.syratec.util;

/**
 *  Business days and hours schedule: each day of week can be open or closed.
 */
public class BusinessHoursAndDays extends HoursAndDaysBase {

    private static final String STR_BUSINESS_DAYS_PATH   = "business_days_and_hours";

    public static final String  STR_OPEN                 = "open";

    public class BusinessDay extends HoursAndDaysBase.Day {

	private boolean open = true;

	private BusinessDay(DayOfWeek day) {
	    super(day);
	}

	public boolean isOpen() {
	    return open;
	}

	public void setOpen(boolean open) {
	    this.open = open;
	}

	@Override
	public boolean isEnabled() {
	    return isOpen();
	}

	@Override
	public void load(XMLConfig config) throws XMLConfig.XMLConfigException {
	    String propertyPath = XMLConfig.makePath(path, STR_OPEN);
	    String strOpen = config.getElemValue(propertyPath);
	    // A blank value is logged and ignored, keeping the current flag (true for a new day); any
	    // text other than "true" in some letter case parses as false.
	    if (StrUtils.isBlank(strOpen)) {
		log.error("Invalid boolean value for " + propertyPath + " : " + strOpen);
	    } else {
		setOpen(Boolean.parseBoolean(strOpen));
	    }

	    super.load(config);
	}

	@Override
	public void save(XMLConfig config) throws XMLConfig.XMLConfigException {
	    config.setElemValue(XMLConfig.makePath(path, STR_OPEN), String.valueOf(isOpen()));
	    super.save(config);
	}
    }

    private BusinessDay[] businessDays = new BusinessDay[7];

    public BusinessHoursAndDays() {
	for (DayOfWeek dow : DayOfWeek.values()) {
	    // Slots are indexed by getDayIndex() - 1, so day indexes must run 1..7 to fill the seven
	    // entries.
	    businessDays[dow.getDayIndex() - 1] = new BusinessDay(dow);
	}
    }

    public BusinessDay[] getBusinessDays() {
	return businessDays;
    }
    
    @Override
    public Day[] getDays() {
	return businessDays;
    }

    @Override
    public String getPath() {
	return STR_BUSINESS_DAYS_PATH;
    }
}
