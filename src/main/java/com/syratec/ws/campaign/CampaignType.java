package com.syratec.ws.campaign;

/**
 * The campaign type of the WsAdmin web service.
 */
public enum CampaignType {
    INBOUND, OUTBOUND, AUTODIAL
}
