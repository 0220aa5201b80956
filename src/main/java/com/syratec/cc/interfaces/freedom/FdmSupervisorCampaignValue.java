package com.syratec.cc.interfaces.freedom;

import java.io.Serializable;

/**
 * A campaign as a supervisor sees it.
 */
public class FdmSupervisorCampaignValue implements Serializable {
    private static final long serialVersionUID = 1L;
}
