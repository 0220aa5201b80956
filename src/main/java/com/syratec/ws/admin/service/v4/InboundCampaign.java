/*
 * Holds an inbound campaign's name, description, state, IVR script and line limit. Unlike the
 * autodial type it has no profile name. It maps both ways to the base service InboundCampaign.
 */
package com.syratec.ws.admin.service.v4;

import com.syratec.ws.campaign.CampaignState;
import com.syratec.ws.utils.CommonUtils;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * The inbound campaign of version 4 of the WsAdmin web service.
 */
@Data
@NoArgsConstructor
public class InboundCampaign {
    private String name;
    private String description;
    private CampaignState state;
    private String ivrScriptName;
    private Integer maxNumOfLines;

    public com.syratec.ws.admin.service.InboundCampaign convert() {
        // Returns what CommonUtils.copy gives back for a fresh base-package InboundCampaign.
        return CommonUtils.copy(this, new com.syratec.ws.admin.service.InboundCampaign());
    }

    public static InboundCampaign create(com.syratec.ws.admin.service.InboundCampaign source) {
        return CommonUtils.copy(source, new InboundCampaign());
    }
}
