/*
 * Checked exception that has no message, no cause and no fields.
 */
package com.syratec.inf.interfaces;

public class DNCNumberException extends Exception {
}
