package com.syratec.cc.campaign.common;

import com.syratec.cc.interfaces.CampaignAttributes;
import com.syratec.cc.interfaces.CampaignStateValue;
import com.syratec.util.FlagsUtil;

/**
 * Campaign type and state tests on raw values: type bits of the campaign flags (19 inbound,
 * 27 outbound, 28 autodial) and the state codes of CampaignStateValue.
 */
public final class CampaignUtils
{
    public static boolean isInbound(long flags)
    {
        return FlagsUtil.isSet(flags, CampaignAttributes.INBOUND_FLAG);
    }

    public static boolean isOutbound(long flags)
    {
        return FlagsUtil.isSet(flags, CampaignAttributes.OUTBOUND_FLAG);
    }

    public static boolean isAutodial(long flags)
    {
        return FlagsUtil.isSet(flags, CampaignAttributes.AUTODIAL_FLAG);
    }

    /**
     * A campaign is active while it is starting, running or stopping.
     */
    public static boolean isCampaignStateActive(int state)
    {
        return state == CampaignStateValue.RUNNING || state == CampaignStateValue.STARTING
                || state == CampaignStateValue.STOPPING;
    }

    private CampaignUtils()
    {
    }
}
