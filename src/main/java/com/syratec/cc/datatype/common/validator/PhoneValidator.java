/*
 * Normalises a phone string with PhoneUtils.localizedToE164Try for the configured number format,
 * then requires the result to be valid for that format and unchanged by digits-only filtering;
 * values StrUtils.isEmpty accepts are skipped.
 */
package com.syratec.cc.datatype.common.validator;

import com.syratec.cc.datatype.common.validator.exceptions.PhoneFormatException;
import com.syratec.cc.datatype.common.validator.exceptions.ValidateException;
import com.syratec.cc.interfaces.PhoneUtils;
import com.syratec.helper.Validator;
import com.syratec.util.StrUtils;

/**
 * Check phone, accepts E164 numbers only
 */
public class PhoneValidator implements Validator<String, ValidateException> {
    private final PhoneUtils.NumberFormat nmf;

    public PhoneValidator(PhoneUtils.NumberFormat nmf) {
        this.nmf = nmf;
    }

    @Override
    public void validate(String value) throws ValidateException {
        if (StrUtils.isEmpty(value)) {
            return;
        }

        // The later checks and any PhoneFormatException use the converted value, not the caller's
        // input.
        value = PhoneUtils.localizedToE164Try(value, this.nmf);

        if (!PhoneUtils.Dnis.isValid(value, this.nmf))
            throw new PhoneFormatException(value, this.nmf);

        if (!PhoneUtils.Dnis.filterDigitsOnly(value, this.nmf).equals(value))
            throw new PhoneFormatException(value, this.nmf);
    }
}
