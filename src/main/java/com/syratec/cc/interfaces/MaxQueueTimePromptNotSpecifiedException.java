package com.syratec.cc.interfaces;

/**
 * Fixed-message configuration error for a missing max-queue-time prompt.
 */
public class MaxQueueTimePromptNotSpecifiedException extends CampaignConfigurationException {

    public MaxQueueTimePromptNotSpecifiedException() {
        super("Prompt for max queue time action is not specified");
    }
}
