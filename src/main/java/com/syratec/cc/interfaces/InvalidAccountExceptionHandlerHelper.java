/*
 * Gives every InvalidAccountException.IHandler callback an empty body, so a subclass overrides
 * only the login-failure reasons it cares about. InvalidAccountException.handle looks up the
 * dispatcher for the exception's reason code and calls the matching method here, so a reason the
 * subclass does not override is silently ignored. Most callbacks receive the exception's message
 * and cause; the security-attributes callback receives the exception itself plus flags read from
 * it.
 */
package com.syratec.cc.interfaces;

/**
 * <p>
 * A helper class intended for {@link InvalidAccountException.IHandler}, that
 * does nothing.
 */
public abstract class InvalidAccountExceptionHandlerHelper implements InvalidAccountException.IHandler {
    /**
     * Reached for reason code 0 (INVALID_REASON), the code used when no specific failure applies;
     * override it to catch unclassified failures instead of dropping them.
     */
    public void handleInvalidReason(String message, Throwable cause){}

    public void handleNoLoginProps(String message, Throwable cause){}

    public void handleNoUsername(String message, Throwable cause){}

    public void handleNoPassword(String message, Throwable cause){}

    public void handleNoDomain(String message, Throwable cause){}

    public void handleManyDomain(String message, Throwable cause){}

    public void handleIncorrectDomain(String message, Throwable cause){}

    public void handleIncorrectSessionType(String message, Throwable cause){}

    public void handleIncorrectUserRole(String message, Throwable cause){}

    public void handleInsufficientFunds(String message, Throwable cause){}

    public void handleUserNotActive(String message, Throwable cause){}

    public void handleExpiredAccount(String message, Throwable cause){}

    public void handleIncorrectPartition(String message, Throwable cause){}

    public void handleIncorrectAutologinHash(String message, Throwable cause){}

    public void handleDisabledAutologin(String message, Throwable cause){}

    public void handleNotActiveAccount(String message, Throwable cause){}

    public void handleIncorrectProvider(String message, Throwable cause){}

    public void handleIncorrectAccount(String message, Throwable cause){}

    public void handleNotActiveDomain(String message, Throwable cause){}

    public void handleCanNotInitStation(String message, Throwable cause){}

    public void handleIncorrectStationId(String message, Throwable cause){}

    public void handleIncorrectStationType(String message, Throwable cause){}

    public void handleEmbeddedSoftphoneNotAllowed(String message, Throwable cause){}

    public void handleIllegalArchitectureForSoftphone(String message, Throwable cause){}

    public void handleAmbiguousUsername(String message, Throwable cause){}

    public void handleStationIsInUse(String message, Throwable cause){}

    public void handleProhibitedIp(String message, Throwable cause){}

    public void handleMaxSvisorCountReached(String message, Throwable cause){}
    
    public void handleMaxSvisorPlusCountReached(String message, Throwable cause){}

    public void handleMaxMobileSvisorCountReached(String message, Throwable cause){}

    public void handleNotAllowedToUse(String message, Throwable cause){}
    
    /**
     * Reached for the FORBIDDEN reason (33); forForbidden builds this case with a message naming
     * the user.
     */
    public void handleForbidden(String message, Throwable cause){}

    /**
     * Reached for INCORRECT_CREDENTIALS; the message passed in comes from
     * getIncorrectCredentialsMsg when the exception was built by forIncorrectCredentials.
     */
    public void handleIncorrectCredentials(String message, Throwable cause){}
    
    /**
     * The dispatcher fills these flags from the properties that forLackOfSecurityAttributes stores
     * on the exception. areSecurityAnswersRequired is true only when an answer count was given and
     * is below 3, e.g. 2 answers gives true, while no count gives false.
     */
    public void handleLackOfSecurityAttributes(InvalidAccountException e, boolean areSecurityAnswersRequired, boolean isPasswordChangeRequired, boolean canChangePassword, String loginPageUrl){}
    
    public void handleSuperUserModeForbidden(String message, Throwable cause){}

    @Override
    public void handleNoSatPermission(String message, Throwable cause) {}
}
