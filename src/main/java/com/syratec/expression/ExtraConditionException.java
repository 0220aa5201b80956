/*
 * Thrown when an expression names more distinct indices than expected.
 */
package com.syratec.expression;

import com.syratec.ui.Strings;

class ExtraConditionException extends ExpressionException {
    ExtraConditionException() {
        super(Strings.ERR_EXTRA_CRITERIAS_IN_EXPRESSION);
    }
}
