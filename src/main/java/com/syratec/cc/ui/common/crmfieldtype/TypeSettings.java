package com.syratec.cc.ui.common.crmfieldtype;

import com.syratec.cc.interfaces.PhoneUtils;

/**
 * What the host application tells the typed components about the user: the phone number format
 * and whether text may hold characters outside Latin-1.
 */
public class TypeSettings {

    private final PhoneUtils.NumberFormat numberFormat;
    private final boolean unicodeAllowed;

    public TypeSettings(PhoneUtils.NumberFormat numberFormat, boolean unicodeAllowed) {
        this.numberFormat = numberFormat;
        this.unicodeAllowed = unicodeAllowed;
    }

    public PhoneUtils.NumberFormat getNumberFormat() {
        return numberFormat;
    }

    public boolean isUnicodeAllowed() {
        return unicodeAllowed;
    }
}
