package com.syratec.cc.interfaces;

import com.syratec.inf.interfaces.CallConstants;
import com.syratec.util.Logger;
import com.syratec.util.StrUtils;
import com.google.i18n.phonenumbers.NumberParseException;
import com.google.i18n.phonenumbers.PhoneNumberUtil;
import com.google.i18n.phonenumbers.Phonenumber;

import java.io.Serializable;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.Random;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * By default presumes that both destination and caller number are North America. 
 * <p>
 * North America means North America numbering plan (NANP). 
 * <p>
 * The aim of this library is to provide validation and filtering for customer originated numbers, some of which
 * may seem to be invalid.
 * <p>
 * Validations:
 * <ul>
 * <li><b>Destination numbers (e.g IVR)</b>: see {@link Dnis}</li>
 * <li><b>Source</b>: see {@link Ani}</li>
 * </ul>
 */
public class PhoneUtils {
    private static final Logger LOG = new Logger(PhoneUtils.class);

    public static final String E164_USA_PREFIX = "+1";
    /**
     * Same character set as Dnis.PSTN_PATTERN.
     */
    public static final String PSTN_SYMBOLS = "0-9+# *\\.\\-\\(\\)";
    public static final int MIN_EXT_LEN = 1;
    public static final int MAX_EXT_LEN = 6;

    public static PhoneNumberUtil phoneUtil = PhoneNumberUtil.getInstance();
    
    public static final int DEFAULT_COUNTRY_CODE_INT = 1;
    /**
     * NANP defaults: non-E164, country code 1, international prefix 011, no national prefix.
     */
    public static final NumberFormat DEFAULT_FORMAT = new NumberFormat(false, String.valueOf(DEFAULT_COUNTRY_CODE_INT), "011", null, false, false);
    /**
     * E164 UK format: country code 44, international prefix 00, national prefix 0.
     */
    public static final NumberFormat UK_FORMAT = new NumberFormat(true, "44", "00", "0", false, false);
    

    public static class NumberFormat implements Serializable {
        private static final long serialVersionUID = 1L;

        /**
         * The E164_USA_PREFIX entries give E164 variants of the same prefixes. isDidLoopbackNumber
         * picks the variant by the format's E164 mode.
         */
        public static final String[] DEFAULT_DID_LOOPBACK_PREFIXES = new String[] {
            "55555501",
            "599555",
            E164_USA_PREFIX + "55555501",
            E164_USA_PREFIX + "599555",
        };

        private final boolean isE164;
        private final String localCountryCode;
        private final String localInternationalPrefix;
        private final String localNationalPrefix;
        private final boolean isLocalizedNumberDisplayFormat;
        private final boolean isLocalizedCRMAndConnectorsFormat;
        /**
         * This is the only mutable field, and it is set after construction through setE164Only.
         * DEFAULT_FORMAT and UK_FORMAT are shared static instances, so setting it on them affects
         * every user.
         */
        private boolean isE164Only;
        private final String[] didLoopbackPrefixes;
        private final boolean isStrictValidation;
        
        /**
         * @param isE164 if NumberFormat is E164
         * @param localCountryCode without +
         * @param localInternationalPrefix jurisdiction specific international dial prefix
         * @param localNationalPrefix - some countries use national prefix when dialing numbers
         * @param isLocalizedNumberDisplayFormat is localized format for display (without E164 support, TODO should be enum)
         * @param isLocalizedCRMAndConnectorsFormat specifies if numbers should be stored in localized format in CRM integration and connectors
         * @param didLoopbackPrefixes DID loopback prefixes
         * @param isStrictValidation Should use library validation for E164 numbers
         */
        public NumberFormat(boolean isE164, String localCountryCode, String localInternationalPrefix, String localNationalPrefix, boolean isLocalizedNumberDisplayFormat,
                            boolean isLocalizedCRMAndConnectorsFormat, String[] didLoopbackPrefixes, boolean isStrictValidation) {
            this.isE164 = isE164;
            this.localCountryCode = localCountryCode;
            this.localInternationalPrefix = localInternationalPrefix;
            this.localNationalPrefix = localNationalPrefix;
            this.isLocalizedNumberDisplayFormat = isLocalizedNumberDisplayFormat;
            this.isLocalizedCRMAndConnectorsFormat = isLocalizedCRMAndConnectorsFormat;
            this.isE164Only = false;
            this.didLoopbackPrefixes = didLoopbackPrefixes;
            this.isStrictValidation = isStrictValidation;
        }

        /**
         * @param isE164 if NumberFormat is E164
         * @param localCountryCode without +
         * @param localInternationalPrefix jurisdiction specific international dial prefix
         * @param localNationalPrefix - some countries use national prefix when dialing numbers
         * @param isLocalizedNumberDisplayFormat is localized format for display (without E164 support, TODO should be enum)
         * @param isLocalizedCRMAndConnectorsFormat specifies if numbers should be stored in localized format in CRM integration and connectors
         */
        public NumberFormat(boolean isE164, String localCountryCode, String localInternationalPrefix, String localNationalPrefix, boolean isLocalizedNumberDisplayFormat,
                            boolean isLocalizedCRMAndConnectorsFormat) {
            this (isE164, localCountryCode, localInternationalPrefix, localNationalPrefix,
                    isLocalizedNumberDisplayFormat, isLocalizedCRMAndConnectorsFormat, DEFAULT_DID_LOOPBACK_PREFIXES, true);
        }

        /**
         * @param isE164 if NumberFormat is E164
         * @param localCountryCode without +
         * @param localInternationalPrefix jurisdiction specific international dial prefix
         * @param localNationalPrefix some countries use national prefix when dialing numbers
         */
        public NumberFormat(boolean isE164, String localCountryCode, String localInternationalPrefix, String localNationalPrefix) {
            this(isE164, localCountryCode, localInternationalPrefix, localNationalPrefix, false, false, DEFAULT_DID_LOOPBACK_PREFIXES, true);
        }

        /**
         * @param isE164 if NumberFormat is E164
         * @param localCountryCode without +
         * @param localInternationalPrefix jurisdiction specific international dial prefix
         * @param localNationalPrefix some countries use national prefix when dialing numbers
         * @param isStrictValidation Should use library validation for E164 numbers
         */
        public NumberFormat(boolean isE164, String localCountryCode, String localInternationalPrefix, String localNationalPrefix, boolean isStrictValidation) {
            this(isE164, localCountryCode, localInternationalPrefix, localNationalPrefix, false, false, DEFAULT_DID_LOOPBACK_PREFIXES, isStrictValidation);
        }
        
        /**
         * Copy constructor
         * @param other source instance
         */
        public NumberFormat(final NumberFormat other) {
            this.isE164 = other.isE164;
            this.localCountryCode = other.localCountryCode;
            this.localInternationalPrefix = other.localInternationalPrefix;
            this.localNationalPrefix = other.localNationalPrefix;
            this.isLocalizedNumberDisplayFormat = other.isLocalizedNumberDisplayFormat;
            this.isLocalizedCRMAndConnectorsFormat = other.isLocalizedCRMAndConnectorsFormat;
            this.isE164Only = other.isE164Only;
            this.didLoopbackPrefixes = other.didLoopbackPrefixes;
            this.isStrictValidation = other.isStrictValidation;
        }

        public boolean isE164() {
            return isE164;
        }

        public String localCountryCode() {
            return localCountryCode;
        }

        public String[] getDidLoopbackPrefixes() {
            return didLoopbackPrefixes;
        }

        public boolean isStrictValidation() {
            return isStrictValidation;
        }

        // TODO review usage
        public boolean isDidLoopbackNumber(final String number) {
            if (number == null || number.length() == 0) {
                return false;
            }
            for (String prefix : didLoopbackPrefixes) {
                // Only prefixes whose leading '+' matches the format's E164 mode are compared.
                // E164 formats therefore see only the "+1" variants of the default prefixes.
                if (prefix.startsWith("+") == isE164 && number.startsWith(prefix)) {
                    return true;
                }
            }
            return false;
        }

        public boolean isLocalCountryNumber(String number) {
            // Compares the country code right after the '+'. Because this is a prefix test, a code
            // of "1" matches every "+1..." number.
            return number != null && number.startsWith("+") && number.startsWith(localCountryCode, 1);
        }

        public boolean isInternationalNumber(String number) {
            return number != null && number.startsWith("+") && !number.startsWith(localCountryCode, 1);
        }

        public String localInternationalPrefix() {
            return localInternationalPrefix;
        }
        
        public boolean hasInternationalPrefix() {
            return !StrUtils.isEmpty(localInternationalPrefix);
        }

        public String localNationalPrefix() {
            return localNationalPrefix;
        }
        
        public boolean hasNationalPrefix() {
            return !StrUtils.isEmpty(localNationalPrefix);
        }

        public boolean isLocalizedDisplayFormat() {
            // The localized flags take effect only for E164 formats. The *Flag getters return the
            // stored value.
            return isE164 && this.isLocalizedNumberDisplayFormat;
        }

        public boolean isLocalizedNumberDisplayFormatFlag() {
            return isLocalizedNumberDisplayFormat;
        }
        
        public boolean isLocalizedCRMAndConnectorsFormat() {
            return isE164 && this.isLocalizedCRMAndConnectorsFormat;
        }

        public boolean isLocalizedCRMAndConnectorsFormatFlag() {
            return isLocalizedCRMAndConnectorsFormat;
        }

        public boolean isE164Only() {
            return isE164Only;
        }

        public void setE164Only(boolean isE164Only) {
            this.isE164Only = isE164Only;
        }

        @Override
        public String toString() {
            return "NumberFormat [isE164=" + isE164
               + ", localCountryCode=" + localCountryCode
               + ", displayLocalized=" + isLocalizedNumberDisplayFormat
               + ", CRM&ConnectorsLocalized=" + isLocalizedCRMAndConnectorsFormat
               + ", isE164Only=" + isE164Only
               +"]";
        }
    }

    /**
     * Methods to work with DNIS (destination)
     */
    static public class Dnis {
        
        private static final Pattern PSTN_PATTERN = Pattern.compile("^[0-9+# *\\.\\-\\(\\)]+$");

        public static String filter(final String in, final NumberFormat format) {
            return filterNumber(in, format);
        }
        
        public static String filterAndCheck(final String in, final NumberFormat format) {
            // Validation runs before filtering. Invalid input gives null.
            if (!isValid(in, format)) {
                return null;
            }
            return filterNumber(in, format);
        }

        /**
         * this method makes sense only for not-localized DNIS
         * TODO re-consider usages. 
         * @param in source to filter digits
         * @return filtered digits 
         */
        public static String filterDigits(final String in, final NumberFormat format) {
            return filterNumberDigits(in, false, format.isE164()).value;
        }

        /**
         * this method makes sense only for not-localized DNIS
         * 
         * TODO check usages and consider adding LoggerType param
         * @param in source of PSTN number 
         * @param includeSymbols do not filter everything, but #*,
         * @return filtered digits 
         */
        public static String filterDigits(final String in, final boolean includeSymbols, final NumberFormat format) {
            return filterNumberDigits(in, includeSymbols, format.isE164()).value;
        }

        public static String filterDigitsOnly(final String in, final NumberFormat format) {
            return PhoneUtils.filterDigitsOnly(in, format.isE164());
        }

        public static FormattedNumber filterDigitsOnlyFmt(final String in, final NumberFormat format) {
            return PhoneUtils.filterDigitsOnlyFmt(in, format.isE164());
        }

        public static void checkPSTNNumber(final String num, final NumberFormat format) throws IllegalPSTNNumberException {
            // The character check comes first, so bad characters raise IllegalPSTNCharsException
            // before any validity test.
            if (!PSTN_PATTERN.matcher(num).matches()) {
                throw new IllegalPSTNCharsException();
            }
            if (!isValid(num, format)) {
                throw new IllegalPSTNNumberException();
            }
        }
        
        /**
         * source of the number can be user input, configuration, Web SQL, etc.
         * <p>
         * Returns true if number is valid.
         * If this method returns false, this means that this DNIS doesn't make sense
         * and other parts of system will not function correctly if they will use
         * such DNIS.
         * <p>
         * @param num - destination number in any form, testing form of DNIS number 
         * @param format
         * @return if DNIS number is valid. 
         */
        public static boolean isValid(final String num, final NumberFormat format) {
            return isValidNumber(num, true, format);
        }

        /**
         * Allows to check if DNIS number is valid.
         * 
         * @param num - destination number in any form, testing form of DNIS number 
         * @param includeInternational - should  allow numbers which have international format (to or from USA)
         * @return true if number is valid, false otherwise
         */
        public static boolean isValid(final String num, boolean includeInternational, final NumberFormat format) {
            return isValidNumber(num, includeInternational, format);
        }

        public static boolean isTollFree(final String number, final NumberFormat format) {
            return PhoneUtils.isTollFree(number, format);
        }

        public static boolean isNAN(final String num) {
            return PhoneUtils.isNANumber(num);
        }
        
        /**
         * @param num - to check if number has 1 in the beginning
         * @return true if number has 11 digits and starts with 1
         */
        public static boolean isNANNumberPrefixedBy1(String num) {
            if (num == null) {
                return false;
            }
            // Only the length and the first character are checked, so pass already-filtered
            // digits.
            return num.length() == 11 && num.charAt(0) == '1'; 
        }

        /**
         * Removes first 1 for north america numbers with prefixed 1.
         * @param num destination number in any form
         * @return number without prefix 1
         */
        public static String remove1FromNANumber(String num) {
            if (isNANNumberPrefixedBy1(num)) {
                return num.substring(1);
            }
            return num;
        }
        
        /**
         * Allows to check if DNIS is international number in fixed (011) form.
         * 
         * @param num - destination number in not-E164 form
         * @return true number is in international fixed form, false otherwise
         */
        public static boolean isInternationalFixed(final String num) {
            return PhoneUtils.isInternationalFixedNumber(num);
        }

        /**
         * Allows to check if DNIS is international number. Works for both E164 and not-E164 formats
         * 
         * @param num - destination number
         * @return true number is international, false otherwise
         */
        public static boolean isInternational(final String num, final NumberFormat format) {
            return PhoneUtils.isInternationalNumber(num, format);
        }

        /**
         * @param areaCode place of call origin if not empty; customers use either international format or AreaCode format (for MRD)
         * @return true if area code is valid
         */
        public static boolean isValidAreaCode(final String areaCode, final NumberFormat format) {
            // Non-E164 formats accept a NANP area code prefix. E164 formats accept a local-country
            // '+' number. Either mode also accepts an international form.
            return (!format.isE164() && (isNANAreaCode(areaCode))) ||
                   (format.isE164() && format.isLocalCountryNumber(areaCode)) ||
                   PhoneUtils.isInternationalAreaCode(areaCode, format);
        }

        private static boolean isValidNumber(final String num, boolean includeInternational, final NumberFormat format) {
            boolean ret = false;
            if (num == null || num.trim().length() == 0) {
                return false;
            }

            String realNumber = PhoneUtils.filterDigitsOnly(num, format.isE164()); // Filter out number

            if (realNumber == null) {
                return false;
            }
            
            // Loopback prefixes are checked before any format rule, so matching numbers are valid
            // even if libphonenumber would reject them.
            if (format.isDidLoopbackNumber(realNumber)) {
                return true;
            }

            // E164 mode parses with no default region, so only numbers that keep a leading '+'
            // after filtering can parse. Anything else throws and is reported as invalid.
            if (format.isE164()) {
                try {
                    Phonenumber.PhoneNumber n = phoneUtil.parse(realNumber, null);
                    // Strict mode uses the library's full validity check. Otherwise only a
                    // length-based possibility check is made.
                    ret = format.isStrictValidation() ?
                        phoneUtil.isValidNumber(n):
                        phoneUtil.isPossibleNumber(n);
                    // With includeInternational false, numbers whose country code differs from the
                    // local one are rejected.
                    ret = ret && (includeInternational || !format.isInternationalNumber(realNumber));
                } catch (NumberParseException e) {
                    return false;
                }
            } else {
                // Non-E164 mode accepts ten-digit NANP numbers, plus 011 fixed-form international
                // numbers when allowed. An 11-digit number starting with 1 is not accepted here.
                if (!includeInternational) {
                    ret = isNAN(realNumber);
                } else {
                    ret = isNAN(realNumber) || isInternationalFixed(realNumber);
                }
            }
            return ret;
        }
    }

    /**
     * Methods to work with ANI (source)
     */
    static public class Ani {

        /**
         * Filters number only getting digits inside, but does not check format.
         * 
         * @param ani - source number in any form inclusive international 
         * @return number filtered from all symbols leaving only digits or (+) if number starts from +, but does not check format.
         */
        public static String filter(final String ani, final NumberFormat format) {
            if (StrUtils.isBlank(ani) ) {
                return null;
            }
            // A leading plus is re-added here because DEFAULT_FORMAT is non-E164 and filterNumber
            // drops it. "+1 212 345 6789" becomes "+12123456789".
            if (ani.trim().charAt(0) == '+') {
                return  "+" + filterNumber(ani, DEFAULT_FORMAT);
            }
            
            String num = ani.trim();
            // A leading '1' is removed and the rest filtered without a plus. "1 212 345 6789"
            // becomes "2123456789".
            if (num.charAt(0) == '1') {
                return filterDigitsOnly(num.substring(1), false);
            }

            return filterDigitsOnly(num, format.isE164());            
        }

        
        /**
         * This method filters only digits from ANI checks format and returns ANI 
         * if it is valid. If it is invalid, it returns null.

         * @param ani - source number in any form inclusive international 
         * @return number filtered from all symbols leaving only digits or (TODO +) if number starts from + .
         * 
         */
        public static String filterAndCheck(final String ani, final NumberFormat format) {
            // Validation runs on the raw ani, not on the filtered value. Formatted input therefore
            // returns null even when filtering would succeed.
            String filtered = filter(ani, format);
            if (!isValidAni(ani, format)) {
                return null;
            } else {
                return filtered;
            }
        }

        /**
         * Checks format of ANI.
         * @param ani - source number in any form inclusive international 
         */
        public static void check(final String ani, final NumberFormat format) throws InvalidANIException {
            // Validity is checked before the patterns. isValid treats either exception as false.
            if(!isValidAni(ani, format)) {
                throw new InvalidANINumberException(ani);
            }
            checkFormat(ani, format);
        }

        /**
         * Validates ANI number only
         * @param ani - source number in any form inclusive international 
         * @return true if number is valid otherwise false
         */
        public static boolean isValid(final String ani, final NumberFormat format) {
            try {
                check(ani, format);
            } catch (InvalidANIException e) {
                return false;
            }
            return true;
        }

        private static void checkFormat(final String initAni, final NumberFormat format) throws InvalidANIFormatException {
            if (StrUtils.isBlank(initAni)) {
                return;
            }

            // Checking for valid ANI or not. Example: 9999999999 or numbers with 555 exchange
            String ani = initAni;
            // Strips "+1" or "0111" so that the patterns below see the ten NANP digits.
            if (initAni.startsWith("+1")) {
                // If value starts with +1 then this definitely is CPN.
                ani = initAni.substring(2);
            } else if (initAni.startsWith("0111")) {
                ani = initAni.substring(4);
            }


            // Each pattern is matched against the stripped number, and any match rejects the ANI.
            // The 555 pattern rejects any ten-character value with 555 in positions four to six.
            String[] invalidPatterns = {
                "^9999999999$",
                "^.{3}555.{4}$",
                "^92520107(5[6-9]|6[0-9]|7[0-5])$",
                "^9252012(0[0-9][0-9]|1[0-9][0-9]|2[0-1][0-9])$"
            };

            for (String patternStr : invalidPatterns) {
                Pattern pattern = Pattern.compile(patternStr);
                Matcher matcher = pattern.matcher(ani);

                if (matcher.find()) {
                    throw new InvalidANIFormatException(ani);
                }
            }
        }

        /**
         * An ANI must be bare digits with an optional leading '+'. Formatted input such as "(212)
         * 345-6789" is rejected before any other check.
         */
        private static boolean isValidAni(String ani, final NumberFormat format) {
            boolean ret = false;
            if (StrUtils.isBlank(ani)) {
                return false;
            }

            
            // the regex checks for a string that contains only numbers and optionally starts with a "+"
            if (!ani.matches("^\\+?\\d+$")) {
                return false;
            }

            
            boolean hasPlus = ani.charAt(0) == '+';

            if (format.isE164()) {
                // In E164 mode an ANI without '+' is always invalid, because ret stays false.
                if (hasPlus) {
                    // True E164 number. Validate using library
                    try {
                        Phonenumber.PhoneNumber n = phoneUtil.parse(ani, null);
                        ret = format.isStrictValidation() ?
                            phoneUtil.isValidNumber(n) :
                            phoneUtil.isPossibleNumber(n);
                            
                    } catch (NumberParseException e) {
                        return false;
                    }
                }
            } else {
                // Non-E164 mode first turns '+' into fixed form, so "+12123456789" is checked as
                // "2123456789".
                if (hasPlus) {
                    ani = transformPlusToFixed(ani);
                }

                if (isInternationalFixed(ani)) {
                    ret = true;
                } else {
                    // One leading '0' is dropped before the NANP check, so "02123456789" is
                    // accepted.
                    if (!ani.isEmpty() && ani.charAt(0) == '0') {
                        ani = ani.substring(1);
                    }
                    ret = isNAN(ani);
                }
            }

            return ret;
        }

        public static boolean isTollFree(final String number, final NumberFormat format) {
            if (format.isE164()) {
                return false;
            }
            // The plus is converted first, so "+18001234567" is tested as "8001234567". E164
            // formats are never toll free.
            return PhoneUtils.isTollFree(transformPlusToFixed(number), format);
            
        }

        /**
         * Allows to check if ANI is international number in fixed (011) form.
         * 
         * @param num - number in not-E164 form
         * @return true number is in international format, otherwise false.
         */
        public static boolean isInternationalFixed(final String num) {
            return PhoneUtils.isInternationalFixedNumber(num);
        }

        /**
         * Allows to check if ANI is international number. Works for both E164 and not-E164 formats
         * 
         * @param num - number is in E164 or not-E164 form (with or without leading + symbol)
         * @param format - NumberFormat for number
         * @return true number is in international format, otherwise false.
         */
        public static boolean isInternational(final String num, final NumberFormat format) {
            return PhoneUtils.isInternationalNumber(num, format);
        }

        /**
         * Checks if ANI number is nan.
         * @param num - number in not-E164 form
         * @return true if number is nan
         */
        public static boolean isNAN(final String num) {
            return PhoneUtils.isNANumber(num);
        }
    }

    static public class FormattedNumber {
        public final String value; 
        public final boolean wasE164;
        public FormattedNumber(String value, boolean wasE164) {
            this.value = value;
            this.wasE164 = wasE164;
        }
        @Override
        public String toString() {
            return "FormattedNumber[value=" + value
                +", wasE164=" + wasE164
                +"]";
        }
    }
    
    /**
     * Wrapped as unmodifiable, so getTollFreePrefixes hands out a read-only view.
     */
    private static final Set<String> tollFreePrefixes = Collections.unmodifiableSet(new HashSet<String>(Arrays.asList(new String[] {
        "800",
        "822",
        "833",
        "844",
        "855",
        "866",
        "877",
        "880",
        "881",
        "882",
        "883",
        "884",
        "885",
        "886",
        "887",
        "888",
        "889",
    })));

    public static Collection<String> getTollFreePrefixes() {
        return tollFreePrefixes;
    }
    
    /**
     * Converts numbers starting from + to fixed form: +1 and 0111 prefixes are removed from
     * North America numbers, other + prefixes become 011.
     *  
     * @param ani number to transform
     * @return transformed number, or null if blank.
     */
    public static String transformPlusToFixed(String ani) {
        String prefix = "011";
        String intNumber = "1";
        if (StrUtils.isBlank(ani)) {
            return null;
        }
        ani = ani.trim();
        // Handles the fixed form 011 + 1 + ten digits, 14 characters in all, before the plus
        // check. "01112123456789" becomes "2123456789". Other 011 strings are returned unchanged
        // by the next check.
        if (ani.length() == prefix.length() + intNumber.length() + 10 && ani.startsWith(prefix)) {
            if (ani.charAt(prefix.length()) == '1') {
                return ani.substring(prefix.length() + intNumber.length());
            }
        }
        // Strings that do not start with '+', and a lone "+", are returned trimmed but otherwise
        // unchanged.
        if (ani.length() < 2 || ani.charAt(0) != '+') {
            return ani;
        }
        // Both "+1" numbers and 14-character "0111" numbers come out as bare ten-digit NANP
        // numbers. Any other country gets 011 instead of the plus, so "+442071234567" becomes
        // "011442071234567".
        if (ani.charAt(1) == '1') {
            return ani.substring(2);
        }
        return prefix + ani.substring(1);

    }

    public static int getMinExtLen(){
        return MIN_EXT_LEN;
    }
    public static int getMaxExtLen(){
        return MAX_EXT_LEN;
    }

    public static String checkExtension(final String extension) throws ExtensionLengthTooSmallException, ExtensionLengthTooLargeException, ExtensionIncorrectFormatException {
        return checkExtension(extension, MIN_EXT_LEN, MAX_EXT_LEN);          
    }

    /**
     * Ensures that extension is not too small, too large and is valid.
     * @param extension initial value of extension number to check
     * @param minLength minimum length of extension
     * @param maxLength maximum length of extension
     * @return proper number
     * @throws ExtensionLengthTooSmallException value is too small (less than minLenght)
     * @throws ExtensionLengthTooLargeException value is too large (more than maxLength)
     * @throws ExtensionIncorrectFormatException value is invalid (has symbols other than numbers);
     */
    public static String checkExtension(final String extension,
                                        int minLength,
                                        int maxLength) throws ExtensionLengthTooSmallException, ExtensionLengthTooLargeException, ExtensionIncorrectFormatException {
        // Digits are filtered in non-E164 mode, so a '+' is dropped. The length checks come before
        // the format check, so "abc" reports too small rather than incorrect format.
        String digitsOnly = filterDigitsOnly(extension, false);
        if (digitsOnly.length() < minLength) {
            throw new ExtensionLengthTooSmallException(minLength);
        }
        if (digitsOnly.length() > maxLength) {
            throw new ExtensionLengthTooLargeException(maxLength);
        }
        // Any character other than a digit, including spaces, makes the lengths differ.
        if (extension.length() != digitsOnly.length()) {
            throw new ExtensionIncorrectFormatException(extension);
        }
        return digitsOnly;
    }

    public static boolean isE164Number(String number) {
        return number != null && number.startsWith("+");
    }

    public static String generateValidNumber(String countryCode) {
        // Integer.parseInt throws NumberFormatException for a non-numeric code. When the library
        // has no example number for the region, null is returned.
        String regCode = phoneUtil.getRegionCodeForCountryCode(Integer.parseInt(countryCode));
        Phonenumber.PhoneNumber pn = phoneUtil.getExampleNumber(regCode);
        if (pn == null) {
            return null;
        }
        if (pn.hasNationalNumber()) {
            long nationalNumber = pn.getNationalNumber();
            // The mask is 0 to 999, so the XOR changes only the low ten bits of the example
            // number. If the result is not valid, the unmodified example is used.
            long randomMask = new Random().nextInt(1000);
            pn.setNationalNumber(nationalNumber ^ randomMask);
            if (!phoneUtil.isValidNumber(pn)) {
                pn.setNationalNumber(nationalNumber);
            }
        }
        
        return phoneUtil.format(pn, PhoneNumberUtil.PhoneNumberFormat.E164);
    }
    
    public static String localizedToE164(String number, final NumberFormat nf) {
        // Filtering happens before the null check on nf, so a null nf filters in non-E164 mode.
        // Each branch returns only a number that passes Dnis.isValid, otherwise null.
        number = filterDigitsOnly(number, nf != null && nf.isE164());
        if (StrUtils.isEmpty(number)) {
            return null;
        }
        if (nf == null) {
            return null;
        }
        // In non-E164 formats nothing is converted. The filtered digits are returned only if they
        // pass DNIS validation.
        if (!nf.isE164()) {
            if (Dnis.isValid(number, nf)) {
                return number; 
            } else {
                return null;
            }
        }

        // correct E164 number is already processed, now we need actual localization.
        if (isE164Number(number)) {
            if (Dnis.isValid(number, nf)) {
                return number; 
            } else {
                return null;
            }
        }

        // TODO add support for parenthesis
        
        if (nf.hasInternationalPrefix() && number.startsWith(nf.localInternationalPrefix())) {
            String n = "+" + number.substring(nf.localInternationalPrefix().length());
            if (Dnis.isValid(n, nf)) {
                return n; 
            } else {
                return null;
            }
        } 
        // The national prefix is replaced by the country code. With UK_FORMAT, "020 7123 4567" is
        // filtered to "02071234567" and becomes "+442071234567".
        if (nf.hasNationalPrefix() && number.startsWith(nf.localNationalPrefix())) {
            String n = "+" + nf.localCountryCode() + number.substring(nf.localNationalPrefix().length());
            if (Dnis.isValid(n, nf)) {
                return n; 
            } else {
                return null;
            }
        }
        // With neither prefix present, the number is taken as a national number without its trunk
        // prefix, and the local country code is prepended.
        String n = "+" + nf.localCountryCode() + number;
        if (Dnis.isValid(n, nf)) {
            return n; 
        } else {
            return null;
        }
    }

    public static String localizedToE164Try(String number, final NumberFormat nf) {
        // In E164-only mode no localization is tried. The result is the raw digits plus any
        // leading '+', whether or not it is valid.
        if (nf != null && nf.isE164() && nf.isE164Only()) {
            return PhoneUtils.filterDigitsOnly(number, true);
        } 
        String result = localizedToE164(number, nf);
        // When conversion fails, the filtered digits are returned instead, so this method never
        // yields null for non-null input.
        return !StrUtils.isEmpty(result) ? result : PhoneUtils.filterDigitsOnly(number, nf != null && nf.isE164());
    }

    /**
     * Non-E164 formats and numbers without '+' are returned unchanged. Null is returned only for a
     * '+' number that fails DNIS validation.
     */
    public static String e164ToLocalized(String number, final NumberFormat nf) {
        if (nf == null || !nf.isE164()) {
            return number;
        }
        if (!isE164Number(number)) {
            return number;
        }
        if (!Dnis.isValid(number, nf)) {
            return null;
        }
        // A local number loses "+" and the country code, and gets the national prefix if there is
        // one. With UK_FORMAT, "+442071234567" becomes "02071234567". A foreign number gets the
        // international prefix instead of the plus, so "+33123456789" becomes "0033123456789".
        if (nf.isLocalCountryNumber(number)) {
            number = number.substring(1 + nf.localCountryCode().length());
            if (nf.hasNationalPrefix()) {
                return nf.localNationalPrefix() + number;
            }
            return number;
        } 
        if (nf.hasInternationalPrefix()) {
            return nf.localInternationalPrefix() + number.substring(1);
        }
        return number.substring(1);
    }

    public static String e164ToLocalizedTry(String number, final NumberFormat nf) {
        // isLocalizedDisplayFormat requires both isE164 and the display flag. Any failed
        // conversion falls back to the input unchanged.
        if (nf != null && nf.isLocalizedDisplayFormat()) {
            String result = e164ToLocalized(number, nf);
            return !StrUtils.isEmpty(result) ? result : number;
        } else {
            return number;
        }
    }

    public static String format(String number, final NumberFormat nf) {
        // A '+' number is parsed with no region, so its own country code is used. Other numbers
        // take the region of nf's country code.
        String regCode = isE164Number(number) ? null : getRegionCode(nf);
        
        Phonenumber.PhoneNumber phoneNumber;
        try {
            phoneNumber = phoneUtil.parseAndKeepRawInput(number, regCode);
        } catch (NumberParseException e) {
            LOG.error("Invalid phone number: " + number, e);
            // Unparseable input is logged and returned unchanged.
            return number;
        }
        return phoneUtil.formatInOriginalFormat(phoneNumber, regCode);
    }
    
    private static String getRegionCode(NumberFormat nf) {
        int countryCodeInt;
        // A null format or a non-numeric country code falls back to country code 1.
        if (nf == null) {
            countryCodeInt = DEFAULT_COUNTRY_CODE_INT;
        } else {
            String countryCode = nf.localCountryCode();
            try {
                countryCodeInt = Integer.parseInt(countryCode);
            } catch (NumberFormatException e) {
                LOG.error("Invalid country code: " + countryCode, e);
                countryCodeInt = DEFAULT_COUNTRY_CODE_INT;    
            }
        }
        return phoneUtil.getRegionCodeForCountryCode(countryCodeInt);
    }
    
    private static boolean isNANumber(final String num) {
        if (num == null) {
            return false;
        }
        if (num.length() < 1) {  
            return false;
        }
        if (num.startsWith("+")) {  
            return false;
        }
        // Symbols are stripped first, so "(212) 345-6789" counts. The result must be exactly ten
        // digits starting with 2 to 9.
        String areaCode = filterDigitsOnly(num, false);
        return isNANAreaCode(areaCode) && areaCode.length() == 10;
    }
    
    private static boolean isNANAreaCode(final String areaCode) {
        if(areaCode == null) {
            return false;
        }
        // Accepts from 1 to 10 characters, so partial area codes such as "212" pass.
        if (areaCode.length() < 1 || areaCode.length() > 10) {
            return false;
        }
        if (areaCode.startsWith("+")) {  
            return false;
        }
        char c = areaCode.charAt(0);
        return c != '0' && c != '1' && c >= '2' && c <= '9';
    }
    
    private static boolean isInternationalFixedNumber(final String num) {
        // Requires the 011 prefix, at most 20 characters and at least
        // CallConstants.INTERNATIONAL_MIN_NUMBER_LEN characters.
        return isInternationalFixedAreaCode(num) && num.length() >= CallConstants.INTERNATIONAL_MIN_NUMBER_LEN;
    }
    
    private static boolean isInternationalFixedAreaCode(final String areaCode) {
        return areaCode != null &&
               areaCode.startsWith("011") &&
               areaCode.length() <= 20;
    }
    
    private static boolean isInternationalNumber(final String num, final NumberFormat format) {
        if (format.isE164()) {
            return format.isInternationalNumber(num);
        } else {
            return isInternationalAreaCode(num, format) && num.length() >= CallConstants.INTERNATIONAL_MIN_NUMBER_LEN;
        }
    }
    
    private static boolean isInternationalAreaCode(final String areaCode, final NumberFormat format) {
        if(areaCode == null) {
            return false;
        }
        if(format.isE164()) {
            return format.isInternationalNumber(areaCode);
        } else {
            return areaCode.startsWith("011") && areaCode.length() <= 20;
        }
    }

    /**
     * Only the first three filtered digits are compared. "1-800-..." becomes "1800..." and is not
     * toll free, so a leading 1 must be removed first.
     */
    private static boolean isTollFree(final String num, final NumberFormat format) {
        if (format.isE164()) {
            return false;
        }
        if (StrUtils.isBlank(num)) {
            return false;
        }
        String numNoSymbols = num.trim();
        numNoSymbols = filterDigitsOnly(numNoSymbols, false);
        if (numNoSymbols.length() < 3) {
            return false;
        }
        String prefix = numNoSymbols.substring(0,3);
        return tollFreePrefixes.contains(prefix);
    }

    
    /**
     * Filters number with the following rules:
     * <p>
     * 1. number starts from +1 or not-E164
     * Filters everything including plus.
     * <p>
     * 2. number starts from + (E164)
     * Returns digits and plus if plus it is at the very beginning.
     */
    private static String filterNumber(final String number, final NumberFormat format) {
        if (StrUtils.isBlank(number)) {
            return null;
        }
        // E164 formats require a leading '+' after trimming, otherwise the result is null.
        if (format.isE164() && number.trim().charAt(0) != '+') {
            return null;
        }
        
        String num = number.trim();
        // A leading '1' is treated as the NANP trunk digit: it is removed and the rest filtered
        // without a plus.
        if (num.charAt(0) == '1') {
            return filterDigitsOnly(num.substring(1), false);
        }
        
        return filterDigitsOnly(num, format.isE164());            
    }
    
    private static String filterDigitsOnly(final String num, boolean isE164) {
        return filterNumberDigits(num, false, isE164).value;
    }
    
    private static FormattedNumber filterDigitsOnlyFmt(final String num, boolean isE164) {
        return filterNumberDigits(num, false, isE164);
    }
    
    /**
     * This is the shared digit filter. A '+' is kept only while nothing has been appended yet, and
     * only when isE164 is true. wasE164 records a leading plus even when it is dropped. With
     * includeSymbols, '#', '*' and ',' are kept and every '+' is dropped. For example, "+1 (212)
     * 345-6789" gives "+12123456789" in E164 mode and "12123456789" otherwise. A null input yields
     * a null value.
     */
    private static FormattedNumber filterNumberDigits(final String num, boolean includeSymbols, boolean isE164) {
        if (num == null) {
            return new FormattedNumber(null, isE164);
        }
        
        StringBuilder out = new StringBuilder(num.length());
        boolean wasE164 = false;
        
        for (int i = 0; i < num.length(); i++) {
            char c = num.charAt(i);
            if (Character.isDigit(c)) {
                out.append(c);
            } else {
                if (includeSymbols) {
                    switch (c) {
                        case '#':
                        case '*':
                        case ',':
                            out.append(c);
                            break;
                    }
                } else if (out.length() == 0 && c == '+') {
                    wasE164 = true;
                    if (isE164) {
                        out.append(c);
                    }
                }
            }
        }
        
        return new FormattedNumber(out.toString(), wasE164); 
    }

    /**
     * Any exception, including a libphonenumber parse failure, is appended to the report rather
     * than thrown.
     */
    public static String dumpNumberValidationResults(String dnis) {
        StringBuilder buf = new StringBuilder();
        try {
            buf.append("Number: " + dnis);
            buf.append("\nChecking with default format " + PhoneUtils.DEFAULT_FORMAT);
            buf.append("\nPhoneUtils.Dnis.isValid=" + PhoneUtils.Dnis.isValid(dnis, PhoneUtils.DEFAULT_FORMAT));
            buf.append("\nPhoneUtils.Ani.isValid=" + PhoneUtils.Ani.isValid(dnis, PhoneUtils.DEFAULT_FORMAT));
            buf.append("\nChecking with e164 UK format " + PhoneUtils.UK_FORMAT);
            buf.append("\nPhoneUtils.Dnis.isValid=" + PhoneUtils.Dnis.isValid(dnis, PhoneUtils.UK_FORMAT));
            buf.append("\nPhoneUtils.Ani.isValid=" + PhoneUtils.Ani.isValid(dnis, PhoneUtils.UK_FORMAT));
            
            buf.append("\nChecking with Google libphonenumber\n");
            Phonenumber.PhoneNumber n = phoneUtil.parse(dnis, null);
            buf.append("\nlibphonenumber isPossibleNumber=" + phoneUtil.isPossibleNumber(n));
            buf.append("\nlibphonenumber isValidNumber=" + phoneUtil.isValidNumber(n));

            buf.append("\nlibphonenumber regionCode=" + phoneUtil.getRegionCodeForNumber(n));
        } catch(Exception e) {
            buf.append("\nError while validating number:" + e);
        }
        return buf.toString();
    }


}
