/*
 * Checked exception that carries only the caller's message; its type alone marks the case it
 * signals.
 */
package com.syratec.cc.interfaces;

public class AllChannelsInGroupIsUsedException extends Exception {
    public AllChannelsInGroupIsUsedException(String msg) {
        super(msg);
    }
}
