package com.syratec.ws.campaign;

/**
 * The campaign state of the WsAdmin web service.
 */
public enum CampaignState {
    NOT_RUNNING, STARTING, RUNNING, STOPPING, RESETTING
}
