package com.syratec.util;

import com.syratec.util.ConversionUtils.SimpleTypeBiConvertor;
import com.syratec.util.ConversionUtils.SimpleTypeInformingBiConvertor;
import com.syratec.util.ConversionUtils.TypeConvertException;
import com.syratec.util.ConversionUtils.TypeConvertor;
import com.syratec.util.ConversionUtils.TypeInformingBiConvertor;
import com.syratec.util.ConversionUtils.TypeInformingConvertor;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.EnumSet;
import java.util.List;
import java.util.StringTokenizer;
import java.util.TimeZone;

/**
 * Set of convertors between different primitive types <br>
 */
public abstract class TypeConvertors {
    /** List of strings that are interpreted as TRUE valuue/ */
    public static final List<String> BOOL_TRUE_STRINGS = Arrays.asList("1", "Y", "YES", "T", "TRUE");
    /** List of strings that are interpreted as FALSE valuue/ */
    public static final List<String> BOOL_FALSE_STRINGS = Arrays.asList("0", "N", "NO", "F", "FALSE");
    /** Strings' date format used in convertors */
    public static final DateFormat DATE_FORMATTER = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS");
    static {
        // Both parse and format use GMT, so strings do not depend on the JVM default zone and a
        // round trip keeps the same instant. For example, epoch millisecond 0 formats as
        // "1970-01-01 00:00:00.000".
        DATE_FORMATTER.setTimeZone(TimeZone.getTimeZone("GMT"));
    }
    /** Default delimiter to join enum sets */
    public static final char ENUMSET_PREFERRED_DELIMITER = ',';
    /** Default delimiters to split enum sets on joined strings */
    public static final String ENUMSET_DELIMITERS = ",; ";
    /** Default delimiter to join collections of strings */
    public static final char COLLECTION_PREFERRED_DELIMITER = ',';
    /** Default delimiters to split collections of strings on joined strings */
    public static final String COLLECTION_DELIMITERS = ",; ";
    
    /**
     *  Base type convertor with a non-throwing {@link #safeConvert(Object, Object)} variant.<br>
     *  Subclasses should implement {@link TypeConvertor#convert(Object)}.
     * @param <SourceType>
     * @param <DestType>
     */
    static public abstract class SafeTypeConvertor<SourceType, DestType> implements TypeConvertor<SourceType, DestType> {
        /**
         * @return converted value. On conversion exception, returns default specified value.
         */
        public DestType safeConvert(SourceType value, DestType defaultValue) {
            // Only TypeConvertException triggers the default; other runtime exceptions propagate.
            // The convertors in this class map a null input to null, so safeConvert(null, d)
            // returns null, not d.
            try {
                return convert(value);
            } catch (TypeConvertException e) {
                return defaultValue;
            }
        }
    }

    /**
     *  Base type convertor that keeps information about convertible types and has a non-throwing
     *  {@link #safeConvert(Object, Object)} variant.<br>
     *  Subclasses should implement {@link TypeInformingConvertor#convert(Object)}.
     * @param <SourceType>
     * @param <DestType>
     */
    static public abstract class SafeTypeInformingConvertor<SourceType, DestType> implements
            TypeInformingConvertor<SourceType, DestType> {
        /**
         * @return converted value. On conversion exception, returns default specified value.
         */
        public DestType safeConvert(SourceType value, DestType defaultValue) {
            try {
                return convert(value);
            } catch (TypeConvertException e) {
                return defaultValue;
            }
        }
    }

    /**
     * Convertor implementation that does nothing.<br>
     * @param <Type> - both source and destination types
     */
    static public class FictiveConvertor<Type> extends SafeTypeConvertor<Type, Type> {
        /**
         * Does nothing.
         * @return same object
         */
        public Type convert(Type value) {
            return value;
        }
    }

    /**
     * Convertor that does nothing.<br> 
     * Keeps information about type that returns {@link #getSourceType()} and {@link #getDestType()}.
     * @param <Type> - both source and destination types
     */
    static public class FictiveInformingConvertor<Type> extends FictiveConvertor<Type> implements
            TypeInformingConvertor<Type, Type> {
        private final Class<Type> type;

        public FictiveInformingConvertor(Class<Type> type) {
            // Rejected here so getSourceType and getDestType never return null.
            if (type == null)
                throw new IllegalArgumentException("type is null");
            this.type = type;
        }

        /** inherited from {@link TypeInformingConvertor} */
        public Class<Type> getSourceType() {
            return type;
        }

        /** inherited from {@link TypeInformingConvertor} */
        public Class<Type> getDestType() {
            return type;
        }

    }

    /**
     * Bi-convertor that does nothing.<br>
     * @param <Type> - both source and destination types
     */
    static public class FictiveBiConvertor<Type> extends SimpleTypeBiConvertor<Type, Type> {
        public FictiveBiConvertor() {
            // anyFictiveConvertor must already be set when this runs. It is declared before
            // anyFictiveBiConvertor, and moving that static field below it would pass null to both
            // directions during class initialization. One raw instance serves every Type because
            // it keeps no state.
            super(anyFictiveConvertor, anyFictiveConvertor);
        }

        public static <Type> FictiveBiConvertor<Type> swap(FictiveBiConvertor<Type> original) {
            return original.swap();
        }

        public FictiveBiConvertor<Type> swap() {
            // Source and destination types are the same and both directions are the identity, so
            // the swapped convertor is this one.
            return this;
        }
    }

    /**
     * Bi-convertor that does nothing.<br>
     * Keeps information about type that returns {@link #getSourceType()} and {@link #getDestType()}.
     * @param <Type> - both source and destination types
     */
    static public class FictiveInformingBiConvertor<Type> extends SimpleTypeInformingBiConvertor<Type, Type> {
        public FictiveInformingBiConvertor(Class<Type> type) {
            // Both directions take the cached convertor for this type. A null type is rejected by
            // the FictiveInformingConvertor constructor.
            super(fictiveInformingConvertor(type), fictiveInformingConvertor(type));
        }

        public static <Type> FictiveInformingBiConvertor<Type> swap(FictiveInformingBiConvertor<Type> original) {
            return original.swap();
        }

       
        /**
         * Both directions are the same identity convertor, so swapping changes nothing.
         */
        public FictiveInformingBiConvertor<Type> swap() {
            return this;
        }

    };

    /** default stateless non-informing fictive convertor instance */
    static public final FictiveConvertor anyFictiveConvertor = new FictiveConvertor();
    /** default stateless non-informing fictive bi-convertor instance */
    static public final FictiveBiConvertor anyFictiveBiConvertor = new FictiveBiConvertor();

    private static final AbstractCache<Class, FictiveInformingConvertor, Object> fictiveInformingConvertors = new AbstractCache<Class, FictiveInformingConvertor, Object>() {

        // Builds the convertor stored under a type key; the second argument is not used. A null
        // key fails in the constructor with IllegalArgumentException.
        protected FictiveInformingConvertor getValue(Class type, Object v) {
            return new FictiveInformingConvertor(type);
        }

        public FictiveInformingConvertor lookup(Class key) {
            return super.lookup(key);
        }

    };

    /** cached informing fictive convertor for the given type */
    static public <Type> FictiveInformingConvertor<Type> fictiveInformingConvertor(Class<Type> type) {
        return fictiveInformingConvertors.lookup(type);
    }

    private static final AbstractCache<Class, FictiveInformingBiConvertor, Object> fictiveInformingBiConvertors = new AbstractCache<Class, FictiveInformingBiConvertor, Object>() {

        // Builds the bi-convertor stored under a type key; the second argument is not used.
        protected FictiveInformingBiConvertor getValue(Class type, Object v) {
            return new FictiveInformingBiConvertor(type);
        }

        public FictiveInformingBiConvertor lookup(Class key) {
            return super.lookup(key);
        }

    };

    /** cached informing fictive bi-convertor for the given type */
    static public <Type> FictiveInformingBiConvertor<Type> fictiveInformingBiConvertor(Class<Type> type) {
        return fictiveInformingBiConvertors.lookup(type);
    }

    //////////////////////////////////////////////////////////////////////////
    // "ANY --> STRING" CONVERTORS
    //////////////////////////////////////////////////////////////////////////

    /** Simple convertor from any non-<code>null</code> object to its {@link String#valueOf(Object)} value */
    static public class SimpleObjectToStringConvertor<Type> extends SafeTypeConvertor<Type, String> {
        public String convert(Type value) {
            // Null stays null here, while String.valueOf(Object) alone would give the text "null".
            return value == null ? null : String.valueOf(value);
        }
    }

    /**
     * Simple convertor from any non-<code>null</code> object to its {@link String#valueOf(Object)} value.<br>
     * Keeps information about type that returns {@link #getSourceType()} and {@link #getDestType()}.
     */
    static public class ObjectToStringInformingConvertor<Type> extends SimpleObjectToStringConvertor<Type> implements
            TypeInformingConvertor<Type, String> {
        private final Class<Type> type;

        public ObjectToStringInformingConvertor(Class<Type> type) {
            // Rejected here so getSourceType never returns null.
            if (type == null)
                throw new IllegalArgumentException("type is null");
            this.type = type;
        }

        /** inherited from {@link TypeInformingConvertor} */
        public Class<Type> getSourceType() {
            return type;
        }

        /** inherited from {@link TypeInformingConvertor} */
        public Class<String> getDestType() {
            return String.class;
        }
    }

    /**
     * Basic {@link Enum} convertor from Java constant name to enum value <br>
     * Keeps information about type that returns {@link #getSourceType()} and {@link #getDestType()}.
     * @param <En> - real enum class
     */
    static public class StringToEnumInformingConvertor<En extends Enum<En>> extends
            SafeTypeInformingConvertor<String, En> {
        public final Class<En> enumClass;

        public StringToEnumInformingConvertor(Class<En> enumClass) {
            this.enumClass = enumClass;
        }

        /**
         * @return enum value if specified string equals to enum constant name; <code>null</code> for <code>null</code> input
         */
        public En convert(String value) throws TypeConvertException {
            if (value == null)
                return null;
            try {
                // Matches name() exactly: it is case-sensitive and not trimmed, so "red" or " RED"
                // fail for a constant RED. Any exception, including an unknown name, becomes
                // TypeConvertException so safeConvert can fall back.
                return Enum.valueOf(enumClass, value);
            } catch (Exception e) {
                throw new TypeConvertException(String.class, enumClass, value);
            }
        }

        /** inherited from {@link TypeInformingConvertor} */
        public Class<String> getSourceType() {
            return String.class;
        }

        /** inherited from {@link TypeInformingConvertor} */
        public Class<En> getDestType() {
            return enumClass;
        }

    }

    /** Simple convertor from any non-<code>null</code> {@link Enum} to its {@link Enum#name()} value */
    static public class SimpleEnumToStringConvertor<En extends Enum<En>> extends SafeTypeConvertor<En, String> {
        public String convert(En value) {
            if (value == null)
                return null;
            return value.name();
        }
    }

    /**
     *  Simple convertor from any non-<code>null</code> {@link Enum} to its {@link Enum#name()} value.<br>
     *  Keeps information about type that returns {@link #getSourceType()} and {@link #getDestType()}.
     */
    static public class EnumToStringInformingConvertor<En extends Enum<En>> extends SimpleEnumToStringConvertor<En>
            implements TypeInformingConvertor<En, String> {
        private final Class<En> type;

        public EnumToStringInformingConvertor(Class<En> type) {
            // Rejected here so getSourceType never returns null.
            if (type == null)
                throw new IllegalArgumentException("type is null");
            this.type = type;
        }

        /** inherited from {@link TypeInformingConvertor} */
        public Class<En> getSourceType() {
            return type;
        }

        /** inherited from {@link TypeInformingConvertor} */
        public Class<String> getDestType() {
            return String.class;
        }
    }

    /**
     * Bi-convertor with most simple logic between {@link String} and enum types <br>
     * Keeps information about types that returns {@link #getSourceType()} and {@link #getDestType()}.
     * @param <En> - real enum class
     */
    public static class StringAndEnumBiConvertor<En extends Enum<En>> extends
            SimpleTypeInformingBiConvertor<String, En> {
        public StringAndEnumBiConvertor(Class<En> type) {
            // name() output always parses back through Enum.valueOf for the same class.
            super(new StringToEnumInformingConvertor(type), new EnumToStringInformingConvertor(type));
        }
    }

    
    /**
     * Convertor from delimited enum constant names to {@link EnumSet} <br>
     * Keeps information about type that returns {@link #getSourceType()} and {@link #getDestType()}.
     * @param <En> - real enum class
     */
    static public class StringToEnumSetInformingConvertor<En extends Enum<En>> extends
            SafeTypeInformingConvertor<String, EnumSet<En>> {
        public final Class<En> enumClass;
        /**
         * When true, unknown names are dropped instead of failing the whole conversion.
         */
        public final boolean ignoreInvalids;

        public StringToEnumSetInformingConvertor(Class<En> enumClass, boolean ignoreInvalids) {
            this.enumClass = enumClass;
            this.ignoreInvalids = ignoreInvalids;
        }

        /**
         * @return set of enum values whose constant names are listed in specified string; <code>null</code> for <code>null</code> input
         */
        public EnumSet<En> convert(String value) throws TypeConvertException {
            if (value == null)
                return null;
            // An empty string yields an empty set, not null. Duplicate names collapse. The set
            // iterates in declaration order, not input order. Example: "C, A;;A" gives {A, C}.
            EnumSet<En> eset = EnumSet.noneOf(enumClass);
            StringTokenizer st = new StringTokenizer(value, ENUMSET_DELIMITERS);
            // Starts as "" so the message in the catch always has a value. When a token fails,
            // this holds its trimmed text.
            String enumValue = "";
            while (st.hasMoreTokens()) {
                try {
                    enumValue = st.nextToken().trim();
                    // StringTokenizer never yields an empty token, but trim() also strips tabs and
                    // other control characters. A token such as "\t" becomes "" here and is
                    // skipped rather than rejected.
                    if (enumValue.equals(""))
                        continue;
                    eset.add(Enum.valueOf(enumClass, enumValue));
                } catch (IllegalArgumentException e) {
                    // The warning is printed even when ignoreInvalids is true; in that case the
                    // bad token is dropped and parsing goes on. The exception carries the whole
                    // input string, not the failing token. Only IllegalArgumentException is caught
                    // here.
                    System.err.println(String.format("Illegal %1$s enum value '%2$s'", enumClass.getName(), enumValue));
                    if (!ignoreInvalids)
                        throw new TypeConvertException(String.class, enumClass, value);
                }
            }
            return eset;
        }

        /** inherited from {@link TypeInformingConvertor} */
        public Class<String> getSourceType() {
            return String.class;
        }

        /** inherited from {@link TypeInformingConvertor} */
        @SuppressWarnings("unchecked")
        public Class<EnumSet<En>> getDestType() {
            // EnumSet.class is a raw Class<EnumSet>, which cannot be cast straight to
            // Class<EnumSet<En>>. The detour through raw Class allows the unchecked cast. The
            // result is the same for every En.
            return (Class<EnumSet<En>>) (Class) EnumSet.class;
        }

    }

    /** Simple convertor from any non-<code>null</code> {@link EnumSet} to its {@link Enum#name()} values joined by comma */
    static public class SimpleEnumSetToStringConvertor<En extends Enum<En>> extends
            SafeTypeConvertor<EnumSet<En>, String> {
        public String convert(EnumSet<En> value) {
            if (value == null)
                return null;
            StringBuffer sb = new StringBuffer();
            boolean isFirst = true;
            for (En item : value) {
                // EnumSet iterates in declaration order. The ',' delimiter is among
                // ENUMSET_DELIMITERS, so the output parses back to the same set. An empty set
                // gives "".
                if (!isFirst)
                    sb.append(ENUMSET_PREFERRED_DELIMITER);
                sb.append(item == null ? null : item.name());
                isFirst = false;
            }
            return sb.toString();
        }
    }

    /**
     * Simple convertor from any non-<code>null</code> {@link EnumSet} to its {@link Enum#name()} values joined by comma<br>
     * Keeps information about type that returns {@link #getSourceType()} and {@link #getDestType()}.
     */
    static public class EnumSetToStringInformingConvertor<En extends Enum<En>> extends
            SimpleEnumSetToStringConvertor<En> implements TypeInformingConvertor<EnumSet<En>, String> {

        /** inherited from {@link TypeInformingConvertor} */
        @SuppressWarnings("unchecked")
        public Class<EnumSet<En>> getSourceType() {
            // Same raw-class detour as in StringToEnumSetInformingConvertor. It does not depend on
            // En, which is why this class needs no enum class.
            return (Class<EnumSet<En>>) (Class) EnumSet.class;
        }

        /** inherited from {@link TypeInformingConvertor} */
        public Class<String> getDestType() {
            return String.class;
        }
    }

    /**
     * Bi-convertor with most simple logic between {@link String} and {@link EnumSet} types <br>
     * Keeps information about types that returns {@link #getSourceType()} and {@link #getDestType()}.
     * @param <En> - real enum class
     */
    public static class StringAndEnumSetBiConvertor<En extends Enum<En>> extends
            SimpleTypeInformingBiConvertor<String, EnumSet<En>> {
        public StringAndEnumSetBiConvertor(Class<En> type, boolean ignoreInvalids) {
            // Built raw. Its source type is EnumSet.class whatever enum type is given.
            super(new StringToEnumSetInformingConvertor(type, ignoreInvalids),
                    new EnumSetToStringInformingConvertor());
        }
    }

    
    
    /**
     * General generic String to List convertor... <br>
     */
    static public class StringToListInformingConvertor<T> extends
            SafeTypeInformingConvertor<String, List<T>> {
        public final TypeInformingConvertor<String, T> itemConvertor;
        /**
         * When true, items whose conversion throws TypeConvertException are dropped instead of
         * failing the whole list.
         */
        public final boolean ignoreInvalids;

        public StringToListInformingConvertor(TypeInformingConvertor<String, T> itemConvertor, boolean ignoreInvalids) {
            this.itemConvertor = itemConvertor;
            this.ignoreInvalids = ignoreInvalids;
        }

        /**
         * Subclasses may return another List implementation; whatever is returned must accept
         * add().
         */
        protected List<T> constructDest() {
            return new ArrayList<T>();
        }
        
        /** parse elements and call item's convertor */
        public List<T> convert(String value) throws TypeConvertException {
            if (value == null)
                return null;
            List<T> dest = constructDest();
            StringTokenizer st = new StringTokenizer(value, COLLECTION_DELIMITERS);
            String item = "";
            while (st.hasMoreTokens()) {
                try {
                    // Unlike the enum set parser, a token that trims to "" is still passed to
                    // itemConvertor. For the number convertors that fails. Order and duplicates
                    // are kept. Example with stringToIntegerConvertor: "1, 2;2" gives [1, 2, 2].
                    item = st.nextToken().trim();
                    dest.add(itemConvertor.convert(item));
                } catch (TypeConvertException e) {
                    System.err.println(String.format("Illegal %1$s value '%2$s'", itemConvertor.getDestType(), item));
                    if (!ignoreInvalids)
                        throw e;
                }
            }
            return dest;
        }

        /** inherited from {@link TypeInformingConvertor} */
        public Class<String> getSourceType() {
            return String.class;
        }

        /** inherited from {@link TypeInformingConvertor} */
        public Class<List<T>> getDestType() {
            return genericClassCastWorkaround(List.class);
        }

    }

    /**
     * General convertor from any non-<code>null</code> {@link List} to its items' converted values joined by comma
     *
     */
    static public class ListToStringInformingConvertor<T> extends SafeTypeInformingConvertor<List<T>, String> {
        public final TypeInformingConvertor<T, String> itemConvertor;

        public ListToStringInformingConvertor(TypeInformingConvertor<T, String> itemConvertor) {
            this.itemConvertor = itemConvertor;
        }

        public String convert(List<T> value) throws TypeConvertException {
            if (value == null)
                return null;
            // An empty list gives "", which parses back to an empty list.
            StringBuffer sb = new StringBuffer();
            boolean isFirst = true;
            for (T item : value) {
                if (!isFirst)
                    sb.append(COLLECTION_PREFERRED_DELIMITER);
                // An item whose text contains a comma, semicolon or space splits into several
                // items when parsed back. A null returned by itemConvertor is appended as the text
                // "null".
                sb.append(itemConvertor.convert(item));
                isFirst = false;
            }
            return sb.toString();
        }

        /** inherited from {@link TypeInformingConvertor} */
        @SuppressWarnings("unchecked")
        public Class<List<T>> getSourceType() {
            return genericClassCastWorkaround(List.class);
        }

        /** inherited from {@link TypeInformingConvertor} */
        public Class<String> getDestType() {
            return String.class;
        }
    }

    /**
     * Bi-convertor with most simple logic between {@link String} and {@link List} types <br>
     * Keeps information about types that returns {@link #getSourceType()} and {@link #getDestType()}.
     */
    public static class StringAndListBiConvertor<T> extends SimpleTypeInformingBiConvertor<String, List<T>> {
        public StringAndListBiConvertor(
                TypeInformingBiConvertor<String, T> itemBiConvertor, boolean ignoreInvalids) {
            // The forward direction parses each item and the backward direction formats it,
            // matching the String-to-T and T-to-String parameter types.
            super(new StringToListInformingConvertor<T>(itemBiConvertor.getForward(),
                    ignoreInvalids), new ListToStringInformingConvertor<T>(itemBiConvertor.getBackward()));
        }
        public StringAndListBiConvertor(TypeInformingConvertor<String, T> stringToItemConvertor,
                TypeInformingConvertor<T, String> itemToStringConvertor, boolean ignoreInvalids) {
            super(new StringToListInformingConvertor<T>(stringToItemConvertor,
                    ignoreInvalids), new ListToStringInformingConvertor<T>(itemToStringConvertor));
        }
    }

    /*
     * workaround for unchecked casts of generic class literals. don't use this method otherwise
     */
    @SuppressWarnings("unchecked")
    private static <X> Class<X> genericClassCastWorkaround(Class clazz) {
        // Returns the same object, only retyped. No check is made, so the caller must pass the raw
        // class matching X.
        return clazz;
    }

    
    /** Default simple convertor from any non-<code>null</code> object to its {@link String#valueOf(Object)} value */
    static public final SimpleObjectToStringConvertor anythingToStringConvertor = new SimpleObjectToStringConvertor();
    
    
    
    //////////////////////////////////////////////////////////////////////////
    // "STRING --> ??? & ??? --> STRING" CONVERTORS
    //////////////////////////////////////////////////////////////////////////
    
    /** Simple convertor from non-empty string to boolean */
    static public final SafeTypeInformingConvertor<String, Boolean> stringToBooleanConvertor = new SafeTypeInformingConvertor<String, Boolean>() {

        public Boolean convert(String value) throws TypeConvertException {
            if (value == null)
                return null;
            // Matching ignores case but not surrounding spaces, so "yes" and "True" parse while "
            // yes" and "" fail. booleanToStringConvertor produces "true" and "false", which parse
            // back.
            String upperCaseValue = value.toUpperCase();
            if (BOOL_TRUE_STRINGS.contains(upperCaseValue))
                return true;

            if (BOOL_FALSE_STRINGS.contains(upperCaseValue))
                return false;
            
            throw new TypeConvertException(String.class, Boolean.class, value);
        }

        /** inherited from {@link TypeInformingConvertor} */
        public Class<String> getSourceType() {
            return String.class;
        }

        /** inherited from {@link TypeInformingConvertor} */
        public Class<Boolean> getDestType() {
            return Boolean.class;
        }

    };

    /** Simple convertor from boolean to string */
    static public final ObjectToStringInformingConvertor<Boolean> booleanToStringConvertor = new ObjectToStringInformingConvertor<Boolean>(
            Boolean.class);

    /** Below see description for {@link #booleanToStringConvertor} and for {@link #stringToBooleanConvertor} */
    static public final SimpleTypeInformingBiConvertor<String, Boolean> stringAndBooleanBiConvertor = new SimpleTypeInformingBiConvertor<String, Boolean>(
            stringToBooleanConvertor, booleanToStringConvertor);

    /** Simple convertor from non-empty string to byte */
    static public final SafeTypeInformingConvertor<String, Byte> stringToByteConvertor = new SafeTypeInformingConvertor<String, Byte>() {

        public Byte convert(String value) throws TypeConvertException {
            if (value == null)
                return null;
            try {
                // Accepts an optional sign and decimal digits only, with no whitespace.
                // Out-of-range input fails: "128" is rejected, while "127" and "-128" pass.
                return Byte.valueOf(value);
            } catch (NumberFormatException e) {
                throw new TypeConvertException(String.class, Byte.class, value);
            }
        }

        /** inherited from {@link TypeInformingConvertor} */
        public Class<String> getSourceType() {
            return String.class;
        }

        /** inherited from {@link TypeInformingConvertor} */
        public Class<Byte> getDestType() {
            return Byte.class;
        }

    };

    /** Simple convertor from byte to string */
    static public final ObjectToStringInformingConvertor<Byte> byteToStringConvertor = new ObjectToStringInformingConvertor<Byte>(
            Byte.class);

    /** Below see description for {@link #byteToStringConvertor} and for {@link #stringToByteConvertor} */
    static public final SimpleTypeInformingBiConvertor<String, Byte> stringAndByteBiConvertor = new SimpleTypeInformingBiConvertor<String, Byte>(
            stringToByteConvertor, byteToStringConvertor);

    /** Convertor from 1-length string to single character */
    static public final SafeTypeInformingConvertor<String, Character> stringToCharacterConvertor = new SafeTypeInformingConvertor<String, Character>() {

        public Character convert(String value) throws TypeConvertException {
            if (value == null)
                return null;
            // Needs exactly one UTF-16 unit. A character outside the Basic Multilingual Plane is
            // two units and fails, as does "".
            if (value.length() == 1)
                return value.charAt(0);
            throw new TypeConvertException(String.class, Character.class, value);
        }

        /** inherited from {@link TypeInformingConvertor} */
        public Class<String> getSourceType() {
            return String.class;
        }

        /** inherited from {@link TypeInformingConvertor} */
        public Class<Character> getDestType() {
            return Character.class;
        }

    };

    /** Simple convertor from character to string */
    static public final ObjectToStringInformingConvertor<Character> characterToStringConvertor = new ObjectToStringInformingConvertor<Character>(
            Character.class);

    /** Below see description for {@link #characterToStringConvertor} and for {@link #stringToCharacterConvertor} */
    static public final SimpleTypeInformingBiConvertor<String, Character> stringAndCharacterBiConvertor = new SimpleTypeInformingBiConvertor<String, Character>(
            stringToCharacterConvertor, characterToStringConvertor);

    /** Simple convertor from non-empty string to double */
    static public final SafeTypeInformingConvertor<String, Double> stringToDoubleConvertor = new SafeTypeInformingConvertor<String, Double>() {

        public Double convert(String value) throws TypeConvertException {
            if (value == null)
                return null;
            try {
                // Double.valueOf trims surrounding whitespace and accepts "NaN", "Infinity", hex
                // forms and a trailing d or f. So " 1.5 " parses here, while the integer
                // convertors reject it.
                return Double.valueOf(value);
            } catch (NumberFormatException e) {
                throw new TypeConvertException(String.class, Double.class, value);
            }
        }

        /** inherited from {@link TypeInformingConvertor} */
        public Class<String> getSourceType() {
            return String.class;
        }

        /** inherited from {@link TypeInformingConvertor} */
        public Class<Double> getDestType() {
            return Double.class;
        }

    };

    /** Simple convertor from double to string */
    static public final ObjectToStringInformingConvertor<Double> doubleToStringConvertor = new ObjectToStringInformingConvertor<Double>(
            Double.class);

    /** Below see description for {@link #doubleToStringConvertor} and for {@link #stringToDoubleConvertor} */
    static public final SimpleTypeInformingBiConvertor<String, Double> stringAndDoubleBiConvertor = new SimpleTypeInformingBiConvertor<String, Double>(
            stringToDoubleConvertor, doubleToStringConvertor);

    /** Simple convertor from non-empty string to float */
    static public final SafeTypeInformingConvertor<String, Float> stringToFloatConvertor = new SafeTypeInformingConvertor<String, Float>() {

        public Float convert(String value) throws TypeConvertException {
            if (value == null)
                return null;
            try {
                // A value beyond the float range does not fail. "1e39" yields
                // Float.POSITIVE_INFINITY, and "1e-50" yields 0.0.
                return Float.valueOf(value);
            } catch (NumberFormatException e) {
                throw new TypeConvertException(String.class, Float.class, value);
            }
        }

        /** inherited from {@link TypeInformingConvertor} */
        public Class<String> getSourceType() {
            return String.class;
        }

        /** inherited from {@link TypeInformingConvertor} */
        public Class<Float> getDestType() {
            return Float.class;
        }

    };

    /** Simple convertor from float to string */
    static public final ObjectToStringInformingConvertor<Float> floatToStringConvertor = new ObjectToStringInformingConvertor<Float>(
            Float.class);

    /** Below see description for {@link #floatToStringConvertor} and for {@link #stringToFloatConvertor} */
    static public final SimpleTypeInformingBiConvertor<String, Float> stringAndFloatBiConvertor = new SimpleTypeInformingBiConvertor<String, Float>(
            stringToFloatConvertor, floatToStringConvertor);

    /** Simple convertor from non-empty string to integer */
    static public final SafeTypeInformingConvertor<String, Integer> stringToIntegerConvertor = new SafeTypeInformingConvertor<String, Integer>() {

        public Integer convert(String value) throws TypeConvertException {
            if (value == null)
                return null;
            try {
                return Integer.valueOf(value);
            } catch (NumberFormatException e) {
                throw new TypeConvertException(String.class, Integer.class, value);
            }
        }

        /** inherited from {@link TypeInformingConvertor} */
        public Class<String> getSourceType() {
            return String.class;
        }

        /** inherited from {@link TypeInformingConvertor} */
        public Class<Integer> getDestType() {
            return Integer.class;
        }

    };

    /** Simple convertor from integer to string */
    static public final ObjectToStringInformingConvertor<Integer> integerToStringConvertor = new ObjectToStringInformingConvertor<Integer>(
            Integer.class);

    /** Below see description for {@link #integerToStringConvertor} and for {@link #stringToIntegerConvertor} */
    static public final SimpleTypeInformingBiConvertor<String, Integer> stringAndIntegerBiConvertor = new SimpleTypeInformingBiConvertor<String, Integer>(
            stringToIntegerConvertor, integerToStringConvertor);

    /** Simple convertor from non-empty string to long */
    static public final SafeTypeInformingConvertor<String, Long> stringToLongConvertor = new SafeTypeInformingConvertor<String, Long>() {

        public Long convert(String value) throws TypeConvertException {
            if (value == null)
                return null;
            try {
                return Long.valueOf(value);
            } catch (NumberFormatException e) {
                throw new TypeConvertException(String.class, Long.class, value);
            }
        }

        /** inherited from {@link TypeInformingConvertor} */
        public Class<String> getSourceType() {
            return String.class;
        }

        /** inherited from {@link TypeInformingConvertor} */
        public Class<Long> getDestType() {
            return Long.class;
        }

    };

    /** Simple convertor from long to string */
    static public final ObjectToStringInformingConvertor<Long> longToStringConvertor = new ObjectToStringInformingConvertor<Long>(
            Long.class);

    /** Below see description for {@link #longToStringConvertor} and for {@link #stringToLongConvertor} */
    static public final SimpleTypeInformingBiConvertor<String, Long> stringAndLongBiConvertor = new SimpleTypeInformingBiConvertor<String, Long>(
            stringToLongConvertor, longToStringConvertor);

    /** Simple convertor from non-empty string to short */
    static public final SafeTypeInformingConvertor<String, Short> stringToShortConvertor = new SafeTypeInformingConvertor<String, Short>() {

        public Short convert(String value) throws TypeConvertException {
            if (value == null)
                return null;
            try {
                return Short.valueOf(value);
            } catch (NumberFormatException e) {
                throw new TypeConvertException(String.class, Short.class, value);
            }
        }

        /** inherited from {@link TypeInformingConvertor} */
        public Class<String> getSourceType() {
            return String.class;
        }

        /** inherited from {@link TypeInformingConvertor} */
        public Class<Short> getDestType() {
            return Short.class;
        }

    };

    /** Simple convertor from short to string */
    static public final ObjectToStringInformingConvertor<Short> shortToStringConvertor = new ObjectToStringInformingConvertor<Short>(
            Short.class);

    /** Below see description for {@link #shortToStringConvertor} and for {@link #stringToShortConvertor} */
    static public final SimpleTypeInformingBiConvertor<String, Short> stringAndShortBiConvertor = new SimpleTypeInformingBiConvertor<String, Short>(
            stringToShortConvertor, shortToStringConvertor);

    /** Simple convertor from non-empty string in format {@link #DATE_FORMATTER} to date */
    static public final SafeTypeInformingConvertor<String, Date> stringToDateConvertor = new SafeTypeInformingConvertor<String, Date>() {

        public Date convert(String value) throws TypeConvertException {
            if (value == null)
                return null;
            try {
                // DateFormat.parse(String) stops after the pattern, so any text after the
                // milliseconds is ignored. The formatter is lenient by default, so out-of-range
                // fields roll over: month 13 of 2020 becomes January 2021. Any failure becomes
                // TypeConvertException, so safeConvert can fall back to its default.
                synchronized (DATE_FORMATTER) {
                    return DATE_FORMATTER.parse(value);
                }
            } catch (Exception e) {
                throw new TypeConvertException(String.class, Date.class, value);
            }
        }

        /** inherited from {@link TypeInformingConvertor} */
        public Class<String> getSourceType() {
            return String.class;
        }

        /** inherited from {@link TypeInformingConvertor} */
        public Class<Date> getDestType() {
            return Date.class;
        }

    };

    /** Convertor from date to string in format {@link #DATE_FORMATTER} */
    static public final SafeTypeInformingConvertor<Date, String> dateToStringConvertor = new SafeTypeInformingConvertor<Date, String>() {

        public String convert(Date value) {
            if (value == null)
                return null;
            // Output is in GMT, and milliseconds always have three digits, so it matches the
            // pattern stringToDateConvertor parses.
            synchronized (DATE_FORMATTER) {
                return DATE_FORMATTER.format(value);
            }
        }

        /** inherited from {@link TypeInformingConvertor} */
        public Class<Date> getSourceType() {
            return Date.class;
        }

        /** inherited from {@link TypeInformingConvertor} */
        public Class<String> getDestType() {
            return String.class;
        }

    };

    /**
     * @see #stringToDateConvertor
     * @see #dateToStringConvertor
     */
    static public final SimpleTypeInformingBiConvertor<String, Date> stringAndDateBiConvertor = new SimpleTypeInformingBiConvertor<String, Date>(
            stringToDateConvertor, dateToStringConvertor);
    //////////////////////////////////////////////////////////////////////////
    // "ENUM --> STRING" CONVERTORS
    //////////////////////////////////////////////////////////////////////////

    /**
     * Simple convertor from any non-<code>null</code> {@link Enum} to its {@link Enum#name()} value.<br>
     * This convertor can be used for enums with any type.
     */
    static public final SimpleEnumToStringConvertor anyEnumToStringConvertor = new SimpleEnumToStringConvertor();

    //////////////////////////////////////////////////////////////////////////
    // "ENUMSET --> STRING" CONVERTORS
    //////////////////////////////////////////////////////////////////////////
    
    /**
     * Simple convertor from any non-<code>null</code> {@link EnumSet} to its {@link Enum#name()} values joined by comma.
     * This convertor can be used for enums with any type.
     */
    static public final SimpleEnumSetToStringConvertor anyEnumSetToStringConvertor = new SimpleEnumSetToStringConvertor();
    
}
