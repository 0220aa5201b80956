package com.syratec.cc.interfaces;

/**
 * Fixed-message checked exception raised when no more campaigns can be started.
 */
@SuppressWarnings("serial")
public class MaxRunningCampaignsException extends Exception {

    public MaxRunningCampaignsException() {
        super("Cannot start campaign maximum number of running campaigns has been reached.");
    }
}
