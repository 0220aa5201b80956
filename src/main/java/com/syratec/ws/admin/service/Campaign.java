/*
 * Lombok bean for one campaign of any type. Its equals and hashCode compare all five fields, so
 * two campaigns that differ only in description are unequal.
 */
package com.syratec.ws.admin.service;

import com.syratec.ws.campaign.CampaignState;
import com.syratec.ws.campaign.CampaignType;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * The campaign of the WsAdmin web service.
 */
@Data
@NoArgsConstructor
public class Campaign {
    private String name;
    private String description;
    private CampaignType type;
    private CampaignState state;
    private String profileName;
}
