package com.syratec.inf.interfaces;

/**
 * Kind of a service center (a data center site): the one that serves its region, or its backup. Stored by ordinal.
 */
public enum ServiceCenterType {
    PRIMARY,
    BACKUP
}
