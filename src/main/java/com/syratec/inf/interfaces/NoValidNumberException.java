/*
 * Checked exception whose only message says the contact record has no valid number.
 */
package com.syratec.inf.interfaces;

public class NoValidNumberException extends Exception {

    public NoValidNumberException() {
        super("Contact record doesn't contain any valid number");
    }


}
