/*
 * Groups the reasons the current IVR script cannot be obtained under one abstract type. The
 * constructors are private, so only the nested subclasses can extend it. Callers build instances
 * only through the static factory methods and can catch either the base type or a specific
 * subclass. Every message starts with "Cannot get current script".
 */
package com.syratec.cc.interfaces;

public abstract class CannotCreateIvrScriptAndParamsException
    extends CampaignException
{
    private static final String CANNOT_GET_CURRENT_SCRIPT = "Cannot get current script";

    /**
     * A text cause is appended after ": ". For example, the schedule case reads "Cannot get
     * current script: Current time does not fit the schedule".
     */
    private CannotCreateIvrScriptAndParamsException(String cause) {
        super(CANNOT_GET_CURRENT_SCRIPT + ": " + cause);
    }

    /**
     * An exception cause is passed to CampaignException as the cause, with only the fixed prefix
     * as message.
     */
    private CannotCreateIvrScriptAndParamsException(Exception cause) {
        super(CANNOT_GET_CURRENT_SCRIPT, cause);
    }

    /**
     * The private constructor means outside code gets an instance only from
     * timeDoesNotFitSchedule; the same holds for the other nested classes.
     */
    public static class TimeDoesNotFitScheduleException
        extends CannotCreateIvrScriptAndParamsException
    {
        private TimeDoesNotFitScheduleException(String cause) {
            super(cause);
        }
    }

    public static TimeDoesNotFitScheduleException timeDoesNotFitSchedule() {
        return new TimeDoesNotFitScheduleException("Current time does not fit the schedule");
    }

    public static class NoScriptExecutorException
        extends CannotCreateIvrScriptAndParamsException
    {
        private NoScriptExecutorException(String cause) {
            super(cause);
        }
    }

    public static NoScriptExecutorException noScriptExecutor() {
        return new NoScriptExecutorException("IVR script executor not found");
    }

    public static class ChannelTypeDisabledForDomainException
        extends CannotCreateIvrScriptAndParamsException
    {
        private ChannelTypeDisabledForDomainException(String cause) {
            super(cause);
        }
    }

    public static ChannelTypeDisabledForDomainException channelNotEnabledForDomain() {
        return new ChannelTypeDisabledForDomainException("Channel is not enabled for domain");
    }

    public static class ChannelNotEnabledForCampaignException
        extends CannotCreateIvrScriptAndParamsException
    {
        private ChannelNotEnabledForCampaignException(String cause) {
            super(cause);
        }
    }

    public static ChannelNotEnabledForCampaignException channelNotEnabledForCampaign() {
        return new ChannelNotEnabledForCampaignException("Channel is not enabled for campaign");
    }

    public static class DomainScheduleNotFoundException
        extends CannotCreateIvrScriptAndParamsException
    {
        private DomainScheduleNotFoundException(String cause) {
            super(cause);
        }
    }

    public static DomainScheduleNotFoundException domainScheduleNotFound() {
        return new DomainScheduleNotFoundException("Domain schedule is not found");
    }

    public static class UnknownCause
        extends CannotCreateIvrScriptAndParamsException
    {
        private UnknownCause(Exception cause) {
            super(cause);
        }
    }

    /**
     * Unlike the other factories, this one returns the abstract base type, so callers cannot tell
     * this case apart by the declared return type.
     */
    public static CannotCreateIvrScriptAndParamsException unknownCause(Exception cause) {
        return new UnknownCause(cause);
    }
}
