/*
 * Checked exception for an invalid data field; its message is the localized invalid-field warning
 * filled with the field's display name and the translated validation error, and the
 * ValidateException is kept as its cause.
 */
package com.syratec.cc.ui.agent.model;

import com.syratec.cc.datatype.common.validator.exceptions.ValidateException;
import com.syratec.cc.ui.common.crmfieldtype.TypeExceptionTranslator;
import com.syratec.cc.ui.i18n.agent.Messages;

import java.text.MessageFormat;

@SuppressWarnings("serial")
class DataFieldException extends Exception {

    public DataFieldException(String fieldFriendlyName, ValidateException cause) {
        super(
            MessageFormat.format(Messages.WARN_INVALID_DATA_FIELD, fieldFriendlyName, TypeExceptionTranslator
                .translate(cause)), cause);
    }
}
