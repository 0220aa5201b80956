/*
 * Lists causes that can restrict dialing a record or number, each tagged with whether it disables
 * dialing.
 */
package com.syratec.cc.interfaces;

public enum RestrictionCause {
    NO_RESTRICTIONS(false),
    WRONG_NUMBER(true),
    DNC(true),
    DND(true),
    DISABLED_IN_PROFILE(true),
    MAX_REDIAL_ATTEMPTS(true),
    RECORD_REMOVED(true),
    /**
     * DIALING_RULE through NUMBER_DND_RESTRICTION report false from isDialingDisabled, as
     * NO_RESTRICTIONS does.
     */
    DIALING_RULE(false),
    PROFILE_LIMITATION(false),
    RECORD_RESTRICTION(false),
    NUMBER_REDIAL_RESTRICTION(false),
    NUMBER_DND_RESTRICTION(false),
    FINAL_RECORD(true),
    DISABLED_BY_CRITERIA_IN_CURR_TIME(true),
    DISABLED_BY_CRITERIA_IN_CURR_TIME_AND_FUTURE(true);
    
    private final boolean disabledDialing;
    
    private RestrictionCause(boolean disabledDialing) {
        this.disabledDialing = disabledDialing;
    }

    public boolean isDialingDisabled() {
    	return disabledDialing;
    }
}
