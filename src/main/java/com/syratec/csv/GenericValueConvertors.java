/*
 * Holds shared convertor instances for strings, Y/N booleans, integers, longs and doubles, each
 * pairing an export to text with an import that parses text or throws CSVConvertException. Each
 * numeric import parses with the wrapper's valueOf and rewraps NumberFormatException with a
 * message built from NUMBER_FORMAT_ERROR and the type name, keeping the original exception as
 * cause.
 */
package com.syratec.csv;

import com.syratec.csv.interfaces.ValueConvertor;

/**
 * Generic value convertors implement common rules of export\import some simple values.
 *
 * @see ValueConvertor interface for details 
 */
public final class GenericValueConvertors {
	
	/** Generic String convertor
	 */
	public static final ValueConvertor<String> STRING_CONVERTOR = new StringValueConvertor();

	/** Yes/No convertor - Y for true, N for false 
	 */
	public static final ValueConvertor BOOLEAN_YN_CONVERTOR = new BooleanValueConvertor("Y", "N");
	
	/** Common Integer convertor
	 */
	public static final ValueConvertor INTEGER_CONVERTOR = new IntegerValueConvertor();

	/** Common Long convertor
	 */
	public static final ValueConvertor<Long> LONG_CONVERTOR = new LongValueConvertor();
	
	/** Common Double convertor
	 */
	public static final ValueConvertor DOUBLE_CONVERTOR = new DoubleValueConvertor();

	
	/*
	 * Implementation
	 */
	private static final class StringValueConvertor implements ValueConvertor<String> {
	
		/**
		 * String.valueOf turns a null argument into the text "null" rather than null.
		 */
		public String exportValue(String nativeValue) {
			return String.valueOf(nativeValue);
		}
	
		public String importValue(String csvValue) throws CSVConvertException {
			return csvValue;
		}
	
	}

	/** Boolean value convertor.
	 *  Export method returns specified strings instead of boolean value
	 *  and import method returns relevant boolean values in compliance with the strings specified.
	 */
	public static final class BooleanValueConvertor implements ValueConvertor {
	
	    private final String strFalse;
	    private final String strTrue;
	    
	    /**
	     * Arguments come in true-then-false order, the reverse of the field declarations.
	     */
	    public BooleanValueConvertor(String strTrue, String strFalse) {
	        super();
	        this.strFalse = strFalse;
	        this.strTrue = strTrue;
	    }
	
		public String exportValue(Object nativeValue) {
		    // Unboxing fails with NullPointerException on a null value, so callers must pass a
		    // non-null Boolean.
		    return (((Boolean)nativeValue).booleanValue()? strTrue: strFalse);
		}
	
		public Object importValue(String csvValue) throws CSVConvertException {
		    // The comparison ignores case, so with Y and N both "y" and "Y" give true; if the two
		    // strings are equal ignoring case, the true match wins.
		    if (strTrue.compareToIgnoreCase(csvValue) == 0) return new Boolean(true); 
		    else if (strFalse.compareToIgnoreCase(csvValue) == 0) return new Boolean(false);
		    else throw new CSVConvertException(
		            "Unexpected CSV value: [{0}]. Expected [{1}] or [{2}]", 
		            new Object[] {csvValue, strTrue, strFalse});
		}
	}
	
	/**
	 * The first argument is the raw CSV text and the second the type name, giving for example
	 * "abc" is not Integer value.
	 */
	private static final String NUMBER_FORMAT_ERROR = "\"%1$s\" is not %2$s value";

	
	public static final class IntegerValueConvertor implements ValueConvertor {
		public String exportValue(Object nativeValue) {
			return String.valueOf(nativeValue);
		}
	
		public Object importValue(String csvValue) throws CSVConvertException {
			try {
				// Integer.valueOf does not trim, so " 12" fails, and "2147483648" fails because it
				// is outside the int range.
				return Integer.valueOf(csvValue);
			} catch (NumberFormatException e) {
		        throw new CSVConvertException(String.format(NUMBER_FORMAT_ERROR, csvValue, "Integer"), e);
			}
		}
	
	}

	public static final class LongValueConvertor implements ValueConvertor<Long> {
		public String exportValue(Long nativeValue) {
			return String.valueOf(nativeValue);
		}
	
		public Long importValue(String csvValue) throws CSVConvertException {
			try {
				// Same rules as the Integer import, but with the long range.
				return Long.valueOf(csvValue);
			} catch (NumberFormatException e) {
		        throw new CSVConvertException(String.format(NUMBER_FORMAT_ERROR, csvValue, "Long"), e);
			}
		}
	
	}

	public static final class DoubleValueConvertor implements ValueConvertor {
		public String exportValue(Object nativeValue) {
			return String.valueOf(nativeValue);
		}
	
		public Object importValue(String csvValue) throws CSVConvertException {
			try {
				// Unlike the integer parsers, Double.valueOf ignores leading and trailing
				// whitespace and accepts forms such as "1e3" and "NaN".
				return Double.valueOf(csvValue);
			} catch (NumberFormatException e) {
		        throw new CSVConvertException(String.format(NUMBER_FORMAT_ERROR, csvValue, "Double"), e);
			}
		}
	}
}
