/*
 * Converts phone numbers between UI, DB and value form using PhoneUtils with one fixed number
 * format. A DB read passes through unchanged, except that empty input becomes null. UI input is
 * filtered to digits and then converted through localizedToE164Try. Display output goes through
 * e164ToLocalizedTry, and null displays as an empty string.
 */
package com.syratec.cc.datatype.common.formatter;

import com.syratec.cc.datatype.common.validator.exceptions.PhoneFormatException;
import com.syratec.cc.datatype.common.validator.exceptions.ValidateException;
import com.syratec.cc.interfaces.PhoneUtils;
import com.syratec.util.StrUtils;

public final class PhoneFormatter implements Formatter<String> {

    private final PhoneUtils.NumberFormat nmf;

    public PhoneFormatter(PhoneUtils.NumberFormat nmf) {
        this.nmf = nmf;
    }

    @Override
    public String convertFromDB(String value) {
        if (StrUtils.isEmpty(value)) {
            return null;
        }
        return value;
    }

    @Override
    public String convertFromUI(String value) throws ValidateException {
        if (StrUtils.isEmpty(value)) {
            return null;
        }
        final PhoneUtils.FormattedNumber formatted = PhoneUtils.Dnis.filterDigitsOnlyFmt(value, nmf);
        // Input that filterDigitsOnlyFmt reports as E164 is rejected unless the configured format
        // is itself E164.
        if (formatted.wasE164 && !nmf.isE164()) {
            throw new PhoneFormatException(value, nmf);
        }
        return PhoneUtils.localizedToE164Try(formatted.value, nmf);
    }

    @Override
    public String formatToDB(String value) {
        return PhoneUtils.localizedToE164Try(value, nmf);
    }

    @Override
    public String formatToUI(String value) {
        // A null value displays as an empty string, matching NumberFormatter.formatToUI.
        if (value == null) {
            return "";
        } else {
            return PhoneUtils.e164ToLocalizedTry(value, nmf);
        }
    }

    @Override
    public void visit(FormatterVisitor visitor) throws ValidateException {
        visitor.accept(this);
    }
}
