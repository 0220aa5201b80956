package com.syratec.ws.admin.service;

import lombok.Data;
import lombok.NoArgsConstructor;

import java.util.Collection;

/**
 * The crm lookup criteria of the WsAdmin web service.
 */
@Data
@NoArgsConstructor
public class CrmLookupCriteria {
    private Collection<CampaignFilterCriterion> criteria;
}
