/*
 * Before the public methods of the admin and user session interfaces run, sends a heartbeat on the
 * session object, so work done through the session also keeps it alive. The advice combines three
 * pointcuts: the session method set, a list of excluded heartbeat, logout and accessor signatures,
 * and a guard that drops any join point reached from inside this aspect's own advice. The static
 * block creates the control-flow counter, the logger and the single instance in that order.
 * aspectOf hands out that instance, or fails with the stored cause.
 */
package com.syratec.aop;

import com.syratec.cc.spi.CCExtendedAdminSessionImpl;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.NoAspectBoundException;
import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.annotation.Before;
import org.aspectj.lang.annotation.Pointcut;
import org.aspectj.runtime.internal.CFlowCounter;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Pings extended session at the point the methods other than sendHeartbeat,
 * logout and getXXX are invoked, to prevent
 * session from expiring.
 */
@Aspect
public class AutoPingExtendedAdminSessionAspect {

    private static Logger log;

    AutoPingExtendedAdminSessionAspect() {
    }

    /**
     * Matches executions of public methods whose signatures belong to any of the listed session
     * interfaces.
     */
    @Pointcut("""
            (execution(public * com.syratec.cc.interfaces.CCAdminSession+.*(..))
             || execution(public * com.syratec.cc.interfaces.CCExtendedAdminSession+.*(..))
             || execution(public * com.syratec.cc.interfaces.CCUserSession.*(..))
             || execution(public * com.syratec.inf.interfaces.StationUserSession.*(..))
             || execution(public * com.syratec.inf.interfaces.DomainUserSession.*(..))
             || execution(public * com.syratec.inf.interfaces.UserSession.*(..)))
            """)
    void adminMethod() {
    }

    /**
     * These signatures are excluded from pinging: the heartbeat itself, logout and the identity
     * and flag getters. As a result, reading session details does not extend the session's life.
     */
    @Pointcut("""
            (execution(public void sendHeartbeat())
            || execution(public void logout(long))
            || execution(public java.lang.String getUsername())
            || execution(public java.lang.Long getUserId())
            || execution(public java.lang.String getSessionId())
            || execution(public java.lang.String getDomainName())
            || execution(public java.lang.Long getDomainId())
            || execution(public boolean isSystemUser())
            || execution(public boolean isReadOnly())
            || execution(public java.lang.String getLogId()))
            """)
    void excludedAutoPingMethods() {
    }

    /**
     * Matches any advice execution in this aspect. Combined with cflow, it stops the heartbeat
     * call made by the advice, and anything that call runs on a session, from triggering the
     * advice again.
     */
    @Pointcut("adviceexecution() && within(com.syratec.aop.AutoPingExtendedAdminSessionAspect)")
    void thisAdviceMethod() {
    }

    @Before("adminMethod() && !excludedAutoPingMethods() && !cflow(thisAdviceMethod())")
    public void beforeAdminMethod(JoinPoint thisJoinPoint) {
        // Counts entry into the advice for the cflow check. The finally block decrements it even
        // if the body throws, so a failure cannot leave later calls suppressed.
        cflowCounter.inc();
        try {
            Object target = thisJoinPoint.getThis();
            // Requires an exact class match, so subclasses and other session implementations
            // reaching this join point get no heartbeat.
            if (CCExtendedAdminSessionImpl.class.equals(target.getClass())) {
                CCExtendedAdminSessionImpl session = (CCExtendedAdminSessionImpl) target;
                try {
                    session.sendHeartbeat();
                } catch (Exception e) {
                    // A failed heartbeat is logged and swallowed, so the intercepted session
                    // method still runs.
                    log.warn("Failed to send auto-heartbeat for extended session.", e);
                }
            }
        } finally {
            cflowCounter.dec();
        }
    }

    //##############################################################################
    //##
    //## aspect initialization
    //##
    //##############################################################################

    private static CFlowCounter cflowCounter;

    /**
     * Throws NoAspectBoundException with the stored initialization error when the static block
     * failed to create the instance.
     */
    public static AutoPingExtendedAdminSessionAspect aspectOf() {
        if (perSingletonInstance == null) {
            throw new NoAspectBoundException("com_syratec_aop_AutoPingExtendedAdminSessionAspect", initFailureCause);
        }
        return perSingletonInstance;
    }

    public static boolean hasAspect() {
        return perSingletonInstance != null;
    }

    private static Throwable initFailureCause;
    public static AutoPingExtendedAdminSessionAspect perSingletonInstance = null;

    static {
        // Runs outside the try, so a failure creating the counter escapes as a class
        // initialization error instead of being stored.
        preClinit();
        try {
            log = LoggerFactory.getLogger(AutoPingExtendedAdminSessionAspect.class);

            // Reached only if the logger was obtained. Otherwise perSingletonInstance stays null
            // and hasAspect reports false.
            postClinit();
        } catch (Throwable e) {
            initFailureCause = e;
        }
    }

    private static void preClinit() {
        cflowCounter = new CFlowCounter();
    }

    private static void postClinit() {
        perSingletonInstance = new AutoPingExtendedAdminSessionAspect();
    }
}
