/*
 * Reports that a campaign dialing mode is not allowed, keeping the mode and whether the
 * configuration is auto-dial, and building a readable message from both.
 */
package com.syratec.cc.interfaces;

public class ProhibitedDialingModeException extends Exception
{
    public ProhibitedDialingModeException(CampaignAttributes.DialingMode dialingMode, boolean isAutoDialConfiguration)
    {
        super(buildDetailedMessage(dialingMode, isAutoDialConfiguration));
        this.dialingMode = dialingMode;
        this.isAutoDialConfiguration = isAutoDialConfiguration;
    }
    
    public CampaignAttributes.DialingMode getProhibitedDialingMode()
    {
        return dialingMode;
    }
    
    public boolean isAutoDialConfiguration()
    {
        return isAutoDialConfiguration;
    }
    
    /**
     * The PREVIEW mode without auto-dial gets " ONLY" appended, giving "Dialing mode 'PREVIEW
     * ONLY' is prohibited"; any other case uses the bare mode name. dialingMode must be non-null
     * because name() is called on it.
     */
    private static String buildDetailedMessage(CampaignAttributes.DialingMode dialingMode, boolean isAutoDialConfiguration)
    {
        if (dialingMode == CampaignAttributes.DialingMode.PREVIEW && isAutoDialConfiguration == false)
            return "Dialing mode '"+ dialingMode.name() +" ONLY' is prohibited";
        else
            return "Dialing mode '"+ dialingMode.name() +"' is prohibited";
    }
    
    private final CampaignAttributes.DialingMode dialingMode;
    private final boolean isAutoDialConfiguration;
}
