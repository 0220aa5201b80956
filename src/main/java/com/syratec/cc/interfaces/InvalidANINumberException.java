/*
 * Narrows InvalidANIException for a rejected ANI number; the parent constructor always sets its
 * type to NA.
 */
package com.syratec.cc.interfaces;

public class InvalidANINumberException extends InvalidANIException {
    public InvalidANINumberException(String ani) {
        super(ani);
    }
}
