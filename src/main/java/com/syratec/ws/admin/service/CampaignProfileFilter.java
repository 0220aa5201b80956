package com.syratec.ws.admin.service;

import lombok.Data;
import lombok.NoArgsConstructor;

import java.util.Collection;

/**
 * The campaign profile filter of the WsAdmin web service.
 */
@Data
@NoArgsConstructor
public class CampaignProfileFilter {
    private String profileName;
    private CrmCriteriaGrouping grouping;
    private Collection<CampaignFilterCriterion> criteria;
    private Collection<OrderByField> orderByFields;
}
