/*
 * Typed accessors for JVM system properties, each built from a name, a default value and a pair of
 * string convertors. A read goes through getProperty, which looks up the system property and falls
 * back to the default's string form. It also logs first reads and changes against a shared
 * synchronized cache. The string is then converted back; if that fails, the failure is logged and
 * the default is returned. Ranged subclasses add optional bounds that warn on set and clamp in
 * getInRange, wrappers expose the protected setters by delegation, and collectAllProperties
 * gathers static property fields by reflection.
 */
package com.syratec.util;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.Date;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.TreeSet;

/**
 * Holder of the nested property types plus the static read/write helpers and the shared cache they
 * rely on; it declares no instance state.
 */
public abstract class SystemPropertiesOrganizer {

	/**
	 * Base abstract system property accessor. We consider here that property
	 * may be not set in system: if it's the case, then it is logged and the
	 * default value is used.
	 */
	public static abstract class AbstractProperty<Type> {
		
		/**
		 * Parses the stored string into Type; its destination type is also what getType reports
		 * and what the warning in get names.
		 */
		protected final ConversionUtils.TypeInformingConvertor<String, ? extends Type> valueFromStringConvertor;
		/**
		 * Turns a Type into the string written by set(Type) and into defaultStringValue; it
		 * accepts any supertype of Type so one convertor can serve several subtypes.
		 */
		protected final ConversionUtils.TypeInformingConvertor<? super Type, String> valueToStringConvertor;
		private String propName;
		/**
		 * Returned as-is when parsing the stored string fails, so it is never re-parsed at read
		 * time.
		 */
		private Type defaultValue;
		/**
		 * Kept in step with defaultValue by every setDefault variant, so the store can hand back
		 * the default as a string. For an IntegerProperty with default 5, an unset property yields
		 * the string form of 5, which get converts back to 5.
		 */
		private String defaultStringValue;
		
	    /**
	     * Sets no default, so no convertor is called here; the public constructors call setDefault
	     * right after, and WriteableProperty relies on this overload to pass null convertors
	     * safely.
	     */
	    private AbstractProperty(ConversionUtils.TypeInformingConvertor<String, ? extends Type> valueFromStringConvertor,
	    		ConversionUtils.TypeInformingConvertor<? super Type, String> valueToStringConvertor, String propName) {
	    	this.valueToStringConvertor = valueToStringConvertor;
	    	this.valueFromStringConvertor = valueFromStringConvertor;
	    	this.propName = propName;
    	}

	    public AbstractProperty(ConversionUtils.TypeInformingConvertor<String, ? extends Type> valueFromStringConvertor,
	    		ConversionUtils.TypeInformingConvertor<? super Type, String> valueToStringConvertor, String propName, Type defaultValue) {
	    	this(valueFromStringConvertor, valueToStringConvertor, propName);
	    	setDefault(defaultValue);
        }

	    public AbstractProperty(ConversionUtils.TypeInformingConvertor<String, ? extends Type> valueFromStringConvertor,
	    		ConversionUtils.TypeInformingConvertor<? super Type, String> valueToStringConvertor, String propName, String defaultValue)
	    throws ConversionUtils.TypeConvertException {
	    	// Parses the string default at construction, so a bad default string fails here with
	    	// TypeConvertException rather than on a later read.
	    	this(valueFromStringConvertor, valueToStringConvertor, propName);
	    	setDefault(defaultValue);
        }

	    public AbstractProperty(ConversionUtils.TypeInformingBiConvertor<String, Type> biConvertor,
	    		String propName, Type defaultValue) {
        	// Splits the bi-convertor into its forward (string to Type) and backward (Type to
        	// string) halves.
        	this(biConvertor.getForward(), biConvertor.getBackward(), propName, defaultValue);
        }

	    public AbstractProperty(ConversionUtils.TypeInformingBiConvertor<String, Type> biConvertor,
	    		String propName, String defaultValue) throws ConversionUtils.TypeConvertException {
        	this(biConvertor.getForward(), biConvertor.getBackward(), propName, defaultValue);
        }

		/**
		 * Store hook: returns the stored string for propName, or defaultStringValue when nothing
		 * is stored.
		 */
		protected abstract String getString(String propName, String defaultStringValue);
		protected abstract void setString(String propName, String stringValue);

		/**
		 * Reads the string (or default string) from the store and parses it; a parse failure is
		 * logged with the type, name, raw value and default, and defaultValue is returned instead
		 * of throwing.
		 */
		public Type get() {
			String value = getString(propName, defaultStringValue);
			try {
				return valueFromStringConvertor.convert(value);
			} catch (ConversionUtils.TypeConvertException e) {
				// Format indices differ from argument order: %1 is the type, %2 the name, %3 the
				// raw value, %4 the default.
				LOG.warn(String.format("Invalid %1$s value '%3$s' for property '%2$s'. Using default value '%4$s'.",
	                     getType().getSimpleName(), propName, value, defaultValue));
				return defaultValue;
			}
		}

		/**
		 * Serialises through valueToStringConvertor, so the stored text is whatever that convertor
		 * produces for the value.
		 */
		protected void set(Type propValue) {
			setString(propName, valueToStringConvertor.convert(propValue));
		}
		
		/**
		 * Writes the string unparsed, so an invalid text can be stored and only shows up as a
		 * warning plus default on the next get.
		 */
		protected void set(String propValue) {
			setString(propName, propValue);
		}
		
		protected void setString(String propValue) {
			setString(propName, propValue);
		}

    	public Type getDefault() {
			return defaultValue;
        }
    	
		protected void setDefault(Type defaultValue) {
			this.defaultValue = defaultValue;
			defaultStringValue = valueToStringConvertor.convert(defaultValue);
		}

		/**
		 * Parsing happens first; if it throws, neither field changes and the previous default
		 * stays in place.
		 */
		protected void setDefault(String defaultValue) throws ConversionUtils.TypeConvertException {
			this.defaultValue = valueFromStringConvertor.convert(defaultValue);
			defaultStringValue = defaultValue;
		}

		/**
		 * Same work as setDefault(String) under a distinct name, which String-typed subclasses
		 * call because there setDefault(Type) and setDefault(String) share one signature.
		 */
		protected void setDefaultString(String defaultValue) throws ConversionUtils.TypeConvertException {
			this.defaultValue = valueFromStringConvertor.convert(defaultValue);
			defaultStringValue = defaultValue;
		}

		public String getName() {
			return propName;
		}

		protected void setName(String propName) {
			this.propName = propName;
        }
		
    	/**
    	 * Taken from the parsing convertor, not from defaultValue, so it is known even when the
    	 * default is null.
    	 */
    	public Class<? extends Type> getType() {
			return valueFromStringConvertor.getDestType();
    	}

    	@Override
    	public String toString() {
    		// Goes through get, so printing a property reads the system property, can update the
    		// cache and may log.
    		return propName + "=" + get();
    	}
	}
	
	/**
	 * Property stored in the system properties, converted from and to strings
	 * with the given convertors.
	 */
	public static abstract class Property<Type> extends AbstractProperty<Type> {

	    public Property(ConversionUtils.TypeInformingConvertor<String, ? extends Type> valueFromStringConvertor,
	    		ConversionUtils.TypeInformingConvertor<? super Type, String> valueToStringConvertor, String propName, Type defaultValue) {
	    	super(valueFromStringConvertor, valueToStringConvertor, propName, defaultValue);
        }

	    public Property(ConversionUtils.TypeInformingConvertor<String, ? extends Type> valueFromStringConvertor,
	    		ConversionUtils.TypeInformingConvertor<? super Type, String> valueToStringConvertor, String propName, String defaultValue)
	    throws ConversionUtils.TypeConvertException {
	    	super(valueFromStringConvertor, valueToStringConvertor, propName, defaultValue);
        }

	    public Property(ConversionUtils.TypeInformingBiConvertor<String, Type> biConvertor,
	    		String propName, Type defaultValue) {
        	super(biConvertor, propName, defaultValue);
        }

	    public Property(ConversionUtils.TypeInformingBiConvertor<String, Type> biConvertor,
	    		String propName, String defaultValue) throws ConversionUtils.TypeConvertException {
        	super(biConvertor, propName, defaultValue);
        }
	    
		// String-related methods
		
		protected String getString(String propName, String defaultStringValue) {
			// Delegates to the static getProperty, so every read of a Property shares its cache
			// and logging.
			return getProperty(propName, defaultStringValue);
		}
		
		protected void setString(String propName, String stringValue) {
			// A null stringValue clears the system property rather than storing anything.
			setProperty(propName, stringValue);
		}

    }
	
	/**
	 * Ranged property to have specific checks against min and max values.
	 */
	public static abstract class RangedProperty<Type extends Comparable<Type>> extends Property<Type> {
		/**
		 * Null bound means unbounded on that side; both start unbounded until a constructor or
		 * setter fills them.
		 */
		private Type minValue = null;
		private Type maxValue = null;
		
	    public RangedProperty(ConversionUtils.TypeInformingBiConvertor<String, Type> biConvertor,
	    		String propName, String defaultValue) throws ConversionUtils.TypeConvertException {
	    	super(biConvertor, propName, defaultValue);
        }
	    public RangedProperty(ConversionUtils.TypeInformingBiConvertor<String, Type> biConvertor,
	    		String propName, Type defaultValue) {
	    	super(biConvertor, propName, defaultValue);
        }
	    public RangedProperty(ConversionUtils.TypeInformingConvertor<String, ? extends Type> valueFromStringConvertor,
	    		ConversionUtils.TypeInformingConvertor<? super Type, String> valueToStringConvertor, String propName, String defaultValue)
	    throws ConversionUtils.TypeConvertException {
	    	super(valueFromStringConvertor, valueToStringConvertor, propName, defaultValue);
        }
	    public RangedProperty(ConversionUtils.TypeInformingConvertor<String, ? extends Type> valueFromStringConvertor,
	    		ConversionUtils.TypeInformingConvertor<? super Type, String> valueToStringConvertor, String propName, Type defaultValue) {
	    	super(valueFromStringConvertor, valueToStringConvertor, propName, defaultValue);
        }
	    
	    public RangedProperty(ConversionUtils.TypeInformingBiConvertor<String, Type> biConvertor,
	    		String propName, String defaultValue, String minValue, String maxValue) throws ConversionUtils.TypeConvertException {
        	// setMin runs before setMax, so when setMin checks, max is still null and the ordering
        	// check effectively happens in setMax.
        	this(biConvertor, propName, defaultValue);
        	setMin(minValue);
        	setMax(maxValue);
        }

        public RangedProperty(ConversionUtils.TypeInformingBiConvertor<String, Type> biConvertor,
        		String propName, Type defaultValue, Type minValue, Type maxValue) {
        	this(biConvertor, propName, defaultValue);
        	// With min 10 and max 5, setMin(10) passes and setMax(5) throws
        	// IllegalArgumentException.
        	setMin(minValue);
        	setMax(maxValue);
        }

        public RangedProperty(ConversionUtils.TypeInformingConvertor<String, ? extends Type> valueFromStringConvertor,
        		ConversionUtils.TypeInformingConvertor<? super Type, String> valueToStringConvertor, String propName, String defaultValue,
        		String minValue, String maxValue) throws ConversionUtils.TypeConvertException {
        	this(valueFromStringConvertor, valueToStringConvertor, propName, defaultValue);
        	setMin(minValue);
        	setMax(maxValue);
        }

        public RangedProperty(ConversionUtils.TypeInformingConvertor<String, ? extends Type> valueFromStringConvertor,
        		ConversionUtils.TypeInformingConvertor<? super Type, String> valueToStringConvertor, String propName, Type defaultValue, Type minValue, Type maxValue) {
        	this(valueFromStringConvertor, valueToStringConvertor, propName, defaultValue);
        	setMin(minValue);
        	setMax(maxValue);
        }

        @Override
		protected void set(Type value) {
	    	// The value is written before the checks, so an out-of-range value is still stored;
	    	// the checks only log warnings.
	    	super.set(value);
	    	// A null value counts as below any set minimum (and, below, above any set maximum).
	    	if (minValue != null && (value == null || minValue.compareTo(value) > 0))
	    		LOG.warn(String.format("Property '%1$s' value is set to '%2$s' but it shouldn't be less than '%3$s'.",
	                     getName(), value, minValue));
	    	if (maxValue != null && (value == null || maxValue.compareTo(value) < 0))
	    		LOG.warn(String.format("Property '%1$s' value is set to '%2$s' but it shouldn't be greater than '%3$s'.",
	                     getName(), value, maxValue));
		}
	    
		private void checkMinMax(Type minValue, Type maxValue)
		throws IllegalArgumentException {
			// Only compares when both bounds are present; equal bounds are allowed.
			if(minValue != null && maxValue != null && minValue.compareTo(maxValue) > 0)
				throw new IllegalArgumentException("minValue must not be greater than maxValue");
		}
		
		public Type getMin() {
			return minValue;
		}

		protected void setMin(Type minValue) {
			// Checked against the current max before assigning, so a rejected min leaves the old
			// one in place.
			checkMinMax(minValue, maxValue);
			this.minValue = minValue;
		}

		protected void setMin(String minValue) throws ConversionUtils.TypeConvertException {
			// Parses with the same convertor as values, so a bound string must be in the
			// property's own format.
			setMin(valueFromStringConvertor.convert(minValue));
		}

		public Type getMax() {
			return maxValue;
        }

		protected void setMax(Type maxValue) {
			checkMinMax(minValue, maxValue);
			this.maxValue = maxValue;
        }

		protected void setMax(String maxValue) throws ConversionUtils.TypeConvertException {
			setMax(valueFromStringConvertor.convert(maxValue));
        }

		/**
		 * Clamps the current value to the given bounds rather than the stored ones. With bounds 1
		 * and 10 and stored text "15", get returns 15, the max test fires, and 10 is returned with
		 * a warning. A null value returns the minimum if one is set, otherwise the maximum if set,
		 * otherwise null.
		 */
		public Type getInRange(Type minValue, Type maxValue) {
	    	Type value = get();
	    	if (minValue != null && (value == null || minValue.compareTo(value) > 0)) {
	    		LOG.warn(String.format("Property '%1$s' value is '%2$s' but it shouldn't be less than '%3$s'. Returning the minimal allowed value.",
	                     getName(), value, minValue));
	    		return minValue;
	    	}
	    	if (maxValue != null && (value == null || maxValue.compareTo(value) < 0)) {
	    		LOG.warn(String.format("Property '%1$s' value is '%2$s' but it shouldn't be greater than '%3$s'. Returning the maximal allowed value.",
	                     getName(), value, maxValue));
	    		return maxValue;
	    	}
	    	return value;
        }

		public Type getInRange(String minValue, String maxValue) throws ConversionUtils.TypeConvertException {
			// Both bound strings are parsed before any clamping, so a bad bound throws even if the
			// value would be in range.
			return getInRange(valueFromStringConvertor.convert(minValue), valueFromStringConvertor.convert(maxValue));
        }

		public Type getInRange() {
			// Uses the bounds stored on this property; when neither is set, the value passes
			// through unchanged.
			return getInRange(minValue, maxValue);
        }
	}
	
	/**
	 * Boolean properties have no range support, being built on Property rather than
	 * RangedProperty.
	 */
	public static class BooleanProperty extends Property<Boolean> {
		public BooleanProperty(String propName, Boolean defaultValue) {
			super(TypeConvertors.stringAndBooleanBiConvertor, propName, defaultValue);
		}
		
		public BooleanProperty(String propName, String defaultValue) {
	    	super(TypeConvertors.stringAndBooleanBiConvertor, propName, defaultValue);
        }

		/**
		 * Falls back first to the default when parsing yields null, and to false when the default
		 * is also null, so it never unboxes a null.
		 */
		public boolean getPrimitive() {
			Boolean result = super.get();
			if (result == null) result = getDefault();
			return result != null ? result : false;
		}
	}

	public static class ByteProperty extends RangedProperty<Byte> {
	    /**
	     * Shared by every instance, so all byte properties parse and format identically.
	     */
	    public static final ConversionUtils.TypeInformingBiConvertor<String, Byte> CONVERTOR = TypeConvertors.stringAndByteBiConvertor;

        public ByteProperty(String propName, Byte defaultValue) {
        	super(CONVERTOR, propName, defaultValue);
        }

        public ByteProperty(String propName, String defaultValue) {
        	super(CONVERTOR, propName, defaultValue);
        }

        /**
         * Bounds go through the checking setters, so a min greater than max fails construction.
         */
        public ByteProperty(String propName, Byte defaultValue, Byte minValue, Byte maxValue) {
        	super(CONVERTOR, propName, defaultValue, minValue, maxValue);
        }

        public ByteProperty(String propName, String defaultValue, String minValue, String maxValue) {
        	super(CONVERTOR, propName, defaultValue, minValue, maxValue);
        }
	}

	/**
	 * Character bounds compare by char value, so a range like 'a' to 'z' limits by code unit
	 * order.
	 */
	public static class CharacterProperty extends RangedProperty<Character> {
	    public static final ConversionUtils.TypeInformingBiConvertor<String, Character> CONVERTOR = TypeConvertors.stringAndCharacterBiConvertor;

        public CharacterProperty(String propName, Character defaultValue) {
        	super(CONVERTOR, propName, defaultValue);
        }

        public CharacterProperty(String propName, String defaultValue) {
        	super(CONVERTOR, propName, defaultValue);
        }

        public CharacterProperty(String propName, Character defaultValue, Character minValue, Character maxValue) {
        	super(CONVERTOR, propName, defaultValue, minValue, maxValue);
        }

        public CharacterProperty(String propName, String defaultValue, String minValue, String maxValue) {
        	super(CONVERTOR, propName, defaultValue, minValue, maxValue);
        }
	}

	/**
	 * Double.compareTo ranks NaN above every other value, so a stored NaN exceeds any maximum and
	 * getInRange returns the maximum.
	 */
	public static class DoubleProperty extends RangedProperty<Double> {
	    public static final ConversionUtils.TypeInformingBiConvertor<String, Double> CONVERTOR = TypeConvertors.stringAndDoubleBiConvertor;

        public DoubleProperty(String propName, Double defaultValue) {
        	super(CONVERTOR, propName, defaultValue);
        }

        public DoubleProperty(String propName, String defaultValue) {
        	super(CONVERTOR, propName, defaultValue);
        }

        public DoubleProperty(String propName, Double defaultValue, Double minValue, Double maxValue) {
        	super(CONVERTOR, propName, defaultValue, minValue, maxValue);
        }

        public DoubleProperty(String propName, String defaultValue, String minValue, String maxValue) {
        	super(CONVERTOR, propName, defaultValue, minValue, maxValue);
        }
	}

	/**
	 * Float.compareTo also ranks NaN above every value, so a NaN value is clamped to the maximum
	 * when one is set.
	 */
	public static class FloatProperty extends RangedProperty<Float> {
	    public static final ConversionUtils.TypeInformingBiConvertor<String, Float> CONVERTOR = TypeConvertors.stringAndFloatBiConvertor;

        public FloatProperty(String propName, Float defaultValue) {
        	super(CONVERTOR, propName, defaultValue);
        }

        public FloatProperty(String propName, String defaultValue) {
        	super(CONVERTOR, propName, defaultValue);
        }

        public FloatProperty(String propName, Float defaultValue, Float minValue, Float maxValue) {
        	super(CONVERTOR, propName, defaultValue, minValue, maxValue);
        }

        public FloatProperty(String propName, String defaultValue, String minValue, String maxValue) {
        	super(CONVERTOR, propName, defaultValue, minValue, maxValue);
        }
	}

	/**
	 * Bounds compare numerically through Integer.compareTo; a value that fails to parse yields the
	 * default before any clamping.
	 */
	public static class IntegerProperty extends RangedProperty<Integer> {
	    public static final ConversionUtils.TypeInformingBiConvertor<String, Integer> CONVERTOR = TypeConvertors.stringAndIntegerBiConvertor;

        public IntegerProperty(String propName, Integer defaultValue) {
        	super(CONVERTOR, propName, defaultValue);
        }

        public IntegerProperty(String propName, String defaultValue) {
        	super(CONVERTOR, propName, defaultValue);
        }

        public IntegerProperty(String propName, Integer defaultValue, Integer minValue, Integer maxValue) {
        	super(CONVERTOR, propName, defaultValue, minValue, maxValue);
        }

        public IntegerProperty(String propName, String defaultValue, String minValue, String maxValue) {
        	super(CONVERTOR, propName, defaultValue, minValue, maxValue);
        }
	}

	/**
	 * Same pattern as IntegerProperty with Long values and the shared Long convertor.
	 */
	public static class LongProperty extends RangedProperty<Long> {
	    public static final ConversionUtils.TypeInformingBiConvertor<String, Long> CONVERTOR = TypeConvertors.stringAndLongBiConvertor;

        public LongProperty(String propName, Long defaultValue) {
        	super(CONVERTOR, propName, defaultValue);
        }

        public LongProperty(String propName, String defaultValue) {
        	super(CONVERTOR, propName, defaultValue);
        }

        public LongProperty(String propName, Long defaultValue, Long minValue, Long maxValue) {
        	super(CONVERTOR, propName, defaultValue, minValue, maxValue);
        }

        public LongProperty(String propName, String defaultValue, String minValue, String maxValue) {
        	super(CONVERTOR, propName, defaultValue, minValue, maxValue);
        }
	}

	/**
	 * Same pattern with Short values; text that the convertor cannot turn into a Short falls back
	 * to the default on read.
	 */
	public static class ShortProperty extends RangedProperty<Short> {
	    public static final ConversionUtils.TypeInformingBiConvertor<String, Short> CONVERTOR = TypeConvertors.stringAndShortBiConvertor;

        public ShortProperty(String propName, Short defaultValue) {
        	super(CONVERTOR, propName, defaultValue);
        }

        public ShortProperty(String propName, String defaultValue) {
        	super(CONVERTOR, propName, defaultValue);
        }

        public ShortProperty(String propName, Short defaultValue, Short minValue, Short maxValue) {
        	super(CONVERTOR, propName, defaultValue, minValue, maxValue);
        }

        public ShortProperty(String propName, String defaultValue, String minValue, String maxValue) {
        	super(CONVERTOR, propName, defaultValue, minValue, maxValue);
        }
	}

	/**
	 * Plain string property: no conversion and no range limits.
	 */
	public static class StringProperty extends BaseStringProperty<String> {
		/**
		 * The String.class argument fixes TheString to String for the base class.
		 */
		public StringProperty(String propName,String defaultValue) {
			super(String.class, propName, defaultValue);
		}
		protected void setDefault(String defaultValue) {
			// Routes to the string-parsing path; for this class setDefault(Type) and
			// setDefault(String) have the same signature.
			super.setDefaultString(defaultValue);
		}
		protected void set(String propValue) {
			// Writes the text directly to the store without going through valueToStringConvertor.
			super.setString(propValue);
		}
	}

	
	/**
	 * Dates compare by their millisecond instant, so bounds limit the value to a time window.
	 */
	public static class DateProperty extends RangedProperty<Date> {
	    public static final ConversionUtils.TypeInformingBiConvertor<String, Date> CONVERTOR = TypeConvertors.stringAndDateBiConvertor;

        public DateProperty(String propName, Date defaultValue) {
        	super(CONVERTOR, propName, defaultValue);
        }

        public DateProperty(String propName, String defaultValue) {
        	super(CONVERTOR, propName, defaultValue);
        }

        public DateProperty(String propName, Date defaultValue, Date minValue, Date maxValue) {
        	super(CONVERTOR, propName, defaultValue, minValue, maxValue);
        }

        public DateProperty(String propName, String defaultValue, String minValue, String maxValue) {
        	super(CONVERTOR, propName, defaultValue, minValue, maxValue);
        }
	}

	
	public static class EnumProperty<En extends Enum<En>> extends Property<En> {
        public EnumProperty(Class<En> type, String propName, En defaultValue) {
           	// Each instance builds its own convertor from the enum class, which is also where
           	// getType gets its result.
           	super(new TypeConvertors.StringAndEnumBiConvertor<En>(type), propName, defaultValue);
        }

        public EnumProperty(Class<En> type, String propName, String defaultValue) {
           	super(new TypeConvertors.StringAndEnumBiConvertor<En>(type), propName, defaultValue);
        }
	}

	public static class EnumSetProperty<En extends Enum<En>> extends Property<EnumSet<En>> {
        public EnumSetProperty(Class<En> type, String propName, EnumSet<En> defaultValue) {
           	// Value type is EnumSet, which is not Comparable, hence Property rather than
           	// RangedProperty.
           	super(new TypeConvertors.StringAndEnumSetBiConvertor<En>(type, false), propName, defaultValue);
        }

        public EnumSetProperty(Class<En> type, String propName, String defaultValue) {
           	super(new TypeConvertors.StringAndEnumSetBiConvertor<En>(type, false), propName, defaultValue);
        }
	}

	/**
	 * Wrapper delegating to another property and exposing its setters.
	 */
	public static class WriteableProperty<Type> extends AbstractProperty<Type> {
		/**
		 * The wrapped property; every read and write goes to it, and this wrapper's own fields
		 * stay unused.
		 */
		public final AbstractProperty<Type> property;
		public WriteableProperty(AbstractProperty<Type> property) {
			// The casts select the three-argument constructor, which sets no default, so the null
			// convertors are never invoked.
			super((ConversionUtils.TypeInformingConvertor<String, ? extends Type>)null, (ConversionUtils.TypeInformingConvertor<? super Type, String>)null, null);
			this.property = property;
		}
		@Override
		public Type get() {
			// The wrapped property reads the store itself, so its cache and logging apply as if it
			// were called directly.
			return property.get();
		}
		@Override
		public Type getDefault() {
			return property.getDefault();
		}
		@Override
		public String getName() {
			return property.getName();
		}
		public Class<? extends Type> getType() {
			return property.getType();
		}
		@Override
		public void set(Type propValue) {
			// Widens the protected setter to public while still running any checks the wrapped
			// type adds, such as range warnings.
			property.set(propValue);
		}
		@Override
		public void set(String propValue) {
			property.set(propValue);
		}
		public void setDefault(String defaultValue) throws ConversionUtils.TypeConvertException {
			property.setDefault(defaultValue);
		}
		public void setDefault(Type defaultValue) {
			property.setDefault(defaultValue);
		}
		/**
		 * Never reached through this wrapper's own get, which delegates; returning null keeps the
		 * abstract contract satisfied.
		 */
		protected String getString(String propName, String defaultStringValue) {
			return null;
		}
		protected void setString(String propName, String stringValue) {
		}
		@Override
		public String toString() {
			return property.toString();
		}
        @Override
        protected void setName(String propName) {
            property.setName(propName);
        }
	}

	/**
	 * Writeable wrapper of a String property: values and defaults are set
	 * as raw strings.
	 */
	public static class WriteableStringProperty extends WriteableProperty<String> {
		public WriteableStringProperty(AbstractProperty<String> property) {
			super(property);
		}
		/**
		 * For String values set(Type) and set(String) coincide, so this override covers both and
		 * stores the text unconverted.
		 */
		@Override
		public void set(String propValue) {
			property.setString(propValue);
		}
		@Override
		public void setDefault(String defaultValue) {
			// Uses setDefaultString so the wrapped String property takes the raw text as its
			// default.
			property.setDefaultString(defaultValue);
		}
	}

	/***
	 * Writeable properties may be renamed also.
	 */
	public static class RenameableProperty<Type> extends WriteableProperty<Type> {
		public RenameableProperty(AbstractProperty<Type> property) {
			super(property);
		}
		@Override
		public void setName(String propName) {
            // Renaming changes only the wrapped property's name; the old system property and its
            // cache entry are left as they are.
            property.setName(propName);
		}
	}

    private static class BaseStringProperty<TheString> extends Property<TheString> {
        public BaseStringProperty(Class<TheString> propType, String propName,TheString defaultValue) {
            // The raw cast lets the String-typed convertor serve the generic TheString parameter.
            super((ConversionUtils.TypeInformingBiConvertor) TypeConvertors.fictiveInformingBiConvertor(String.class),
            		propName, defaultValue);
        }
        protected void setDefault(TheString defaultValue) {
            super.setDefault(defaultValue);
        }
        protected void set(TheString propValue) {
            super.set(propValue);
        }
      }

	/**
	 * Shared by all nested property classes for read, write and range warnings.
	 */
	private static final org.jboss.logging.Logger LOG = org.jboss.logging.Logger.getLogger(SystemPropertiesOrganizer.class);

	/**
	 * Last value seen by getProperty for each name; a stored null marks a name read while unset,
	 * which containsKey tells apart from a name never read. Guarded by getProperty being
	 * synchronized.
	 */
	private static final HashMap<String, String> cachedProps = new HashMap<String, String>();

    /**
     * Returns the system property value, or the default value if it is not set
     * (null if the name is empty). Changes against the cached values are logged.
     */
    public static synchronized String getProperty(String propName, String defaultValue) {
		// An empty name returns null even when a default was supplied, so typed properties with no
		// name fall to their parse failure path.
		if (StrUtils.isEmpty(propName))
			return null;
		
		String value = System.getProperty(propName);
		// First read of a name: record it and log at info, naming whether the value or the default
		// is in effect.
		if (!cachedProps.containsKey(propName)) {
			cachedProps.put(propName, value);
	    	if (value != null)
		    	LOG.info(String.format("Property '%1$s' value is '%2$s' (default is '%3$s').",
		                propName, value, defaultValue));
	    	else
		    	LOG.info(String.format("Property '%1$s' is not configured. Using default value '%2$s'.",
		                propName, defaultValue));
		} else {
	    	String cachedValue = cachedProps.get(propName);
	    	// Unchanged since the last read: logged only at trace so repeated reads stay quiet.
	    	if (StrUtils.equals(value, cachedValue)) {
	    		if (value != null)
			    	LOG.trace(String.format("Property '%1$s' wasn't changed (has a value '%2$s').",
			                propName, value));
	    		else
			    	LOG.trace(String.format("Property '%1$s' still is not configured. Using default value '%2$s'.",
			                propName, defaultValue));
	    	} else {
	    		// Changed since the last read (including becoming set or unset): the cache is
	    		// updated and the change logged at info, so each change is reported once.
	    		cachedProps.put(propName, value);
	    		if (value != null)
			    	LOG.info(String.format("Property '%1$s' value was changed from '%2$s' to '%3$s' (default is '%4$s').",
			                propName, cachedValue, value, defaultValue));
	    		else
			    	LOG.info(String.format("Property '%1$s' become not configured (was '%2$s'). Using default value '%3$s'.",
			                propName, cachedValue, defaultValue));
	    	}
		}
		// The default is used only when the property is absent; an empty string value is returned
		// as is.
		return value != null ? value : defaultValue;
    }

    /**
     * If value is null, this will cause clearProperty operation.
     */
	public static void setProperty(String propName, String value) {
		// Empty names are ignored silently, matching getProperty's refusal to read them.
		if (StrUtils.isEmpty(propName))
			return;
		// Both calls return the previous value, which is used to decide whether anything changed.
		// The cache is not touched, so the next getProperty logs this update as a change.
		String oldValue = value == null ? System.clearProperty(propName)
				: System.setProperty(propName, value);
		// Setting the same value again, or clearing an already unset property, logs only at trace.
		if (StrUtils.equals(value, oldValue)) {
	    	LOG.trace(String.format("Property '%1$s' update: value hasn't been changed (remains '%2$s').",
	                propName, value));
		} else {
	    	LOG.info(String.format("Property '%1$s' update: value has been changed from '%2$s' to '%3$s'.",
	                propName, oldValue, value));
		}
	}
	
	/**
	 * Orders nulls first and otherwise by name ignoring case, so in a TreeSet two properties whose
	 * names differ only in case count as one and the later one is dropped.
	 */
	private static final Comparator<AbstractProperty<?>> propertyByNameComparator = new Comparator<AbstractProperty<?>>() {
		@Override
        public int compare(AbstractProperty<?> o1, AbstractProperty<?> o2) {
			return o1 == null ? (o2 == null ? 0 : -1)
	    			: (o2 == null ? 1 : o1.getName().compareToIgnoreCase(o2.getName()));
        }
		
	};
	
	/**
	 * Collects the static Property fields of the class (and optionally of its
	 * superclasses), sorted by name.
	 */
	public static Collection<Property<?>> collectAllProperties(Class<?> declarator, boolean checkSuperclasses) {
		// The TreeSet keeps the result sorted and drops same-named entries as the comparator
		// defines them.
		Collection<Property<?>> properties = new TreeSet<Property<?>>(propertyByNameComparator);
		try {
			// Walks up to Object, whose superclass is null and ends the loop; without
			// checkSuperclasses only the declarator is scanned.
			for (Class<?> cls = declarator; cls != null; cls = cls.getSuperclass()) {
				for (Field field : cls.getDeclaredFields()) {
					// Only static fields whose declared type is Property or a subclass qualify, so
					// fields typed as AbstractProperty or WriteableProperty are not collected.
					if (Modifier.isStatic(field.getModifiers())
							&& Property.class.isAssignableFrom(field.getType())) {
						try {
							// Needed to read private or package-private static fields; a field
							// that still cannot be read is skipped and the scan goes on.
							field.setAccessible(true);
							// Passing null works because the field is static; a field not yet
							// assigned adds a null, which the comparator sorts first.
							properties.add((Property<?>)field.get(null));
						} catch (IllegalAccessException e) { /* ignored */ }
					}
				}
				if (!checkSuperclasses)
					break;
			}
		} catch (Exception e) {
			// Any other exception during the scan discards partial results: the error goes to
			// standard error and an empty list is returned instead of the sorted set.
			System.err.println("Exception obtaining class static fields: " + e);
			return new ArrayList<Property<?>>();
		}
		return properties;
	}
	
}
