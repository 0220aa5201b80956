/*
 * Turns agent model values (ready states, reason codes, restriction causes, call-history ranges,
 * dial results and call errors) into localized text, mnemonic-bearing labels and icons for the
 * agent UI. Every method is static and keeps no state. Both the short and the long ready-state
 * text are built on readyStateLabelEx, which falls back to a reason-code lookup for not-ready
 * states. makeCallFailedMessage and callReparkedMessage share getDialError, which puts the
 * destination number into most of its messages. Enum values that are not mapped give null, and
 * restrictionCause and callHistoryTimeRange also log an error for them.
 */
package com.syratec.cc.ui.agent.ui;

import com.syratec.cc.interfaces.CallLegAddress;
import com.syratec.cc.interfaces.CallNotInTimeException;
import com.syratec.cc.interfaces.DialResult;
import com.syratec.cc.interfaces.PhoneUtils;
import com.syratec.cc.interfaces.RestrictionCause;
import com.syratec.cc.interfaces.agent.AgentReasonCodeValue;
import com.syratec.cc.objects.ObjectStorage;
import com.syratec.cc.ui.CCImageCache;
import com.syratec.cc.ui.Utils;
import com.syratec.cc.ui.agent.AgentObjectsCache;
import com.syratec.cc.ui.agent.model.AgentModel;
import com.syratec.cc.ui.agent.model.AgentPermissions;
import com.syratec.cc.ui.agent.model.CRMManager;
import com.syratec.cc.ui.agent.model.MediaCategory;
import com.syratec.cc.ui.agent.model.MediaCategoryVisitor;
import com.syratec.cc.ui.agent.model.ParkedCall;
import com.syratec.cc.ui.agent.model.ReadyState;
import com.syratec.cc.ui.agent.model.command.ErrorCause;
import com.syratec.cc.ui.i18n.agent.Messages;
import com.syratec.cc.ui.i18n.agent.Strings;
import com.syratec.i18n.LabelEx;
import com.syratec.i18n.Translator;
import com.syratec.inf.interfaces.ReasonCodes;

import java.text.DateFormat;
import java.text.MessageFormat;
import java.util.Date;

import javax.swing.Icon;

import org.apache.commons.lang.time.DateUtils;
import org.apache.log4j.Logger;

public class AgentTranslator {
    private static final Logger LOG = Logger.getLogger(AgentTranslator.class);

    /**
     * Default skill label, passed through Translator.bracket once when the class is loaded.
     */
    public static final String ACD_STATUS_DEFAULT_SKILL_NAME = Translator.bracket(Strings.TEXT_ACD_STATUS_DEFAULT_SKILL);

    /**
     * Holder of static helpers only, so it is never instantiated.
     */
    private AgentTranslator() {
    }

    /**
     * Assumes the text channel is supported, so the text-enabled permission alone is enough to
     * pick the generic ready label.
     */
    public static LabelEx readyStateLabelEx(ReadyState readyState, final AgentPermissions permissions, final ObjectStorage<AgentReasonCodeValue> reasonCodes) {
        return readyStateLabelEx(readyState, permissions, reasonCodes, true);
    }

    /**
     * The order of tests matters: a text-capable agent always gets the generic ready label
     * whatever media are ready, and only otherwise does the exact voice/voicemail combination
     * choose the label.
     */
    public static LabelEx readyStateLabelEx( final ReadyState readyState, final AgentPermissions permissions
            , final ObjectStorage<AgentReasonCodeValue> reasonCodes, final boolean isTextChannelSupported ) {
        if ( readyState.isReady() ) {
            String textEx;

            if ( isTextChannelSupported && permissions.isTextEnabled() ) {
                textEx = Strings.ACTION_READY;
            } else if ( readyState.equals(ReadyState.CALLS_VM_READY) ) {
                textEx = Strings.ACTION_CALLS_VM_READY;
            } else if ( readyState.equals(ReadyState.CALLS_READY) ) {
                // A calls-only state is called out as calls-only only when the agent could also
                // take voicemail; otherwise it is the agent's whole ready set and shows as plain
                // ready.
                textEx = permissions.canProcessVoicemail() ? Strings.ACTION_CALLS_READY : Strings.ACTION_READY;
            } else if ( readyState.equals(ReadyState.VM_READY) ) {
                textEx = Strings.ACTION_VM_READY;
            } else {
                // Reached by a ready state that is none of the three voice/voicemail combinations
                // while the text branch was not taken.
                throw new IllegalArgumentException("Unexpected ReadyState value: " + readyState);
            }

            return LabelEx.parseTextEx(textEx);
        } else if ( !permissions.getReasonCodesEnabled() || readyState.equals(ReadyState.NOT_READY) ) {
            return LabelEx.parseTextEx(Strings.ACTION_NOT_READY);
        } else {
            // If the storage has no code with this id, reasonCodeLabelEx gets null and returns a
            // label with no text.
            return reasonCodeLabelEx(findReasonCodeById(readyState.getNotReadyReasonCodeId(), reasonCodes));
        }
    }

    /**
     * Plain text of the ready-state label, with the text channel assumed supported.
     */
    public static String readyState(ReadyState readyState, final AgentPermissions permissions, final ObjectStorage<AgentReasonCodeValue> reasonCodes) {
        return readyStateLabelEx(readyState, permissions, reasonCodes).getPureText();
    }

    /**
     * Lists each ready media category only for a ready, text-enabled agent; every other case
     * reuses the short text.
     */
    public static String readyStateLong(ReadyState readyState, final AgentPermissions permissions, final ObjectStorage<AgentReasonCodeValue> reasonCodes) {
        if ( readyState.isReady() && permissions.isTextEnabled() ) {
            String readyMediasText = null;
            final TextMediaVisitor textVisitor = new TextMediaVisitor();

            for ( final MediaCategory category : MediaCategory.values() ) {
                if ( readyState.isCategoryReady(category) ) {
                    final String mediaText = category.accept(textVisitor);
                    // Folds the names pairwise in MediaCategory.values() order: with calls and
                    // text ready, the first pass stores the call name, and the second yields
                    // TEXT_MEDIA_JOIN formatted with the call name and the text name.
                    readyMediasText = readyMediasText == null ? mediaText : MessageFormat.format(Strings.TEXT_MEDIA_JOIN, readyMediasText, mediaText);
                }
            }

            return  MessageFormat.format(Strings.TEXT_READY_FOR, readyMediasText);
        } else {
            return readyState(readyState, permissions, reasonCodes);
        }
    }


    /**
     * Voicemail-only readiness gets its own icon, any other ready state is green and any not-ready
     * state is red; icons come from the shared image cache.
     */
    public static Icon readyStateIcon(ReadyState readyState) {
        String iconName;

        if ( readyState.isReady() ) {
            if ( readyState.equals(ReadyState.VM_READY) ) {
                iconName = "resources/images/vm_ready.png";
            } else {
                iconName = "resources/images/green.png";
            }
        } else {
            iconName = "resources/images/red.png";
        }

        return CCImageCache.getSingleton().getIcon(iconName);
    }

    /**
     * Maps a dial restriction to its info message; three record or number restrictions share one
     * message.
     */
    public static String restrictionCause(RestrictionCause restrictionCause) {
        switch ( restrictionCause ) {
            case WRONG_NUMBER:
                return Messages.INFO_RESTRICTION_WRONG_NUMBER;
            case DNC:
                return Messages.INFO_RESTRICTION_DNC;
            case DISABLED_IN_PROFILE:
                return Messages.INFO_RESTRICTION_DISABLED_IN_PROFILE;
            case MAX_REDIAL_ATTEMPTS:
                return Messages.INFO_RESTRICTION_MAX_REDIAL_ATTEMPTS;
            case DND:
                return Messages.INFO_RESTRICTION_DND;
            case RECORD_REMOVED:
                return Messages.INFO_RESTRICTION_RECORD_REMOVED;
            case DIALING_RULE:
                return Messages.INFO_RESTRICTION_DIALING_RULE;
            case PROFILE_LIMITATION:
                return Messages.INFO_RESTRICTION_PROFILE_LIMITATION;
            case RECORD_RESTRICTION:
            case NUMBER_REDIAL_RESTRICTION:
            case NUMBER_DND_RESTRICTION:
                return Messages.INFO_RESTRICTION_RECORD_RESTRICTION;
            case FINAL_RECORD:
                return Messages.INFO_FINAL_RECORD;
            default: {
                LOG.error("Unexpected restriction cause: " + restrictionCause);
                return null;
            }
        }
    }

    /**
     * Maps a call-history filter range to its display name.
     */
    public static String callHistoryTimeRange(CRMManager.CallHistoryTimeRange timeRange) {
        switch ( timeRange ) {
            case THIS_SESSION:
                return Strings.TEXT_THIS_SESSION;
            case TODAY:
                return Strings.TEXT_TODAY;
            case YESTERDAY:
                return Strings.TEXT_YESTERDAY;
            case LAST_7_DAYS:
                return Strings.TEXT_LAST_7_DAYS;
            case LAST_WEEK:
                return Strings.TEXT_LAST_WEEK;
            case LAST_14_DAYS:
                return Strings.TEXT_LAST_14_DAYS;
            case LAST_30_DAYS:
                return Strings.TEXT_LAST_30_DAYS;
            case LAST_60_DAYS:
                return Strings.TEXT_LAST_60_DAYS;
            default:
                LOG.error("Unexpected CallHistoryTimeRange: " + timeRange);
                return null;
        }
    }




    /**
     * Only CallNotInTimeException is given a specific message; any other throwable is logged and
     * its own message is returned as is.
     */
    public static String makeCallErrorMessage(Throwable details) {
        if ( details instanceof CallNotInTimeException ) {

            long whenToCall = ((CallNotInTimeException)details).getWhenToCall();
            boolean isCallsAllowedNever = ((CallNotInTimeException)details).isCallsAllowedNever();

            if ( isCallsAllowedNever ) {
                return Messages.ERR_CALLS_NOT_ALLOWED;

            }

            DateFormat dateFormat;
            // Compares calendar days in the default time zone: a permitted time later today shows
            // only a short time, while a time on another day adds a medium date, and the zone's
            // short name follows either form.
            if ( DateUtils.isSameDay( new Date(whenToCall), new Date(System.currentTimeMillis())) ) {
                dateFormat = DateFormat.getTimeInstance(DateFormat.SHORT);
            } else {
                dateFormat = DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.SHORT);
            }
            return MessageFormat.format(Messages.ERR_CALLS_WILL_BE_ALLOWED_AT
                    , String.format("%1$s %2$s", dateFormat.format(new Date(whenToCall)), Utils.getTimeZoneShortName() ));

        }

        LOG.error("Unknown makeCallError details:", details);
        return details.getMessage();
    }

    /**
     * ILLEGAL_STATE asks the agent to reconnect the station before calling; every other cause is
     * explained from the dial result for the number.
     */
    public static String makeCallFailedMessage(final String number, final DialResult dialResult, final ErrorCause cause ) {
        switch ( cause ) {
            case ILLEGAL_STATE:
                return Messages.ERR_STATION_RECONNECT_BEFORE_MAKING_CALL;
            default:
                return getDialError(number, dialResult);
        }
    }

    /**
     * Builds the dial error for the extended form of the target address and puts it, with the
     * customer title, into the transfer-not-accepted message.
     */
    public static String callReparkedMessage(final ParkedCall call, final CallLegAddress address, final DialResult reason
            , final AgentObjectsCache objectsCache, final PhoneUtils.NumberFormat nf) {
        final String dialError = getDialError( AgentModel.getExtendedNumber(address, objectsCache, nf), reason );
        return MessageFormat.format(Messages.ERR_CALL_TRANSFER_NOT_ACCEPTED, call.getCallData().getCustomerTitle(), dialError);
    }

    /**
     * Positive ids are looked up in the agent's reason-code storage; zero or negative ids stand
     * for built-in read-only codes from ReasonCodes, wrapped in a new value.
     */
    private static AgentReasonCodeValue findReasonCodeById(final long reasonCodeId, final ObjectStorage<AgentReasonCodeValue> reasonCodes) {
        if ( reasonCodeId > 0 ) {
            return reasonCodes.findById(reasonCodeId);
        } else {
            return new AgentReasonCodeValue(ReasonCodes.getReadOnlyValueById(reasonCodeId));
        }
    }

    /**
     * Places the shortcut as a mnemonic: for the name Lunch and shortcut L, the uppercase search
     * finds index 0; for Break and X it fails, so the name is reformatted with the shortcut and
     * searched again with a case-sensitive search.
     */
    private static LabelEx reasonCodeLabelEx(final AgentReasonCodeValue reasonCode) {
        final LabelEx labelEx = new LabelEx(null);
        if ( reasonCode != null ) {
            String text = reasonCode.getName();
            final Character shortcut = reasonCode.getShortcut();

            if ( shortcut != null ) {
                int index = text.toUpperCase().indexOf(shortcut.charValue());
                if ( index < 0 ) {
                    text = MessageFormat.format(Strings.TEXT_REASON_CODE_WITH_SHORTCUT, text, shortcut);
                    index = text.indexOf(shortcut.charValue());
                }

                // The mnemonic is set only when the shortcut character is found in the final text
                // and LabelEx gives it a nonzero key code.
                if ( index >= 0 ) {
                    final int mnemonic = LabelEx.getKeyCode(shortcut);

                    if ( mnemonic != 0 ) {
                        labelEx.setMnemonic(mnemonic, index);
                    }
                }
            }

            labelEx.setPureText(text);
        }

        return labelEx;
    }


    /**
     * Gives each media category its short display name, used by readyStateLong.
     */
    private static class TextMediaVisitor implements MediaCategoryVisitor<String> {
        @Override
        public String visitCall() {
            return Strings.TEXT_CALL;
        }

        @Override
        public String visitVoicemail() {
            return Strings.TEXT_VM;
        }

        @Override
        public String visitText() {
            return Strings.TEXT_TEXT;
        }
    }


    /**
     * Results about the far party put the destination into the message; results without a case
     * here return null, which reaches callers unchanged.
     */
    private static String getDialError(String destination, DialResult result) {
        switch ( result ) {
            case HARDWARE_TIMEOUT:
                return Messages.ERR_HARDWARE_TIMEOUT;
            case OPERATOR_INTERCEPT:
                return MessageFormat.format(Messages.ERR_APPEAR_DISCONNECT, destination);
            case DIAL_ERROR:
            case UNKNOWN_ERROR:
                return Messages.ERR_UNKNOWN_ERROR_WHILE_DIALING;
            case RESOURCE_UNAVAILABLE:
                return MessageFormat.format(Messages.ERR_RESOURCE_UNAVAILABLE, destination);
            case BUSY:
                return MessageFormat.format(Messages.ERR_IS_BUSY, destination);
            case NO_ANSWER:
                return MessageFormat.format(Messages.ERR_NOT_ANSWER, destination);
            case NO_DIALTONE:
                return MessageFormat.format(Messages.ERR_COULD_NOT_GET_DIAL_TONE, destination);
            case HANGUP:
                return MessageFormat.format(Messages.ERR_HANGUP, destination);
            case DIAL_BLOCKED:
                return Messages.ERR_DIAL_BLOCKED;
            default:
                return null;
        }
    }

}
