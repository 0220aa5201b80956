package com.syratec.cc.interfaces;

/**
 * Checked exception with no fields or message, signalling that no numbers remain.
 */
public class OutOfNumbersException extends Exception {

}
