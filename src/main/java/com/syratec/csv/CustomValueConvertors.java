package com.syratec.csv;

import com.syratec.csv.interfaces.ValueConvertor;
import com.syratec.util.StrUtils;

import java.util.Map;
import java.util.SimpleTimeZone;
import java.util.TimeZone;
import java.util.TreeMap;

/**
 * Value convertors that allow export\import some complex values
 * @see ValueConvertor interface for details
 *
 */
public final class CustomValueConvertors {

	
	/** Value convertor that allows to work with GMT offsets
	 * 
	 * it just shows the actual name of corresponding TimeZone when exporting value and gets corresponding GMT offset when importing
	 */
	public static final ValueConvertor GMT_OFFSET_CONVERTOR = new GMTOffsetCorrector();
	/** Special case of GMT_OFFSET_CONVERTOR: works with special time zone codes (like EST, PST, MST, ...) with or without offset. 
	 * All other values are processed in the same way as GMT_OFFSET_CONVERTOR*/
	public static final ValueConvertor ZONE_CODE_GMT_OFFSET_CONVERTOR = new ZoneCodeGMTOffsetCorrector();
	
	/** Value convertor that allows to work with phone number fields
	 * 
	 * it accepts only digits, spaces and few special symbols (+ # * - ( ) ) and keeps only digits with an optional plus prefix*/
	public static final ValueConvertor PHONE_NUMBER_CONVERTOR = new PhoneNumberConvertor();
	
	
/*
 * Implementation
 */
	/** forbids to instantiate this class*/
	private CustomValueConvertors() {
	}
	
	/** GMTOffsetCorrector converts between GMT offsets in milliseconds and time zone names.
	 *
	 */
	private static class GMTOffsetCorrector implements ValueConvertor {

		/**
		 * Throws ClassCastException unless the value is an Integer of milliseconds. The empty-ID
		 * zone only carries the offset, so the display name comes out in a GMT-offset form in the
		 * default locale, which importValue reads back.
		 */
		public String exportValue(Object nativeValue) {
		    Integer gmtOffset = (Integer)nativeValue;
		    return new SimpleTimeZone(gmtOffset, "").getDisplayName();
		}
		
		private static final String MSG_INVALID_TIME_ZONE = "Invalid Time Zone: \"%1$s\"";
		
		/** Gets GMT offset in milliseconds
		 */
		public Object importValue(String csvValue) throws CSVConvertException {
		    // TimeZone.getTimeZone returns the GMT zone for any ID it cannot understand, so an ID
		    // of "GMT" is treated as a failed lookup. A literal "GMT" input is rejected too.
		    final String INVALID_TZ_ID = "GMT"; 
		    TimeZone tz = TimeZone.getTimeZone(csvValue);
		    if (INVALID_TZ_ID.equals(tz.getID())) 
		        throw new CSVConvertException(
		                String.format(MSG_INVALID_TIME_ZONE, csvValue));
			// The raw offset ignores daylight saving, e.g. "GMT-5" gives -18000000 ms.
			return tz.getRawOffset();
		}
	}

	/** Converts Time Zone Codes into GMT offsets. */ 
	private static final class ZoneCodeGMTOffsetCorrector extends GMTOffsetCorrector {
	    private static final Map<String, String> ZONE_CODES = getZoneCodes();

	    @Override
	    public Object importValue(String csvValue) throws CSVConvertException {
	        // The lookup is exact and case-sensitive. Values that are not codes go to the parent
	        // unchanged.
	        String mappedGMT = ZONE_CODES.get(csvValue);
	        return super.importValue(mappedGMT == null ? csvValue : mappedGMT);
	    }

	    private static Map<String, String> getZoneCodes() {
	        Map<String, String> result = new TreeMap<String, String>();
	        // Codes map to custom GMT IDs and are checked before TimeZone, so "EST" always gives a
	        // fixed -18000000 ms.
	        result.put("NST", "GMT-03:30");
	        result.put("EST", "GMT-5");
	        result.put("CST", "GMT-6");
	        result.put("MST", "GMT-7");
	        result.put("PST", "GMT-8");
	        result.put("EST+1", "GMT-4");
			result.put("PST-1", "GMT-9");
			result.put("PST-2", "GMT-10");
			result.put("PST-3", "GMT-11");
			result.put("PST-4", "GMT+12");
			result.put("PST-5", "GMT+11");
			result.put("PST-6", "GMT+10");
			result.put("PST-7", "GMT+9");
			return result;
	    }
	}
	
	private static final class PhoneNumberConvertor implements ValueConvertor {

	    private static final int TRIM_TO_LEN = 20;
	    
		/**
		 * A null value would be written as the text "null".
		 */
		public String exportValue(Object nativeValue) {
			return String.valueOf(nativeValue);
		}

		private static final String MSG_INVALID_PHONE_NUMBER = 
		    "Invalid phone number: %1$s. " +
		    "Phone number should contain the following characters only: digits space # * - ( ) +";
		
		/**
		 * Quotes are removed anywhere in the value, not just at the ends. A null value throws
		 * NullPointerException.
		 */
		public Object importValue(String csvValue) throws CSVConvertException {
			// need to trim CSV value to avoid weird situations like \n"1234"\n
		    csvValue = csvValue.trim().replaceAll("\"", "");
		    // The pattern needs at least one character, so a blank value is rejected. The message
		    // quotes at most the first 20 characters.
		    if (!csvValue.matches("[0-9+# *\\-\\(\\)]+"))
		        throw new CSVConvertException(
		                String.format(MSG_INVALID_PHONE_NUMBER, 
		                        csvValue.substring(0, Math.min(csvValue.length(), TRIM_TO_LEN))));
		    return StrUtils.filterDigitsAllowPlusPrefix(csvValue);
		}
	}
}
