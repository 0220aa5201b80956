/*
 * Narrows InvalidANIException for a malformed ANI; the single-argument parent constructor always
 * sets the type to NA.
 */
package com.syratec.cc.interfaces;

public class InvalidANIFormatException extends InvalidANIException {
    public InvalidANIFormatException(String ani) {
        super(ani);
    }
}
