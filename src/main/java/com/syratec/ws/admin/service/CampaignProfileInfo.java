package com.syratec.ws.admin.service;

import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * The campaign profile info of the WsAdmin web service.
 */
@Data
@NoArgsConstructor
public class CampaignProfileInfo {
    private String name;
    private String description;
    private int maxAttempts;
    private int dialingTimeout;
}
