package com.syratec.cc.interfaces.freedom;

import java.io.Serializable;

/**
 * The system message a campaign shows its agents, as the supervisor service returns it.
 */
public class FdmCampaignSystemMessage implements Serializable {
    private static final long serialVersionUID = 1L;
}
