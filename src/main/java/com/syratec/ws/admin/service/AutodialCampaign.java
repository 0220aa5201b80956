/*
 * Lombok bean for one autodial campaign; its equals, hashCode and toString cover all six fields,
 * and each field starts as null.
 */
package com.syratec.ws.admin.service;

import com.syratec.ws.campaign.CampaignState;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * The autodial campaign of the WsAdmin web service.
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
     * A boxed Integer, so an unset line count reads as null rather than zero.
     */
    private Integer maxNumOfLines;
}
