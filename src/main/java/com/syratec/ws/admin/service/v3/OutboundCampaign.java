/*
 * A Lombok bean for an outbound campaign that holds a dialing mode where the autodial bean holds
 * an IVR script name. convert and create call CommonUtils.copy in opposite directions against the
 * base-package OutboundCampaign.
 */
package com.syratec.ws.admin.service.v3;

import com.syratec.ws.campaign.CampaignState;
import com.syratec.ws.utils.CommonUtils;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * The outbound campaign of version 3 of the WsAdmin web service.
 */
@Data
@NoArgsConstructor
public class OutboundCampaign {
    private String name;
    private String description;
    private CampaignState state;
    private String profileName;
    private String dialingMode;
    /**
     * This is a boxed Integer, so it can stay null and does not default to zero.
     */
    private Integer maxNumOfLines;

    public com.syratec.ws.admin.service.OutboundCampaign convert() {
        return CommonUtils.copy(this, new com.syratec.ws.admin.service.OutboundCampaign());
    }

    public static OutboundCampaign create(com.syratec.ws.admin.service.OutboundCampaign source) {
        return CommonUtils.copy(source, new OutboundCampaign());
    }
}
