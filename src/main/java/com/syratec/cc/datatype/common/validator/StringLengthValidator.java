/*
 * Rejects non-null strings shorter than minLength or longer than maxLength. Both limits are
 * inclusive and a null limit is skipped, so the no-argument constructor accepts every string.
 */
package com.syratec.cc.datatype.common.validator;

import com.syratec.cc.datatype.common.validator.exceptions.StringMaxException;
import com.syratec.cc.datatype.common.validator.exceptions.StringMinException;
import com.syratec.cc.datatype.common.validator.exceptions.ValidateException;
import com.syratec.helper.Validator;

/**
 * Checks string value for minimal and maximum length.
 */
public class StringLengthValidator implements Validator<String, ValidateException> {
    private final Integer maxLength;
    private final Integer minLength;

    public StringLengthValidator() {
        this(null, null);
    }

    public StringLengthValidator(Integer maxLength, Integer minLength) {
        this.maxLength = maxLength;
        this.minLength = minLength;
    }

    @Override
    public void validate(String value) throws ValidateException {
        if (value == null) {
            return;
        }
        // length() counts UTF-16 chars, so a character outside the Basic Multilingual Plane counts
        // as two; with minLength 1 an empty string fails here before max is looked at.
        if (this.minLength != null && value.length() < this.minLength)
            throw new StringMinException(this.minLength, value);
        if (this.maxLength != null && value.length() > this.maxLength)
            throw new StringMaxException(this.maxLength, value);
    }

}
