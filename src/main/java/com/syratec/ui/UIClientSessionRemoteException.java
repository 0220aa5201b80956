/*
 * Wraps a RemoteException, reusing its message and keeping it as the cause, so session failures
 * can be found in a cause chain.
 */
package com.syratec.ui;

import java.rmi.RemoteException;

public class UIClientSessionRemoteException extends RemoteException {
    public UIClientSessionRemoteException(RemoteException e) {
        super(e.getMessage(), e);
    }

    /**
     * Walks from e through its causes and returns true at the first match; a null argument gives
     * false.
     */
    public static boolean isCauseOf(Throwable e) {
        while (e != null) {
            if (e instanceof UIClientSessionRemoteException) {
                return true;
            }
            e = e.getCause();
        }
        return false;
    }
}
