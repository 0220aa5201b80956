/*
 * Declares the order in which four of the session aspects apply at shared join points. It also
 * exposes a single instance through aspectOf, created in the static block.
 */
package com.syratec.aop;

import org.aspectj.internal.lang.annotation.ajcDeclarePrecedence;
import org.aspectj.lang.NoAspectBoundException;
import org.aspectj.lang.annotation.Aspect;

@Aspect
public class Coordination {

    Coordination() {
    }

    /**
     * Earlier names take precedence. At a join point matched by several of these aspects,
     * UIClientLogger's before advice runs first and the auto-ping advice runs last.
     */
    @ajcDeclarePrecedence("(com.syratec.aop.UIClientLogger, com.syratec.aop.MgrSwitchoverAdminRestrictions, com.syratec.aop.DebugStateObserver, com.syratec.aop.AutoPingExtendedAdminSessionAspect)")
    void declarePrecedence() {
    }

    private static Throwable initFailureCause;
    public static Coordination perSingletonInstance = null;

    static {
        try {
            // If instance creation fails, the cause is kept, and aspectOf reports it instead of
            // returning null.
            postClinit();
        } catch (Throwable e) {
            initFailureCause = e;
        }
    }

    public static Coordination aspectOf() {
        if(perSingletonInstance == null) {
            throw new NoAspectBoundException("com_syratec_aop_Coordination", initFailureCause);
        } else {
            return perSingletonInstance;
        }
    }

    public static boolean hasAspect() {
        return perSingletonInstance != null;
    }

    private static void postClinit() {
        perSingletonInstance = new Coordination();
    }

}
