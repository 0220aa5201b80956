/*
 * Read-only view of what the signed-in agent may do: most queries answer a yes/no question, and a
 * few return misc values, all derived from the agent's user attribute flags, the account-wide
 * extents flags and agent configuration. Listeners registered through Listenable receive
 * permissionsChanged whenever AgentPermissionsImpl replaces that data, so answers fetched before
 * the event may be stale afterwards.
 */
package com.syratec.cc.ui.agent.model;

import com.syratec.inf.interfaces.MediaType;
import com.syratec.util.Listenable;

public interface AgentPermissions extends Listenable<AgentPermissionsListener> {
      // flags
      boolean canChangePassword();

      /**
       * In AgentPermissionsImpl this is true if calls are allowed to at least one address type
       * other than campaigns.
       */
      boolean canMakeCalls();

      /**
       * AgentPermissionsImpl throws UnsupportedOperationException for AddressType.CAMPAIGN, so
       * callers must not pass it.
       */
      boolean canMakeCallsTo(AddressType type);

      boolean canMakeTestCalls();

      boolean canMakeRecordings();

      boolean canUseSalesforceEmails();

      boolean canUseLivePersonChats();

      boolean canCreateConference();

      boolean canCreateConferenceWith(AddressType type);

      boolean canTransfer();

      boolean canTransferTo(AddressType type);

      boolean canSendMessages();

      boolean canCreateChat();

      boolean canRemoveCRMData();

      boolean canEditCRMSessions();

      boolean canProcessVoicemail();

      boolean canTransferVoicemail();

      boolean canDeleteVoicemailSession();

      boolean canAddDNC();

      boolean canCreateCallbacks();

      boolean canUseConnectors();

      boolean canDialDNC();

      boolean canPlayAudioFilesToCaller();

      boolean canWrapupCall();

      boolean canPlaceCallOnHold();

      boolean canParkCall();

      boolean canSkipNumbersInPreview();

      /**
       * Returns the stored reason-codes setting from agent config, not an attribute flag.
       */
      boolean getReasonCodesEnabled();

      boolean canManageSkillAvailability();

      boolean getShowDialAttempts();

      boolean getDialpadBeforeConnection();

      boolean canSurfTheWeb();

      boolean canEditNumberCRMFields();

      boolean canChangePreviewPrefs();

      boolean canRejectCalls();

      boolean canConfigureAutoAnswer();

      boolean canPickSalesforceObjectForCallLog();

      boolean canSelectSysRecycleDisposition();

      // media
      boolean isMediaEnabled(MediaType type);

      /**
       * Groups media types into UI categories; voicemail also depends on the voicemail-receive
       * permission.
       */
      boolean isMediaEnabled(MediaCategory category);

      boolean isVoiceEnabled();

      boolean isTextEnabled();

      boolean isMediaInAcdMode(MediaType type);

      // misc
      long getSoftphoneDefaultFlags();

      boolean isTcpaMode();

      boolean isTcpaClickToCall();

      boolean isTcpaCutAndPaste();

      boolean isUtf8Allowed();

      boolean canSmsOptInOut();

      boolean canSendMsgAttachments();
}
