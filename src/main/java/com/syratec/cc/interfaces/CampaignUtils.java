package com.syratec.cc.interfaces;

import com.syratec.constants.client.MessageConstants;

public class CampaignUtils
{
    /**
     * translate campaign state numeric value to string
     * @param state
     * @return string representation of campaign state
     */
    public static String translateStateString(int state)
    {
        // States outside 0 to 4 fall through to MSG_UNKNOWN.
        switch (state) {
        case CampaignStateValue.NOT_RUNNING:
            return MessageConstants.MSG_NOT_RUNNING;
        case CampaignStateValue.RUNNING:
            return MessageConstants.MSG_RUNNING;
        case CampaignStateValue.STOPPING:
            return MessageConstants.MSG_STOPPING;
        case CampaignStateValue.STARTING:
            return MessageConstants.MSG_STARTING;
        case CampaignStateValue.RESETTING:
            return MessageConstants.MSG_RESETTING;
        }

        return MessageConstants.MSG_UNKNOWN;
    }

    /**
     * translate campaign type to string
     * @param csv
     * @return string representation of campaign type
     */
    public static String translateTypeString(CampaignStateValue csv)
    {
        // Inbound is tested first and autodial before outbound, so a value for which several
        // checks hold gets the earlier label. csv must not be null.
        if (csv.isInbound()) {
            return MessageConstants.MSG_INBOUND;
        }
        else if (csv.isAutodial()) {
            return MessageConstants.MSG_AUTODIAL;
        }
        else if (csv.isOutbound()) {
            return MessageConstants.MSG_OUTBOUND;
        }

        return MessageConstants.MSG_UNKNOWN;
    }
}
