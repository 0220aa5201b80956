/*
 * Thrown when an expression names fewer distinct indices than expected.
 */
package com.syratec.expression;

import com.syratec.ui.Strings;

class MissedConditionException extends ExpressionException {
    MissedConditionException() {
        super(Strings.ERR_MISSED_CRITERIAS_IN_EXPRESSION);
    }
}
