/*
 * Signals that an ANI group cannot be removed because customer settings still use it, and keeps
 * the group id for callers.
 */
package com.syratec.inf.interfaces;

public class RemovingAniGroupIsInCustomerSettingsException extends Exception {

    private static final long serialVersionUID = 1L;
    private final Long id;

    public RemovingAniGroupIsInCustomerSettingsException(Long id) {
        super("ANI group " + id + " is assigned in customer settings");
        this.id = id;
    }

    public Long getId() {
        return id;
    }
}
