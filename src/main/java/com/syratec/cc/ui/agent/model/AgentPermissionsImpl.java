/*
 * Holds the current permission inputs for the agent (per-user attribute flags and SCC media config
 * from UserInfo; account-wide extents flags, the reason-code setting and misc config from
 * AgentConfig) and answers every AgentPermissions query from them. Each setter replaces one input
 * and then fires permissionsChanged to all listeners through a proxy. Address-type permissions use
 * a visitor that maps each AddressType to a UserAttributes bit, and the aggregate checks pass if
 * any type is permitted. Many features need both an account extents flag and a user flag, and
 * several are stored as negative CANNOT_ flags and inverted.
 */
package com.syratec.cc.ui.agent.model;

import com.syratec.cc.interfaces.AgentConfig;
import com.syratec.cc.interfaces.UserAttributes;
import com.syratec.cc.interfaces.UserInfo;
import com.syratec.cc.interfaces.agent.AgentMiscConfig;
import com.syratec.cc.ui.model.AgentFlags;
import com.syratec.inf.acct.interfaces.ExtentsFlags;
import com.syratec.inf.interfaces.MediaType;
import com.syratec.inf.interfaces.MediaTypeVisitor;
import com.syratec.inf.interfaces.SccUserConfigValue;
import com.syratec.util.FlagsUtil;
import com.syratec.util.ListenersProxy;

import java.util.Arrays;
import java.util.EnumSet;

import lombok.ToString;

import org.apache.commons.collections15.CollectionUtils;
import org.apache.commons.collections15.Predicate;
import org.apache.commons.lang.ArrayUtils;

@ToString(exclude = "listeners")
class AgentPermissionsImpl implements AgentPermissions {
      /**
       * User attribute bits; replaced with a new AgentFlags built from UserInfo.getFlags() in
       * doSetUserInfo.
       */
      private AgentFlags flags = new AgentFlags();
      /**
       * Account-level bitmask read through isSet and isNotSet; it is only assigned in init.
       */
      private long extentsFlags;
      /**
       * Kept non-null: doSetUserInfo substitutes an empty value when UserInfo has none.
       */
      private SccUserConfigValue sccConfig = new SccUserConfigValue();
      private boolean reasonCodesEnabled;
      private AgentMiscConfig miscConfig = new AgentMiscConfig();
      /**
       * Once set, init leaves the flags and SCC config from an earlier setUserInfo call in place
       * and ignores its own userInfo argument.
       */
      private boolean isUserInfoInitiated;
      /**
       * Forwards a single permissionsChanged call to every registered listener; excluded from
       * toString.
       */
      private final ListenersProxy<AgentPermissionsListener> listeners = ListenersProxy.create(AgentPermissionsListener.class);
      /**
       * Media types that count toward isTextEnabled.
       */
      private static final EnumSet<MediaType> TEXT_MEDIA = EnumSet.of(MediaType.CHAT, MediaType.SOCIAL, MediaType.EMAIL);

      public void addListener(AgentPermissionsListener listener) {
            listeners.addListener(listener);
      }

      public void removeListener(AgentPermissionsListener listener) {
            listeners.removeListener(listener);
      }

      /**
       * Applies user info only if none was applied yet, then takes extents flags, reason codes and
       * misc config from agentConfig and notifies listeners once.
       */
      public void init(final UserInfo userInfo, final AgentConfig agentConfig) {
            if (!isUserInfoInitiated) doSetUserInfo(userInfo);
            this.extentsFlags = agentConfig.getExtentsFlags();
            this.reasonCodesEnabled = agentConfig.isReasonCodesEnabled();
            this.miscConfig = agentConfig.getMiscConfig();
            listeners.proxy().permissionsChanged(this);
      }

      /**
       * Replaces flags and SCC config unconditionally, unlike init, and then notifies listeners.
       */
      public void setUserInfo(final UserInfo userInfo) {
            doSetUserInfo(userInfo);
            listeners.proxy().permissionsChanged(this);
      }

      /**
       * Notifies listeners even when the value is unchanged, since no comparison is made.
       */
      public void setReasonCodesEnabled(boolean reasonCodesEnabled) {
            this.reasonCodesEnabled = reasonCodesEnabled;
            listeners.proxy().permissionsChanged(this);
      }


      /**
       * Like the other setters, notifies without comparing with the old value.
       */
      public void setMiscConfig(AgentMiscConfig miscConfig) {
            this.miscConfig = miscConfig;
            listeners.proxy().permissionsChanged(this);
      }

      // ------------------------------------ AgentPermissions ---------------------------------------------------------

      @Override public boolean canChangePassword() {
            return flags.has(UserAttributes.CAN_CHANGE_PWD_FLAG);
      }

      @Override public boolean canMakeCalls() {
            AddressType[] types = AddressType.values();
            // Campaign is removed because canMakeCallsTo throws for it; without this the any-type
            // check would throw on reaching CAMPAIGN. Example: with only the skills flag set, the
            // check returns true when SKILL is evaluated.
            types = (AddressType[]) ArrayUtils.removeElement(types, AddressType.CAMPAIGN);

            return isOperationPermitted(types, new Predicate<AddressType>() {
                  @Override
                  public boolean evaluate(AddressType type) {
                        return canMakeCallsTo(type);
                  }
            });
      }

      @Override
      public boolean canMakeCallsTo(AddressType type) {
            // Each visitor method returns the UserAttributes bit for that target, which
            // isAddressTypePermitted then tests against the user flags.
            return isAddressTypePermitted(type, new AddressTypeVisitor<Integer>() {
                  @Override public Integer visitAgent() {
                        return UserAttributes.CAN_MAKE_CALLS_TO_AGENTS;
                  }

                  @Override public Integer visitSkill() {
                        return UserAttributes.CAN_MAKE_CALLS_TO_SKILLS;
                  }

                  @Override public Integer visitCampaign() {
                        // Calls to campaigns have no flag, so this target is rejected with an
                        // exception.
                        throw new UnsupportedOperationException();
                  }

                  @Override public Integer visitExternal() {
                        return UserAttributes.CAN_MAKE_CALLS_TO_EXTERNAL;
                  }

                  @Override public Integer visitSpeedDial() {
                        return UserAttributes.CAN_MAKE_CALLS_TO_SPEED_DIALS;
                  }
            });
      }

      @Override
      public boolean canMakeTestCalls() {

            // Permitted exactly when the training-mode attribute is set.
            return flags.has(UserAttributes.TRAINING_MODE_FLAG);
      }

      @Override
      public boolean canMakeRecordings() {
            // Needs both the account-level recording extent and the user's recording flag; either
            // one missing denies.
            return isSet(ExtentsFlags.RECORDING_ENABLED) && flags.has(UserAttributes.CAN_MAKE_RECORDINGS_FLAG);
      }

      @Override
      public boolean canPickSalesforceObjectForCallLog() {
            return flags.has(UserAttributes.CAN_PICK_SALESFORCE_OBJECT_FOR_CALL_LOG);
      }

      @Override
      public boolean canUseSalesforceEmails() {
            // Same two-level rule as recordings: account extent and user flag must both be set.
            return isSet(ExtentsFlags.SALESFORCE_EMAILS_ENABLED) && flags.has(UserAttributes.CAN_USE_SALESFORCE_EMAILS);
      }

      @Override
      public boolean canUseLivePersonChats() {
            return isSet(ExtentsFlags.LIVE_PERSON_CHATS_ENABLED) && flags.has(UserAttributes.CAN_USE_LIVE_PERSON_CHATS);
      }

      @Override
      public boolean canCreateConference() {
            // Unlike canMakeCalls this checks every AddressType including CAMPAIGN, which has its
            // own conference flag.
            return isOperationPermitted(new Predicate<AddressType>() {
                  @Override
                  public boolean evaluate(AddressType type) {
                        return canCreateConferenceWith(type);
                  }
            });
      }

      @Override
      public boolean canCreateConferenceWith(AddressType type) {
            return isAddressTypePermitted(type, new AddressTypeVisitor<Integer>() {
                  @Override public Integer visitAgent() {
                        return UserAttributes.CAN_CREATE_CONFERENCE_WITH_AGENTS;
                  }

                  @Override public Integer visitSkill() {
                        return UserAttributes.CAN_CREATE_CONFERENCE_WITH_SKILLS;
                  }

                  @Override public Integer visitCampaign() {
                        return UserAttributes.CAN_CREATE_CONFERENCE_WITH_CAMPAIGNS;
                  }

                  @Override public Integer visitExternal() {
                        return UserAttributes.CAN_CREATE_CONFERENCE_WITH_EXTERNAL;
                  }

                  @Override public Integer visitSpeedDial() {
                        return UserAttributes.CAN_CREATE_CONFERENCE_WITH_SPEED_DIALS;
                  }
            });
      }

      @Override
      public boolean canTransfer() {
            // Also covers CAMPAIGN, which maps to its own transfer flag.
            return isOperationPermitted(new Predicate<AddressType>() {
                  @Override
                  public boolean evaluate(AddressType type) {
                        return canTransferTo(type);
                  }
            });
      }

      @Override
      public boolean canTransferTo(AddressType type) {
            return isAddressTypePermitted(type, new AddressTypeVisitor<Integer>() {
                  @Override public Integer visitAgent() {
                        return UserAttributes.CAN_TRANSFER_TO_AGENTS;
                  }

                  @Override public Integer visitSkill() {
                        return UserAttributes.CAN_TRANSFER_TO_SKILLS;
                  }

                  @Override public Integer visitCampaign() {
                        return UserAttributes.CAN_TRANSFER_TO_CAMPAIGNS;
                  }

                  @Override public Integer visitExternal() {
                        return UserAttributes.CAN_TRANSFER_TO_EXTERNAL;
                  }

                  @Override public Integer visitSpeedDial() {
                        return UserAttributes.CAN_TRANSFER_TO_SPEED_DIALS;
                  }
            });
      }

      @Override
      public boolean canSendMessages() {
            return flags.has(UserAttributes.CAN_SEND_MESSAGES_FLAG);
      }

      @Override
      public boolean canCreateChat() {
            return flags.has(UserAttributes.CAN_CREATE_CHAT_FLAG);
      }

      @Override
      public boolean canRemoveCRMData() {
            // Stored as a negative flag, so the permission is granted unless
            // CANNOT_REMOVE_CRM_DATA_FLAG is set; the other CANNOT_ checks below work the same
            // way.
            return !flags.has(UserAttributes.CANNOT_REMOVE_CRM_DATA_FLAG);
      }

      @Override
      public boolean canEditCRMSessions() {
            return !flags.has(UserAttributes.CANNOT_EDIT_CRM_SESSIONS_FLAG);
      }

      @Override
      public boolean canProcessVoicemail() {
            return flags.has(UserAttributes.CAN_RECV_VMAIL_FLAG);
      }

      @Override
      public boolean canTransferVoicemail() {
            return flags.has(UserAttributes.CAN_TRANSFER_VOICEMAIL_FLAG);
      }

      @Override
      public boolean canDeleteVoicemailSession() {
            return flags.has(UserAttributes.CAN_DELETE_VOICEMAIL_SESSION_FLAG);
      }

      @Override
      public boolean canAddDNC() {
            return !flags.has(UserAttributes.CANNOT_ADD_DNC_FLAG);
      }

      @Override
      public boolean canCreateCallbacks() {
            return !flags.has(UserAttributes.CANNOT_CREATE_CALLBACKS_FLAG);
      }

      @Override
      public boolean canDialDNC() {
            return flags.has(UserAttributes.CAN_CALL_DNC_FLAG);
      }

      @Override
      public boolean canUseConnectors() {
            // Depends only on the account extents, with no per-user flag.
            return isSet(ExtentsFlags.CONNECTORS_ENABLED);
      }

      @Override
      public boolean canPlayAudioFilesToCaller() {
            return !flags.has(UserAttributes.CANNOT_PLAY_AUDIO_FILES);
      }

      @Override
      public boolean canWrapupCall() {
            return !flags.has(UserAttributes.CANNOT_WRAP_UP_CALL);
      }

      @Override
      public boolean canPlaceCallOnHold() {
            return !flags.has(UserAttributes.CANNOT_PLACE_CALL_ON_HOLD);
      }

      @Override
      public boolean canParkCall() {
            return !flags.has(UserAttributes.CANNOT_PARK_CALL);
      }

      @Override
      public boolean canSkipNumbersInPreview() {
            return flags.has(UserAttributes.CAN_SKIP_NUMBERS_IN_PREVIEW_MODE);
      }

      @Override
      public boolean canManageSkillAvailability() {
            return flags.has(UserAttributes.AGENT_CAN_MANAGE_SKILL_AVAILABILITY);
      }

      @Override
      public boolean getReasonCodesEnabled() {
            return reasonCodesEnabled;
      }

      @Override
      public boolean getShowDialAttempts() {
            // Delegates to miscConfig, which init or setMiscConfig replace.
            return miscConfig.isShowDialAttempts();
      }

      @Override
      public boolean getDialpadBeforeConnection() {
            return miscConfig.isDialpadBeforeConnection();
      }

      @Override
      public boolean canSurfTheWeb() {
            return flags.has(UserAttributes.CAN_SURF_THE_WEB);
      }

      @Override
      public boolean canEditNumberCRMFields() {
            // Inverted account flag: editable unless the account marks number CRM fields
            // read-only.
            return isNotSet(ExtentsFlags.NUMBER_CRM_FIELDS_READ_ONLY);
      }

      @Override
      public boolean canChangePreviewPrefs() {
            return flags.has(UserAttributes.CAN_CHANGE_PREVIEW_PREF);
      }

      @Override
      public boolean canRejectCalls() {
            return flags.has(UserAttributes.CAN_REJECT_CALLS);
      }

      @Override
      public boolean canConfigureAutoAnswer() {
            return flags.has(UserAttributes.CAN_CONFIGURE_AUTO_ANSWER);
      }

      @Override
      public boolean canSelectSysRecycleDisposition() {
            return flags.has(UserAttributes.CAN_SELECT_SYS_RECYCLE_DISPOSITION);
      }

      @Override
      public boolean isMediaEnabled(MediaType type) {
            // A type is enabled only if the account allows it and the user's SCC config also
            // enables it; the visitor runs first, so for video and case the SCC config is never
            // consulted.
            return type.accept(new IsSetMediaVisitor()) && sccConfig.isMediaEnabled(type);
      }

      @Override
      public boolean isMediaEnabled(MediaCategory category) {
            // Calls need voice, voicemail needs voice plus the voicemail-receive flag, and text
            // needs any of chat, social or email.
            return category.accept(new MediaCategoryVisitor<Boolean>() {
                  @Override public Boolean visitCall() {
                        return isVoiceEnabled();
                  }

                  @Override public Boolean visitVoicemail() {
                        return isVoiceEnabled() && canProcessVoicemail();
                  }

                  @Override public Boolean visitText() {
                        return isTextEnabled();
                  }
            });
      }

      @Override
      public boolean isVoiceEnabled() {
            return isMediaEnabled(MediaType.VOICE);
      }

      @Override
      public boolean isTextEnabled() {
            // Stops at the first enabled text type; for example, with only email enabled for both
            // account and user, it returns true when EMAIL is reached.
            for (MediaType mediaType : TEXT_MEDIA) {
                  if (isMediaEnabled(mediaType)) {
                        return true;
                  }
            }
            return false;
      }

      @Override
      public boolean isMediaInAcdMode(MediaType type) {
            // Reads the SCC config directly, without the account extents check used by
            // isMediaEnabled.
            return sccConfig.isMediaInAcdMode(type);
      }

      /**
       * Builds fresh flags from the user's flag value and falls back to an empty SCC config, so
       * later media checks need no null test.
       */
      private void doSetUserInfo(final UserInfo userInfo) {
            flags = new AgentFlags(userInfo.getFlags());
            sccConfig = userInfo.getSccConfig();
            if (sccConfig == null) {
                  sccConfig = new SccUserConfigValue();
            }
            isUserInfoInitiated = true;
      }

      /**
       * Resolves the target type to its flag with the visitor and tests that bit; an exception
       * from the visitor, as for campaign calls, propagates to the caller.
       */
      private boolean isAddressTypePermitted(final AddressType type, AddressTypeVisitor<Integer> flagVisitor) {
            int flag = type.accept(flagVisitor);
            return flags.has(flag);
      }

      private static boolean isOperationPermitted(Predicate<AddressType> operationPermittedPredicate) {
            return isOperationPermitted(AddressType.values(), operationPermittedPredicate);
      }

      /**
       * True if the predicate holds for at least one type; an empty array gives false.
       */
      private static boolean isOperationPermitted(AddressType[] types, Predicate<AddressType> operationPermittedPredicate) {
            return CollectionUtils.exists(Arrays.asList(types), operationPermittedPredicate);
      }

      /**
       * Tests a bit of the account-wide extents mask.
       */
      private boolean isSet(int flag) {
            return FlagsUtil.isSet(extentsFlags, flag);
      }

      private boolean isNotSet(int flag) {
            return FlagsUtil.isNotSet(extentsFlags, flag);
      }

      @Override
      public long getSoftphoneDefaultFlags() {
            return miscConfig.getSoftphoneDefaultFlags();
      }

      /**
       * Account-level gate per media type: voice is always allowed, chat, social and email each
       * need their own extents flag, and video and case are never allowed.
       */
      private class IsSetMediaVisitor implements MediaTypeVisitor<Boolean> {
            @Override public Boolean visitVoice() {
                  return true;
            }

            @Override public Boolean visitChat() {
                  return isSet(ExtentsFlags.SOCOCARE_CHAT_ENABLED);
            }

            @Override public Boolean visitSocial() {
                  return isSet(ExtentsFlags.SOCOCARE_SOCIAL_ENABLED);
            }

            @Override public Boolean visitEmail() {
                  return isSet(ExtentsFlags.SOCOCARE_EMAIL_ENABLED);
            }

            @Override public Boolean visitVideo() {
                  return false;
            }

            @Override public Boolean visitCase() {
                  return false;
            }
      }

      @Override
      public boolean isTcpaMode() {
            return isSet(ExtentsFlags.TCPA_MODE);
      }

      @Override
      public boolean isTcpaClickToCall() {
            return isSet(ExtentsFlags.TCPA_CLICK_TO_CALL);
      }

      @Override
      public boolean isTcpaCutAndPaste() {
            return isSet(ExtentsFlags.TCPA_CUT_AND_PASTE);
      }

      @Override
      public boolean isUtf8Allowed() {
            return isSet(ExtentsFlags.ALLOW_UTF8_STORAGE);
      }

      @Override
      public boolean canSmsOptInOut() {
            // Gated by the chat extent plus the user's opt-in/out flag.
            return isSet(ExtentsFlags.SOCOCARE_CHAT_ENABLED) && flags.has(UserAttributes.CAN_SMS_OPT_IN_OUT);
      }

      @Override
      public boolean canSendMsgAttachments() {
            // Gated by the chat extent plus the user's attachment flag.
            return isSet(ExtentsFlags.SOCOCARE_CHAT_ENABLED) && flags.has(UserAttributes.CAN_SEND_MSG_ATTACHMENTS);
      }
}
