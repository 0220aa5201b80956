package com.syratec.cc.interfaces;

import java.text.MessageFormat;

/**
 * Tried to set a max number of lines greater than the provisioned number of
 * outbound lines for the domain.
 */
public class CampaignOutboundLinesNumberIsExceededException extends CampaignMaxLinesNumberIsExceededException {

    /**
     * Unlike the inbound variant, this constructor is public. The limit is digit-grouped in the
     * message, e.g. 1500 appears as "1,500".
     */
    public CampaignOutboundLinesNumberIsExceededException(int maxLines) {
        super(MessageFormat
                .format("Max Number of Lines cannot exceed {0}, based on the provisioned number of outbound lines for the domain.",
                        maxLines), maxLines);
    }
}
