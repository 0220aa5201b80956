/*
 * CampaignException subtype whose fixed message says a running campaign needs at least one list
 * with a nonzero priority.
 */
package com.syratec.cc.interfaces;

public class AllDialingListsHaveZeroPriorityException extends CampaignException {

    public AllDialingListsHaveZeroPriorityException() {
        super("Running campaign must have lists to be dialed (at least one list must have not 0 priority)");
    }

}
