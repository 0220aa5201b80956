/*
 * Single-instance FormatterFactory.Visitor that takes the date, time and date-time patterns
 * FormatterFactory derives from field restrictions. It appends a space and the letter z, so
 * formatted values also show the time zone. A null or empty pattern becomes null.
 */
package com.syratec.cc.datatype.common.formatter;

import com.syratec.cc.interfaces.CRMFieldRestrictionValue;

import java.util.Collection;

import org.apache.commons.lang.StringUtils;

public class DateTimeFormatterVisitor implements FormatterFactory.Visitor {

	/**
	 * Suffix added to each pattern; in SimpleDateFormat syntax, z is the general time zone.
	 */
	private final String TZ = " z";
	private static DateTimeFormatterVisitor instance;


	/**
	 *  Returns an instance of the DateTimeFormatterVisitor 
	 * 
	 * @return instance of DateTimeFormatterVisitor
	 */
	public static DateTimeFormatterVisitor getInstance() {
		if (instance == null)
			instance = new DateTimeFormatterVisitor();
		return instance;
	}

	private DateTimeFormatterVisitor() {}

	@Override
	public String getDateFormat(final Collection<CRMFieldRestrictionValue> rest) {
		return createFormatWithTZ( FormatterFactory.getDateFormat( rest ) );
	}

	@Override
	public String getTimeFormat( final Collection<CRMFieldRestrictionValue> rest )
	{
		return createFormatWithTZ( FormatterFactory.getTimeFormat( rest ) );
	}

	@Override
	public String getDateTimeFormat( final Collection<CRMFieldRestrictionValue> rest )
	{
		return createFormatWithTZ( FormatterFactory.getDateTimeFormat( rest ) );
	}
	
	/**
	 * For example, "HH:mm" becomes "HH:mm z".
	 */
	private String createFormatWithTZ( final String format )
	{
		return StringUtils.isEmpty( format ) ? null : format + TZ;
	}
}
