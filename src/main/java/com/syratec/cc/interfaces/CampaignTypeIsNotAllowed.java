/*
 * Builds the message for a rejected campaign type from the campaign's flag bits, using
 * CampaignUtils predicates, and passes it to CampaignException.
 */
package com.syratec.cc.interfaces;

public class CampaignTypeIsNotAllowed
    extends CampaignException
{
    public CampaignTypeIsNotAllowed(long flags)
    {
        super(buildMessage(flags));
    }

    /**
     * The checks run in a fixed order: autodial, then outbound, then inbound. Flags matching
     * several predicates get the first message, and flags matching none get the unknown-type
     * message.
     */
    private static String buildMessage(long flags)
    {
        String msg;

        if (com.syratec.cc.campaign.common.CampaignUtils.isAutodial(flags)) {
            msg = "Autodial campaigns are prohibited";
        }
        else if (com.syratec.cc.campaign.common.CampaignUtils.isOutbound(flags)) {
            msg = "Outbound campaigns are prohibited";
        }
        else if (com.syratec.cc.campaign.common.CampaignUtils.isInbound(flags)) {
            msg = "Inbound campaigns are prohibited";
        }
        else {
            msg = "Unknown campaign's type";
        }

        return msg;
    }
}
