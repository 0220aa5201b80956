/*
 * Replaces field holders in connector URL and post-query templates with call data. execute builds
 * a CAVFieldKeeper over the context's CAV definitions, the event's call attached variables and its
 * CRM record, and StrUtils.substituteFieldHolders does the replacement. The inner formatter turns
 * each stored database value into text. Dates and times use fixed compact GMT patterns, phone
 * numbers and predefined-list values use their UI form, and other values stay raw. Every result is
 * URL-encoded, so substituted values can go straight into a query string.
 */
package com.syratec.cc.connectors;

import com.syratec.cc.cav.CAVFieldKeeper;
import com.syratec.cc.cav.CAVValue;
import com.syratec.cc.cav.SystemCAVGroup;
import com.syratec.cc.datatype.common.formatter.Formatter;
import com.syratec.cc.datatype.common.formatter.FormatterFactory;
import com.syratec.cc.datatype.common.validator.exceptions.ValidateException;
import com.syratec.cc.interfaces.CRMFieldRestrictionType;
import com.syratec.cc.interfaces.CRMFieldRestrictionValue;
import com.syratec.cc.interfaces.PhoneUtils;
import com.syratec.inf.interfaces.CRMFieldDataType;
import com.syratec.util.Logger;
import com.syratec.util.StrUtils;
import com.syratec.util.StringFieldKeeper;

import java.net.URLEncoder;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

/**
 *	substitutes the special fields in connector URLs and post queries
 */

public class ConnectorFieldSubstituter {
	
	private static final Logger LOG = new Logger (ConnectorFieldSubstituter.class);

    private ConnectorFieldSubstituter () {
        // do nothing
    }
    
    /**
     * Each call creates a new formatter, so its SimpleDateFormat instances, which are not
     * thread-safe, are not shared between calls.
     */
    public static String execute (final String text, final ConnectorEventContext eventContext, final ConnectorEvent event, final PhoneUtils.NumberFormat nf) {
        LOG.entering("execute", text);

        StringFieldKeeper fieldKeeper = new CAVFieldKeeper(eventContext.getCavDefinitions(),
                event.getCallAttachedVariables(), event.getCRMRecord(), new CAVFieldFormatterImpl (nf));

        return StrUtils.substituteFieldHolders(text, fieldKeeper);
    }

	private static final TimeZone GMT = TimeZone.getTimeZone ("GMT");

	/**
	 * Produces 17 digits: year, month, day, hour, minute, second and millisecond, in GMT.
	 */
	static DateFormat createDateTimeFormat () {
		final DateFormat dateFormat = new SimpleDateFormat ("yyyyMMddHHmmssSSS");
		dateFormat.setTimeZone(GMT);
		return dateFormat;
	}

	static DateFormat createTimeFormat () {
		final DateFormat dateFormat = new SimpleDateFormat ("HHmmssSSS");
		dateFormat.setTimeZone(GMT);
		return dateFormat;
	}

	static DateFormat createDateFormat () {
		final DateFormat dateFormat = new SimpleDateFormat ("yyyyMMdd");
		dateFormat.setTimeZone(GMT);
		return dateFormat;
	}

	private static class CAVFieldFormatterImpl implements CAVFieldKeeper.CAVFieldFormatter {
		
		private final DateFormat DATE_FORMAT = createDateFormat (); 
		private final DateFormat TIME_FORMAT = createTimeFormat ();
		private final DateFormat DATE_TIME_FORMAT = createDateTimeFormat ();
		private final PhoneUtils.NumberFormat nf;

		CAVFieldFormatterImpl (final PhoneUtils.NumberFormat nf) {
			TimeZone gmtZone = TimeZone.getTimeZone("GMT");
			
			DATE_FORMAT.setTimeZone(gmtZone);
			DATE_TIME_FORMAT.setTimeZone(gmtZone);

			// Builds a separate NumberFormat from the caller's settings for the formatters this
			// instance creates.
			this.nf = new PhoneUtils.NumberFormat(nf.isE164(), nf.localCountryCode(), nf.localInternationalPrefix(),
					nf.localNationalPrefix(), nf.isLocalizedCRMAndConnectorsFormatFlag(),
					nf.isLocalizedCRMAndConnectorsFormatFlag(), nf.getDidLoopbackPrefixes(), nf.isStrictValidation());
		}

		/**
		 * The call number variable is always formatted as a phone, whatever type its definition
		 * declares.
		 */
		private CRMFieldDataType getCavType(CAVValue cav) {
			return SystemCAVGroup.CALL_NUMBER.getName().equals(cav.getName()) ? CRMFieldDataType.PHONE
					: cav.getType();
		}
		
		/**
		 * A value that fails conversion with ValidateException falls back to the raw database
		 * string, which is still URL-encoded.
		 */
		@Override
		public String format(String dbValue, CAVValue cav) {
			String value;
			
			final CRMFieldDataType cavType = getCavType(cav);
			@SuppressWarnings("unchecked")
			final Formatter formatter = FormatterFactory.create(cavType, cav.getFieldRestrictions(), nf);
			try {

				final Object object = formatter.convertFromDB(dbValue);
				// A disposition id that converts to null is sent as "-1" instead of an empty
				// value.
				if (SystemCAVGroup.CALL_DISPOSITION_ID.getSystemId().equals(cav.getSystemId()) && object == null) {
					value = String.valueOf(-1L);
				} else {
					switch (cavType) {
					case DATE:
						value = object != null ? DATE_FORMAT.format((Date) object) : null;
						break;
					case TIME:
						value = object != null ? TIME_FORMAT.format((Date) object) : null;
						break;
					case DATE_TIME:
						value = object != null ? DATE_TIME_FORMAT.format((Date) object) : null;
						break;
					case PHONE:
						value = object != null ? formatter.formatToUI(object) : null;
						break;
					default:
						// Non-list values of other types keep the raw database string; list values
						// are mapped to their display form.
						value = isPredefinedList(cav) ? formatter.formatToUI(object) : dbValue;
						break;
					}
				}
			} catch (ValidateException e) {
				value = dbValue;
			}

			return validateForUrl(value);
		}

		/**
		 * Null becomes an empty string. If encoding throws, the error is logged and the value is
		 * returned unencoded.
		 */
		private static String validateForUrl(String value) {
			try {
				return value != null ? URLEncoder.encode(value, "UTF-8") : "";
			} catch (Exception e) {
				LOG.error(e);
				return value;
			}
		}

		/**
		 * True when any restriction is SET or MULTISET. An empty restriction list gives false.
		 */
		private static boolean isPredefinedList(CAVValue cav) {
			for (CRMFieldRestrictionValue restriction : cav.getFieldRestrictions())
				if (restriction.getRestrictionType() == CRMFieldRestrictionType.SET
						|| restriction.getRestrictionType() == CRMFieldRestrictionType.MULTISET)
					return true;
			
			return false;
		}

	}
}
