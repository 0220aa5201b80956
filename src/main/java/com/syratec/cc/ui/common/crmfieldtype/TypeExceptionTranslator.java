/*
 * Turns a validation exception into the text shown to the user by testing it against a fixed
 * series of exception subclasses and using the first localized warning that matches. Two of the
 * warnings are patterns filled in with a value taken from the exception; the others are used as
 * they stand, and unmatched exceptions fall back to their own message.
 */
package com.syratec.cc.ui.common.crmfieldtype;

import com.syratec.cc.datatype.common.validator.exceptions.InvalidDateException;
import com.syratec.cc.datatype.common.validator.exceptions.InvalidNumberException;
import com.syratec.cc.datatype.common.validator.exceptions.InvalidTimeException;
import com.syratec.cc.datatype.common.validator.exceptions.InvalidTimePeriodException;
import com.syratec.cc.datatype.common.validator.exceptions.NotFromSetException;
import com.syratec.cc.datatype.common.validator.exceptions.StringMaxException;
import com.syratec.cc.datatype.common.validator.exceptions.ValidateException;
import com.syratec.cc.datatype.common.validator.exceptions.YearInvalidException;
import com.syratec.cc.ui.i18n.common.Messages;

import java.text.MessageFormat;

/**
 * The text shown for a value that fails validation: the localized warning where there is one,
 * otherwise the validator's own message.
 */
public final class TypeExceptionTranslator {

    private TypeExceptionTranslator() {
    }

    /**
     * The first instanceof that matches wins, so if one of these classes ever extends another, the
     * subclass has to be tested before its parent.
     */
    public static String translate(ValidateException e) {
        if (e instanceof StringMaxException) {
            // The limit carried by the exception fills the pattern's first placeholder.
            return MessageFormat.format(Messages.WARN_VAULE_TOO_LONG, ((StringMaxException) e).getMax());
        } else if (e instanceof NotFromSetException) {
            // String.valueOf turns a null validated value into the text "null" instead of failing,
            // and hands MessageFormat a string, so no number or date formatting is applied to the
            // value.
            return MessageFormat.format(Messages.WARN_NOT_FROM_LIST, String.valueOf(e.getValidatedValue()));
        } else if (e instanceof YearInvalidException) {
            return Messages.WARN_YEAR_VALUE_INVALID;
        } else if (e instanceof InvalidDateException) {
            return Messages.WARN_DATE_INVALID;
        } else if (e instanceof InvalidTimeException) {
            return Messages.WARN_TIME_INVALID;
        } else if (e instanceof InvalidTimePeriodException) {
            return Messages.WAR_TIME_PERIOD_INVALID;
        } else if (e instanceof InvalidNumberException) {
            return Messages.WARN_NOT_NUMBER;
        }
        // Any other ValidateException, the base class included, shows its own message, which is
        // null if it was created without one.
        return e.getMessage();
    }
}
