/*
 * Checked exception that is not a CampaignException; it pairs a message with a ReconfigOperations
 * object type, which is null only if null was passed in.
 */
package com.syratec.cc.interfaces;

public class CampaignInUseException extends Exception {
    private ReconfigOperations.ObjectType objectType = null;

    public CampaignInUseException(String msg, ReconfigOperations.ObjectType objectType) {
        super(msg);
        this.objectType = objectType;
    }

    public ReconfigOperations.ObjectType getObjectType() {
        return objectType;
    }

}
