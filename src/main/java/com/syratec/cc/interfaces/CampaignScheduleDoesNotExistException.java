/*
 * Thrown when a campaign refers to schedules that don't exist. It carries a message built by the
 * caller and the names of the missing entries, stored as given.
 */
package com.syratec.cc.interfaces;

import java.util.Set;

/**
 * Schedule doesn't exist
 */
public class CampaignScheduleDoesNotExistException extends CampaignException {

    private final Set<String> entryNames;

    public CampaignScheduleDoesNotExistException(String msg, Set<String> entryNames) {
        super(msg);
        this.entryNames = entryNames;

    }

    public Set<String> getEntryNames() {
        return entryNames;
    }
}
