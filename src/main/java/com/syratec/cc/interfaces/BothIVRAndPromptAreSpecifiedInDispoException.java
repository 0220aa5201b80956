/*
 * Checked exception with no message and no fields; only its type carries meaning for the code that
 * catches it.
 */
package com.syratec.cc.interfaces;

public class BothIVRAndPromptAreSpecifiedInDispoException extends Exception {
    private static final long serialVersionUID = 1L;
}
