package com.syratec.ws.admin.service;

import lombok.Data;
import lombok.NoArgsConstructor;

import java.util.Collection;

/**
 * The campaign strategies of the WsAdmin web service.
 */
@Data
@NoArgsConstructor
public class CampaignStrategies {
    private Collection<String> strategies;
}
