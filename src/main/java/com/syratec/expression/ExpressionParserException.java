/*
 * Wraps a syntax-parser failure by formatting the cause's message into a message pattern; only the
 * message is kept, not the cause.
 */
package com.syratec.expression;

import com.syratec.ui.Strings;

import java.text.MessageFormat;

class ExpressionParserException extends ExpressionException {
    ExpressionParserException(Throwable cause) {
        super(MessageFormat.format(Strings.ERR_WRONG_CRITERIA_EXPRESSION, cause.getMessage()));
    }
}
