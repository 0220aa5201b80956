/*
 * Validation exception carrying a collection of failed policy entries, such as
 * PwdVerificator.verify returns, and the policy they were checked against; both are stored as
 * given.
 */
package com.syratec.inf.interfaces;

import java.util.Collection;

public class PwdPolicyViolationException extends PwdValidateException {

    private final Collection<PwdPolicyEntry> fails;
    private final PwdPolicy policy;

    public PwdPolicyViolationException(Collection<PwdPolicyEntry> failsPolicies, PwdPolicy policy) {
        super();
        this.fails = failsPolicies;
        this.policy = policy;
    }

    public Collection<PwdPolicyEntry> getFails() {
        return fails;
    }

    public PwdPolicy getPolicy() {
        return policy;
    }

}
