package com.syratec.softphone;

/**
 * Told about the registration of accounts with the SIP registrar.
 */
public interface RegistrationHandler {
    void onRegistrationStarted(Account account);

    void onRegistrationState(Account account, SipStatusCode code, String IPSourceAddr, int IPSourcePort);

    void onUnregistrationStarted(Account account);
}
