/*
 * A NumberComponent that also accepts a currency sign. isStringInvalid lets the sign's first
 * character through, and translateToNumber removes a leading full sign before parsing, so with
 * sign "$" the input " $12" passes and becomes "12".
 */
package com.syratec.cc.ui.common.crmfieldtype;

import com.syratec.inf.interfaces.CRMFieldDataType;

class CurrencyComponent extends NumberComponent {

    private final String currencySign;

    public CurrencyComponent(int precision, int scale, Double min, Double max,
                             boolean returnValueRequired, CRMFieldDataType type, String defaultValue, String currencySign) {
        super(precision, scale, min, max, returnValueRequired, type, defaultValue);
        this.currencySign = currencySign;
    }

    // digits, number symbols and the first character of the currency sign are allowed
    @Override
    protected boolean isStringInvalid(String str) {
        // A character that is neither a digit nor a number symbol is allowed only if it equals the
        // sign's first character; with a null or empty sign, every such character makes the string
        // invalid.
        if (str == null) return true;
        for (int i = 0; i < str.length(); i++) {
            if (!Character.isDigit(str.charAt(i)) && !numberSimbols.contains(str.charAt(i))) {
                if (currencySign == null || currencySign.isEmpty() || currencySign.charAt(0) != str.charAt(i)) {
                    return true;
                }
            }
        }
        return false;
    }

    // strips a leading currency sign
    @Override
    protected String translateToNumber(String str) {
        String value = str.trim();
        // The input is trimmed first, and only a sign at the start is removed; a trailing sign is
        // left in place.
        if (currencySign != null && value.startsWith(currencySign)) {
            return value.substring(currencySign.length());
        }
        return value;
    }
}
