package com.syratec.inf.web;

/**
 * What a provisioning (SAT) permission is granted on.
 */
public enum SatPermissionTarget {
    DOMAIN
}
