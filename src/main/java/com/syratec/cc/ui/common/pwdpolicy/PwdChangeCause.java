/*
 * Reasons for a password change; POLICY and FORCED are flagged mandatory, ADMIN and CUSTOMER are
 * not.
 */
package com.syratec.cc.ui.common.pwdpolicy;

public enum PwdChangeCause {
    ADMIN(false), CUSTOMER(false), POLICY(true), FORCED(true);

    private final boolean manadatory;

    PwdChangeCause(boolean manadatory) {
        this.manadatory = manadatory;
    }

    public boolean isManadatory() {
        return manadatory;
    }
}
