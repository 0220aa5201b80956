/*
 * Holds the recommended outbound dialing settings for a domain and reports which of them an update
 * to a campaign departs from. The constructor fixes, through the inner RecommendedAttributes,
 * whether voice detection is recommended; it is not for EU domains. validate runs four separate
 * checks on the current and updated PDCampaignValue and merges their findings into one EnumSet.
 * Each check acts only when the updated flags mark the campaign outbound and select a dialing mode
 * it covers. It reports a setting only when that setting or the dialing mode changed and the new
 * value is not the recommended one, so settings left as they were are not reported.
 */
package com.syratec.cc.interfaces;

import com.syratec.cc.interfaces.CampaignAttributes.DialingMode;
import com.syratec.cc.interfaces.CampaignAttributes.OnQueueTimeoutAction;
import com.syratec.util.FlagsUtil;

import java.util.EnumSet;
import java.util.Set;

/**
 * Define and validate of campaign recommended attributes
 */
public class CampaignRecommendedAttributes {

    /**
     * Default values given to every RecommendedAttributes field. Only PERFORM_VOICE_DETECTION can
     * be overridden, and only to false, for EU domains.
     */
    @Deprecated
    public static final boolean MONITOR_DROP_CALL = true;
    @Deprecated
    public static final boolean PERFORM_VOICE_DETECTION = true;
    @Deprecated
    public static final boolean DONT_SHOW_OUT_OF_NUMBERS_FLAG = false;
    @Deprecated
    public static final int MAX_QUEUE_TIME = 1;
    @Deprecated
    public static final int VOICE_DETECTION_LEVEL = 20;
    @Deprecated
    public static final double LINE2AGENT_RATIO = 1;
    @Deprecated
    public static final float DROP_CALL_PERCENTAGE = 3;
    @Deprecated
    public static final OnQueueTimeoutAction ACTION_ON_QUEUE_TIMEOUT_EXPIRATION = OnQueueTimeoutAction.PLAY_PROMPT;

    /**
     * Built once in the constructor and read by every check and by recommendedAttributes().
     */
    private final RecommendedAttributes attrs;

    /**
     * Recommended attributes for a campaign. Voice detection is not
     * recommended for EU domains.
     */
    public class RecommendedAttributes {

    /**
     * Every field but performVoiceDetection takes the class-level default, so these values are the
     * same for every domain.
     */
    private final boolean monitorDropCall = MONITOR_DROP_CALL;
    private final boolean performVoiceDetection;
    private final boolean dontShowOutOfNumbersFlag = DONT_SHOW_OUT_OF_NUMBERS_FLAG;
    private final int maxQueueTime = MAX_QUEUE_TIME;
    private final int voiceDetectionLevel = VOICE_DETECTION_LEVEL;
    private final double line2AgentRatio = LINE2AGENT_RATIO;
    private final float dropCallPercentage = DROP_CALL_PERCENTAGE;
    private final OnQueueTimeoutAction actionOnQueueTimeoutExpiration = ACTION_ON_QUEUE_TIMEOUT_EXPIRATION;

    /**
     * EU domains get false; other domains get PERFORM_VOICE_DETECTION, which is true.
     */
    private RecommendedAttributes(boolean isEuDomain) {
    if (isEuDomain) {
        performVoiceDetection = false;
    } else {
        performVoiceDetection = PERFORM_VOICE_DETECTION;
    }
    }
    public boolean monitorDropCall() {
    return monitorDropCall;
    }
    public boolean performVoiceDetection() {
    return performVoiceDetection;
    }
    public boolean dontShowOutOfNumbersFlag() {
    return dontShowOutOfNumbersFlag;
    }
    public int maxQueueTime() {
    return maxQueueTime;
    }
    public int voiceDetectionLevel() {
    return voiceDetectionLevel;
    }
    public double line2AgentRatio() {
    return line2AgentRatio;
    }
    public float dropCallPercentage() {
    return dropCallPercentage;
    }
    public OnQueueTimeoutAction actionOnQueueTimeoutExpiration() {
    return actionOnQueueTimeoutExpiration;
    }

    }

    /**
     * Codes for settings that depart from the recommendation. They are returned in a set, so each
     * appears at most once.
     */
    public enum NotRecommendedAttributeError {
        MONITOR_DROPPED_CALLS, DROPPED_CALLS_PERCENTAGE, VOICE_DETECTION, VOICE_DETECTION_LEVEL, LINE_2_AGENT_RATIO,
        MAX_QUEUE_TIME_ACTION, MAX_QUEUE_TIME_PROMPT_CHANGED
    }

    /**
     * Validates against the recommended attributes of a non-EU domain.
     */
    @Deprecated
    public static Set<NotRecommendedAttributeError> validateCampaignRecommendedAttributes(PDCampaignValue currentValue,
            PDCampaignValue updatedValue) {
    // Same as validate on a non-EU instance, so voice detection counts as recommended here.
    return new CampaignRecommendedAttributes(false).validate(currentValue, updatedValue);
    }

    public CampaignRecommendedAttributes(boolean isEuDomain) {
        attrs = new RecommendedAttributes(isEuDomain);
    }

    /**
     * Runs the four checks and merges their results. An update that is not outbound, or whose
     * dialing mode none of the checks covers, yields an empty set.
     */
    public Set<NotRecommendedAttributeError> validate(PDCampaignValue currentValue, PDCampaignValue updatedValue) {
        Set<NotRecommendedAttributeError> notRecommendedAttributes = EnumSet
                .noneOf(NotRecommendedAttributeError.class);
        notRecommendedAttributes.addAll(validateMonitorDropCall(currentValue, updatedValue));
        notRecommendedAttributes.addAll(validateVoiceDetection(currentValue, updatedValue));
        notRecommendedAttributes.addAll(validateLine2AgentRate(currentValue, updatedValue));
        notRecommendedAttributes.addAll(validateActionOnMaxQueueTimeExpiration(currentValue, updatedValue));
        return notRecommendedAttributes;
    }

    private Set<NotRecommendedAttributeError> validateMonitorDropCall(PDCampaignValue currentValue,
                                                                      PDCampaignValue updatedValue) {
        Set<NotRecommendedAttributeError> notRecommendedAttributes = EnumSet
                                                                     .noneOf(NotRecommendedAttributeError.class);
        long newFlags = updatedValue.getFlags();

        // Only outbound campaigns are checked; currentValue is read only inside this branch.
        if (FlagsUtil.isSet(newFlags, CampaignAttributes.OUTBOUND_FLAG)) {
            long currentFlags = currentValue.getFlags();
            DialingMode newDialingMode = DialingMode.getDialingMode(newFlags);

            if (DialingMode.PREDICTIVE.equals(newDialingMode) ||
                    DialingMode.PROGRESSIVE.equals(newDialingMode) ||
                    DialingMode.POWER.equals(newDialingMode)) {

                // A mode change counts as a change to every setting, so switching mode re-checks
                // values that were already set.
                boolean modeChanged = newDialingMode != DialingMode.getDialingMode(currentFlags);
                boolean monitorDroppedCalls = FlagsUtil.isSet(newFlags, CampaignAttributes.MONITOR_DROPS_FLAG);

                // Reported only when the flag or the mode changed and the new flag differs from
                // the recommended true. For example, clearing MONITOR_DROPS_FLAG on a predictive
                // campaign that stays predictive is reported.
                if ((modeChanged ||
                     monitorDroppedCalls != FlagsUtil.isSet(currentFlags, CampaignAttributes.MONITOR_DROPS_FLAG)) &&
                    (monitorDroppedCalls != attrs.monitorDropCall())) {
                    notRecommendedAttributes.add(NotRecommendedAttributeError.MONITOR_DROPPED_CALLS);
                }

                // The percentage limit matters only while drop monitoring is on.
                if (monitorDroppedCalls) {
                    float maxDropCallPercentage = updatedValue.getMonitorLevel();

                    // Only a limit above the recommended 3 is reported: a new monitor level of 5
                    // is flagged, while 2 or 3 is not.
                    if ((modeChanged || Float.compare(maxDropCallPercentage, currentValue.getMonitorLevel()) != 0) &&
                        Float.compare(maxDropCallPercentage, attrs.dropCallPercentage()) > 0) {
                        notRecommendedAttributes.add(NotRecommendedAttributeError.DROPPED_CALLS_PERCENTAGE);
                    }
                }
            }
        }

        return notRecommendedAttributes;
    }

    private Set<NotRecommendedAttributeError> validateVoiceDetection(PDCampaignValue currentValue,
                                                                     PDCampaignValue updatedValue) {
        Set<NotRecommendedAttributeError> notRecommendedAttributes = EnumSet
                                                                     .noneOf(NotRecommendedAttributeError.class);
        long newFlags = updatedValue.getFlags();

        if (FlagsUtil.isSet(newFlags, CampaignAttributes.OUTBOUND_FLAG)) {
            long currentFlags = currentValue.getFlags();
            DialingMode newDialingMode = DialingMode.getDialingMode(newFlags);

            if (DialingMode.PREDICTIVE.equals(newDialingMode) || DialingMode.PROGRESSIVE.equals(newDialingMode) ||
                DialingMode.POWER.equals(newDialingMode)) {

                boolean modeChanged = newDialingMode != DialingMode.getDialingMode(currentFlags);
                boolean voiceDetection = FlagsUtil.isSet(newFlags, CampaignAttributes.VOICE_DETECTION_FLAG);

                // In an EU domain the recommendation is false, so switching voice detection on is
                // what gets reported there.
                if ((modeChanged ||
                     voiceDetection != FlagsUtil.isSet(currentFlags, CampaignAttributes.VOICE_DETECTION_FLAG)) &&
                    (voiceDetection != attrs.performVoiceDetection)) {
                    notRecommendedAttributes.add(NotRecommendedAttributeError.VOICE_DETECTION);
                }

                // The level is checked only where voice detection is both on and recommended,
                // which means non-EU domains. Any level other than exactly 20 is reported, whether
                // higher or lower.
                if (voiceDetection && attrs.performVoiceDetection()) {
                    int analyzeLevel = updatedValue.getAnalyzeLevel();

                    if ((modeChanged || analyzeLevel != currentValue.getAnalyzeLevel()) &&
                        analyzeLevel != attrs.voiceDetectionLevel()) {
                        notRecommendedAttributes.add(NotRecommendedAttributeError.VOICE_DETECTION_LEVEL);
                    }
                }
            }
        }

        return notRecommendedAttributes;
    }

    private Set<NotRecommendedAttributeError> validateLine2AgentRate(PDCampaignValue currentValue,
                                                                     PDCampaignValue updatedValue) {
        Set<NotRecommendedAttributeError> notRecommendedAttributes = EnumSet
                                                                     .noneOf(NotRecommendedAttributeError.class);
        long newFlags = updatedValue.getFlags();

        if (FlagsUtil.isSet(newFlags, CampaignAttributes.OUTBOUND_FLAG)) {
            long currentFlags = currentValue.getFlags();
            DialingMode newDialingMode = DialingMode.getDialingMode(newFlags);

            // The line-to-agent ratio is checked only in POWER mode.
            if (DialingMode.POWER.equals(newDialingMode)) {
                boolean modeChanged = newDialingMode != DialingMode.getDialingMode(currentFlags);
                double line2Agent = updatedValue.getLine2Agent();

                // The ratio must equal 1 exactly, so 1.5 or 0.5 set after a change is reported.
                if ((modeChanged || Double.compare(line2Agent, currentValue.getLine2Agent()) != 0) &&
                    Double.compare(line2Agent, attrs.line2AgentRatio()) != 0) {
                    notRecommendedAttributes.add(NotRecommendedAttributeError.LINE_2_AGENT_RATIO);
                }
            }
        }

        return notRecommendedAttributes;
    }

    private Set<NotRecommendedAttributeError> validateActionOnMaxQueueTimeExpiration(PDCampaignValue oldValue,
                                                                                     PDCampaignValue newValue) {
        Set<NotRecommendedAttributeError> notRecommendedAttributes = EnumSet
                                                                     .noneOf(NotRecommendedAttributeError.class);
        long newFlags = newValue.getFlags();

        if (FlagsUtil.isSet(newFlags, CampaignAttributes.OUTBOUND_FLAG)) {
            long oldFlags = oldValue.getFlags();
            DialingMode newDialingMode = DialingMode.getDialingMode(newFlags);

            if (DialingMode.PREDICTIVE.equals(newDialingMode) ||
                DialingMode.PROGRESSIVE.equals(newDialingMode) ||
                DialingMode.POWER.equals(newDialingMode)) {

                boolean modeChanged = newDialingMode != DialingMode.getDialingMode(oldFlags);
                // Like the dialing mode, both actions are decoded from the flag words.
                OnQueueTimeoutAction oldAction = OnQueueTimeoutAction.getAction(oldFlags);
                OnQueueTimeoutAction newAction = OnQueueTimeoutAction.getAction(newFlags);

                // Any newly set action, or any action after a mode change, other than PLAY_PROMPT
                // is reported.
                if ((modeChanged || newAction != oldAction) && newAction != attrs.actionOnQueueTimeoutExpiration()) {
                    notRecommendedAttributes.add(NotRecommendedAttributeError.MAX_QUEUE_TIME_ACTION);
                }

                // When the action is the recommended PLAY_PROMPT, the prompt itself is checked.
                if (newAction == attrs.actionOnQueueTimeoutExpiration()) {
                    // With the action unchanged, a change is reported only when a new prompt id is
                    // present and either there was no old prompt or its id differs. A mode change
                    // alone does not count here, and removing the prompt is not reported.
                    if (oldAction == newAction) {
                        PromptValue newPromptValue = newValue.getPromptForQueueTimeout();
                        PromptValue oldPromptValue = oldValue.getPromptForQueueTimeout();

                        if (newPromptValue != null && newPromptValue.getId() != null &&
                            (oldPromptValue == null || !newPromptValue.getId().equals(oldPromptValue.getId()))) {
                            notRecommendedAttributes.add(NotRecommendedAttributeError.MAX_QUEUE_TIME_PROMPT_CHANGED);
                        }
                    } else {
                        // Switching the action to PLAY_PROMPT always counts as a prompt change,
                        // whatever the prompts are.
                        notRecommendedAttributes.add(NotRecommendedAttributeError.MAX_QUEUE_TIME_PROMPT_CHANGED);
                    }
                }
            }
        }

        return notRecommendedAttributes;
    }

    /**
     * Returns the same instance that the checks use; all its fields are final.
     */
    public RecommendedAttributes recommendedAttributes() {
        return attrs;
    }
}
