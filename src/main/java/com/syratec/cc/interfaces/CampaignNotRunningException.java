/*
 * Signals an operation that needs a running campaign; the message is always "Campaign is not
 * running".
 */
package com.syratec.cc.interfaces;

/**
 * Campaign must be running
 */
public class CampaignNotRunningException extends CampaignException {

    public CampaignNotRunningException() {
        super("Campaign is not running");
    }
}
