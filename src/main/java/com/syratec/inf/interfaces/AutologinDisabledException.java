/*
 * UserLaunchException subtype for the case where autologin is disabled. Each constructor forwards
 * its message, optional format parameters and optional cause unchanged to the superclass.
 */
package com.syratec.inf.interfaces;

public class AutologinDisabledException extends UserLaunchException {
    /**
     * A fixed serialVersionUID keeps serialized instances readable across rebuilds while the value
     * stays unchanged.
     */
    static final long serialVersionUID = 20081128L;

    public AutologinDisabledException(final String msg, final Object... params) {
        super(msg, params);
    }

    public AutologinDisabledException(final String msg) {
        super(msg);
    }

    public AutologinDisabledException(final Throwable e, final String msg, final Object... params) {
        super(e, msg, params);
    }

    public AutologinDisabledException(final Throwable e, final String msg) {
        super(e, msg);
    }

    public AutologinDisabledException(final Throwable e) {
        super(e);
    }

}
