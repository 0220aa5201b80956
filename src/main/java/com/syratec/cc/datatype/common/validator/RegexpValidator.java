/*
 * Rejects non-null strings that do not fully match the pattern given at construction.
 */
package com.syratec.cc.datatype.common.validator;

import com.syratec.cc.datatype.common.validator.exceptions.RegexpException;
import com.syratec.cc.datatype.common.validator.exceptions.ValidateException;
import com.syratec.helper.Validator;

import java.util.regex.Pattern;

/**
 * Validates string values using regexp.
 */
public class RegexpValidator implements Validator<String, ValidateException> {
    private final String ptrn;

    public RegexpValidator(String ptrn) {
        this.ptrn = ptrn;
    }

    @Override
    public void validate(String value) throws ValidateException {
        if (value == null) {
            return;
        }
        // Pattern.matches compiles the pattern on every call and needs the whole string to match:
        // with \d+, the string 12a fails even though it starts with digits.
        if (!Pattern.matches(this.ptrn, value))
            throw new RegexpException(ptrn, value);
    }
}
