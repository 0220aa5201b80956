/*
 * Declares no methods, so it serves only as a type.
 */
package com.syratec.cc.ui.agent.model;

public interface CampaignErrorListener {
}
