/*
 * Checked base for the expression-check failures; its package-private constructors limit creation
 * to this package.
 */
package com.syratec.expression;

public class ExpressionException extends Exception {
    ExpressionException(String message) {
        super(message);
    }

    ExpressionException(String message, Throwable cause) {
        super(message, cause);
    }
}
