package com.syratec.cc.interfaces;

/**
 * Checked exception with no fields, used only through its implicit no-argument constructor.
 */
@SuppressWarnings("serial")
public class NotPositiveIntegerException extends Exception {

}
