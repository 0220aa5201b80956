/*
 * A Lombok bean with generated accessors, equality and a no-argument constructor that carries
 * campaign fields. convert passes this object and a new base-package AutodialCampaign to
 * CommonUtils.copy, and create makes the same call the other way, from a base-package source.
 */
package com.syratec.ws.admin.service.v3;

import com.syratec.ws.campaign.CampaignState;
import com.syratec.ws.utils.CommonUtils;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * The autodial campaign of version 3 of the WsAdmin web service.
 */
@Data
@NoArgsConstructor
public class AutodialCampaign {
    private String name;
    private String description;
    private CampaignState state;
    private String profileName;
    private String ivrScriptName;
    /**
     * This is a boxed Integer, so unlike a primitive it can stay null when no line limit is given.
     */
    private Integer maxNumOfLines;

    public com.syratec.ws.admin.service.AutodialCampaign convert() {
        return CommonUtils.copy(this, new com.syratec.ws.admin.service.AutodialCampaign());
    }

    public static AutodialCampaign create(com.syratec.ws.admin.service.AutodialCampaign source) {
        return CommonUtils.copy(source, new AutodialCampaign());
    }
}
