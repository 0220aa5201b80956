/*
 * Checks that every element of a collection is among the allowed values and, unless multi is set,
 * that at most one element is given; null and empty collections pass.
 */
package com.syratec.cc.datatype.common.validator;

import com.syratec.cc.datatype.common.validator.exceptions.NotFromSetException;
import com.syratec.cc.datatype.common.validator.exceptions.SingleSelectionException;
import com.syratec.cc.datatype.common.validator.exceptions.ValidateException;
import com.syratec.helper.Validator;

import java.util.Collection;

/**
 * Validates set of values, set content should be present in provided values.
 *
 * @param <T> type of the checking values
 */
public class SetValidator<T> implements Validator<Collection<T>, ValidateException> {
    private final Collection<T> allowed;
    private final boolean multi;
    private final String values;

    public SetValidator(Collection<T> allowed, boolean multi) {
        this.allowed = allowed;
        this.multi = multi;

        // The allowed values are joined with ';' once, for error messages; a null allowed
        // collection or a null element fails here with NullPointerException.
        StringBuilder sb = new StringBuilder();
        for (T e : allowed) {
            if (sb.length() > 0)
                sb.append(";");
            sb.append(e.toString());
        }
        this.values = sb.toString();
    }

    @Override
    public void validate(Collection<T> value) throws ValidateException {
        if (value == null) {
            return;
        }

        for (T e : value)
            if (!this.allowed.contains(e))
                throw new NotFromSetException(this.values, e);

        // Membership is checked first, so a two-element value with an unknown entry reports
        // NotFromSetException; a list holding one allowed value twice still counts as two.
        if (!this.multi && value.size() > 1)
            throw new SingleSelectionException(this.values, value);
    }

}
