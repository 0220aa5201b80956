/*
 * Campaign id helper; a null id maps to 0, the same value as NONE_CAMPAIGN.
 */
package com.syratec.cc.ui.model;

public class Model {

    public static final long NONE_CAMPAIGN = 0L;

    /**
     * For example, null gives 0 and Long 42 gives 42.
     */
    public static long convertCampaignId(Long source) {
        return source == null ? 0 : source.longValue();
    }
}
