package com.syratec.cc.interfaces;

/**
 * Fixed-message checked exception raised when a domain enters maintenance.
 */
public class MaintenanceModeStartedException extends Exception {
    public MaintenanceModeStartedException() {
        super("Domain under maintenance.");
    }
}
