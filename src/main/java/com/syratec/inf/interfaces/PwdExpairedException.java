/*
 * Login exception with a fixed message telling the user the password has expired.
 */
package com.syratec.inf.interfaces;

import com.syratec.cc.interfaces.ServerLoginException;

public class PwdExpairedException extends ServerLoginException {
    public PwdExpairedException() {
        super("Your password has expired. Please contact the administrator to change it.");
    }
}
