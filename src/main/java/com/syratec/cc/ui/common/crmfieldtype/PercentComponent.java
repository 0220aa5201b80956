/*
 * Widens NumberComponent's typing filter to allow '%' and strips one trailing percent sign before
 * parsing; all else is inherited.
 */
package com.syratec.cc.ui.common.crmfieldtype;

import com.syratec.inf.interfaces.CRMFieldDataType;

/**
 * Number field that also accepts '%' while typing.
 */
class PercentComponent extends NumberComponent {

    public PercentComponent(int precision,
                            int scale,
                            Double min,
                            Double max,
                            boolean returnValueRequired,
                            CRMFieldDataType type,
                            String defaultValue) {
        // The base constructor sets the default text through the overridden isStringInvalid, which
        // works because PercentSign is static.
        super(precision, scale, min, max, returnValueRequired, type, defaultValue);
    }

    private final static String PercentSign = "%";

    protected boolean isStringInvalid(String str) {
        if (str == null) return true;
        for (int i = 0; i < str.length(); i++) {
            // A '%' passes anywhere, so "5%0" can be typed, but getValue still raises
            // TypeException for it.
            if (!Character.isDigit(str.charAt(i)) && !numberSimbols.contains(str.charAt(i))
                    && PercentSign.charAt(0) != str.charAt(i)) {
                return true;//invalid
            }
        }
        return false;
    }

    /**
     * A trailing percent sign is only stripped, not scaled: "50%" gives "50", read as 50.0.
     */
    protected String translateToNumber(String str) {
        // Trimming first lets "50% " still end with the sign.
        String value = str.trim();
        if (value.endsWith(PercentSign)) {
            return value.substring(0, value.length() - PercentSign.length());
        }
        return value;
    }
}
