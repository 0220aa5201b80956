package com.syratec.cc.datatype.common.validator;

import com.syratec.cc.datatype.common.validator.exceptions.URLFormatException;
import com.syratec.cc.datatype.common.validator.exceptions.ValidateException;
import com.syratec.helper.Validator;
import com.syratec.util.StrUtils;

import java.net.MalformedURLException;
import java.net.URL;

/**
 * Validates string to be compatible with {@link URL}.
 * Uses {@link java.net.URL#URL(String)} internally for validation.
 * <p>
 * If value is not valid URL throws exception.
 * @see URLFormatException
 */
public enum URLValidator implements Validator<String, ValidateException> {
    INSTANCE;

    @Override
    public void validate(String value) throws ValidateException {
        if (value == null) {
            return;
        }
        try {
            final URL url = new URL(value);
            // A value that parses but has neither path nor authority is still rejected.
            if (StrUtils.isBlank(url.getPath()) && StrUtils.isBlank(url.getAuthority())) {
                throw new URLFormatException(value);
            }
        } catch (MalformedURLException e) {
            // Parse failures surface as URLFormatException, so callers see one exception type;
            // null passes.
            throw new URLFormatException(value);
        }
    }
}
