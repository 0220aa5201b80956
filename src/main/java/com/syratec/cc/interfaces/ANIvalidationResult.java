/*
 * Result of an ANI check: valid, or one of two reasons for rejecting it.
 */
package com.syratec.cc.interfaces;

public enum ANIvalidationResult {
    VALID,
    NO_SUCH_NUMBER_IN_DOMAIN,
    DOESNT_BELONG_RUNNING_INBOUND_CAMPAIGN
}
