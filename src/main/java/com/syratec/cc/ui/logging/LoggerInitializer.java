package com.syratec.cc.ui.logging;

import org.apache.log4j.MDC;

/**
 * Puts the logged-in account into the log4j context, so a layout can print it with %X{accountId}
 * on every line that follows.
 */
public final class LoggerInitializer {

    public static final String ACCOUNT_ID = "accountId";

    private LoggerInitializer() {
    }

    public static void setAccountId(String accountId) {
        if (accountId == null) {
            MDC.remove(ACCOUNT_ID);
        } else {
            MDC.put(ACCOUNT_ID, accountId);
        }
    }
}
