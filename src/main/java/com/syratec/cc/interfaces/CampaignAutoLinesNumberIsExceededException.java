package com.syratec.cc.interfaces;

import java.text.MessageFormat;

/**
 * Exception that is thrown when number of lines for a single automated campaign is exceeded.
 * Implemented as a subclass of
 * {@link com.syratec.cc.interfaces.CampaignMaxLinesNumberIsExceededException}.
 */
public class CampaignAutoLinesNumberIsExceededException extends CampaignMaxLinesNumberIsExceededException {
    /**
     * MessageFormat formats lineLimit with the default locale's grouping, so 1500 shows as "1,500"
     * under an English locale.
     */
    public CampaignAutoLinesNumberIsExceededException(int lineLimit) {
        super(
                MessageFormat.format("Max Number of Lines cannot exceed {0}, based on the ''Maximum outbound lines for automated campaign calls'' setting in VCC Configuration.", lineLimit),
                lineLimit
        );
    }
}
