/*
 * Singleton enum that throws EmailFormatException for strings NetUtils.isEMailValid refuses; null
 * passes, so pair it with RequiredValidator to reject absent values.
 */
package com.syratec.cc.datatype.common.validator;

import com.syratec.cc.datatype.common.validator.exceptions.EmailFormatException;
import com.syratec.cc.datatype.common.validator.exceptions.ValidateException;
import com.syratec.helper.Validator;
import com.syratec.util.NetUtils;

/**
 * Checks email string value. Check for email format
 */
public enum EmailValidator implements Validator<String, ValidateException> {
    INSTANCE;

    @Override
    public void validate(String value) throws ValidateException {
        if (value == null) {
            return;
        }

        if (!NetUtils.isEMailValid(value))
            throw new EmailFormatException(value);
    }

}
