package com.syratec.ws.admin.service;

import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * The campaign filter criterion of the WsAdmin web service.
 */
@Data
@NoArgsConstructor
public class CampaignFilterCriterion {
    private String leftValue;
    private String compareOperator;
    private String rightValue;
}
