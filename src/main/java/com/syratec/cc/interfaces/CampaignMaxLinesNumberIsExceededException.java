package com.syratec.cc.interfaces;

import java.text.MessageFormat;

/**
 * Tried to set a max number of lines or sessions greater than the number
 * provisioned for the domain.
 */
public abstract class CampaignMaxLinesNumberIsExceededException extends CampaignException {

    /**
     * The provisioned limit that was exceeded, not the rejected value. Subclasses also put this
     * limit into the message.
     */
    private final int maxLines;

    /**
     * Subclasses build the message. The base class keeps the limit as a number so callers can read
     * it without parsing the text.
     */
    public CampaignMaxLinesNumberIsExceededException(String s, int maxLines) {
        super(s);
        this.maxLines = maxLines;
    }

    public int getMaxLinesNumber() {
        return maxLines;
    }

    public static class CampaignInboundLinesNumberIsExceededException extends CampaignMaxLinesNumberIsExceededException {
        /**
         * The constructor is private, so instances come only from maxInboundLinesNumberIsExceeded.
         */
        private CampaignInboundLinesNumberIsExceededException(int maxLines) {
            // MessageFormat groups digits using the default locale, e.g. 1500 appears as "1,500"
            // in an English locale.
            super(MessageFormat
            .format("Max Number of Lines cannot exceed {0}, based on the provisioned number of inbound "
                    + "lines for the domain.", maxLines), maxLines);
        }
    }

    /**
     * Factory method: campaign max number of lines exceeded the provisioned
     * number of inbound lines.
     *
     * @param maxLines allowed max value
     * @return exception
     */
    public static CampaignInboundLinesNumberIsExceededException maxInboundLinesNumberIsExceeded(final int maxLines) {
        return new CampaignInboundLinesNumberIsExceededException(maxLines);
    }

    public static class CampaignMaxNumVivrSessionsExceededException extends CampaignMaxLinesNumberIsExceededException {
        /**
         * The constructor is private, so instances come only from maxNumVivrSessionsExceeded.
         */
        private CampaignMaxNumVivrSessionsExceededException(int allowedMaxNumSessions) {
            super(MessageFormat
            .format("Max Number of VIVR Sessions cannot exceed {0}, based on the provisioned number of VIVR "
                    + "sessions for the domain.", allowedMaxNumSessions), allowedMaxNumSessions);
        }

    }

    public static CampaignMaxNumVivrSessionsExceededException maxNumVivrSessionsExceeded(final int allowedMaxNumSessions) {
        return new CampaignMaxNumVivrSessionsExceededException(allowedMaxNumSessions);
    }

    public static class CampaignMaxNumUniversalWfSessionsExceededException
    extends CampaignMaxLinesNumberIsExceededException {
        /**
         * The constructor is private, so instances come only from
         * maxNumUniversalWfSessionsExceeded.
         */
        private CampaignMaxNumUniversalWfSessionsExceededException(int allowedMaxNumSessions) {
            super(MessageFormat.format("Max Number of Universal Workflow Sessions cannot exceed {0}, based on "
                    + "the provisioned number of Universal Workflow sessions for the domain.",
                    allowedMaxNumSessions), allowedMaxNumSessions);
        }
    }

    /**
     *
     * Returns a new {@link CampaignMaxNumUniversalWfSessionsExceededException} class instance that can be thrown when the maximum number of Universal Workflow sessions
     * was exceeded.
     *
     * @param allowedMaxNumSessions represents the maximum number of Universal Workflow sessions that are allowed for the domain.
     *
     * @return a new CampaignMaxNumUniversalWfSessionsExceededException class instance.
     */
    public static CampaignMaxNumUniversalWfSessionsExceededException maxNumUniversalWfSessionsExceeded(final int allowedMaxNumSessions) {
        return new CampaignMaxNumUniversalWfSessionsExceededException(allowedMaxNumSessions);
    }
}
