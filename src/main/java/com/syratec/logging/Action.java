package com.syratec.logging;

/**
 * Audit log actions.
 */
public enum Action {
    DOMAIN_MODIFY
}
