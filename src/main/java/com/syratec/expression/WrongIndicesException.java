/*
 * Thrown when the index count matches but the indices differ from 1 to operatorCount.
 */
package com.syratec.expression;

import com.syratec.ui.Strings;

class WrongIndicesException extends ExpressionException {
    WrongIndicesException() {
        super(Strings.ERR_WRONG_INDICIES_IN_EXPRESSION);
    }
}
