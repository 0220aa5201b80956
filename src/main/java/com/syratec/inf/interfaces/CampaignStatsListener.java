/*
 * Single-method callback interface that receives a CampaignStatsValue.
 */
package com.syratec.inf.interfaces;

import com.syratec.cc.interfaces.CampaignStatsValue;

public interface CampaignStatsListener {
        void onCampaignStatsChanged(CampaignStatsValue stats);
}
