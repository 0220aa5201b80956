package com.syratec.cc.datatype.common.validator;

import com.syratec.cc.datatype.common.validator.exceptions.EmptyValueException;
import com.syratec.cc.datatype.common.validator.exceptions.ValidateException;
import com.syratec.helper.Validator;

/**
 * This {@link Validator} treats {@code null} value as {@link ValidateException}.
 *
 * @param <T> - value type
 */
public final class RequiredValidator<T> implements Validator<T, ValidateException> {
    /**
     * One shared raw-typed instance serves every value type, which works because validate only
     * checks for null.
     */
    private static final RequiredValidator instance = new RequiredValidator<>();

    /**
     * @return required validator instance
     */
    public static RequiredValidator getInstance() {
        return instance;
    }

    private RequiredValidator() {
    }

    /**
     * {@link ValidateException} thrown when passing {@code null} to this method.
     *
     * @param value value to be validated
     * @throws ValidateException if {@code value} is {@code null}
     */
    @Override
    public void validate(T value) throws ValidateException {
        if (value == null) {
            throw new EmptyValueException();
        }
    }
}
