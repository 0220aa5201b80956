/*
 * Thrown when a grouping meets the operator it forbids; that operator's name is formatted into the
 * message pattern.
 */
package com.syratec.expression;

import com.syratec.ui.Strings;

import java.text.MessageFormat;

class WrongOperatorException extends ExpressionException {
    WrongOperatorException(ConditionOperand booleanOperator) {
        super(MessageFormat.format(Strings.ERR_WRONG_BOOL_OPERATOR_IN_EXPRESSION, booleanOperator.toString()));
    }
}
