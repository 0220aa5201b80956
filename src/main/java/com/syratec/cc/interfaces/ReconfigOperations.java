package com.syratec.cc.interfaces;

/**
 * Reconfiguration of running objects.
 */
public final class ReconfigOperations {

    /**
     * Kinds of objects whose reconfiguration can be refused while a campaign uses them.
     */
    public static enum ObjectType {
        CAMPAIGN, LIST, SKILL, DISPOSITION, PROMPT, IVR_SCRIPT, CAMPAIGN_PROFILE
    }

    private ReconfigOperations() {
    }
}
