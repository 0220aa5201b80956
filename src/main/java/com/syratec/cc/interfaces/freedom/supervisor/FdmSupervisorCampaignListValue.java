package com.syratec.cc.interfaces.freedom.supervisor;

import java.io.Serializable;

/**
 * A list of a campaign, with its dialing details.
 */
public class FdmSupervisorCampaignListValue implements Serializable {
    private static final long serialVersionUID = 1L;
}
