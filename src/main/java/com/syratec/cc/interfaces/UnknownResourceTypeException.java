/*
 * Checked exception whose message names a resource type that is not recognised.
 */
package com.syratec.cc.interfaces;

@SuppressWarnings("serial")
public class UnknownResourceTypeException extends Exception {

    public UnknownResourceTypeException(String msg) {
        super(msg);
    }

}
