package com.syratec.cc.ui.agent.model;

import com.syratec.cc.interfaces.AgentConfig;
import com.syratec.cc.interfaces.UserInfo;
import com.syratec.cc.interfaces.agent.AgentMiscConfig;
import com.syratec.cc.ui.model.AgentFlags;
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

/**
 * Combines the user flags from UserInfo with the extents mask, reason-code switch and misc
 * settings from AgentConfig. Until init or setUserInfo runs, empty defaults stand in, so checks
 * still work. Every setter notifies listeners with this same instance, so listeners read current
 * values rather than a copy.
 */
@ToString(exclude = "listeners")
class AgentPermissionsImpl implements AgentPermissions {
      private AgentFlags flags = new AgentFlags();
      /**
       * Bit mask read through isSet and isNotSet. Its numbering is separate from the user flags,
       * so the same number means different things in each.
       */
      private long extentsFlags;
      private SccUserConfigValue sccConfig = new SccUserConfigValue();
      private boolean reasonCodesEnabled;
      private AgentMiscConfig miscConfig = new AgentMiscConfig();
      /**
       * Lets init keep user info already applied through setUserInfo instead of overwriting it.
       */
      private boolean isUserInfoInitiated;
      private final ListenersProxy<AgentPermissionsListener> listeners = ListenersProxy.create(AgentPermissionsListener.class);
      /**
       * Media types that count as text. Text is enabled when any one of them is.
       */
      private static final EnumSet<MediaType> TEXT_MEDIA = EnumSet.of(MediaType.CHAT, MediaType.SOCIAL, MediaType.EMAIL);

      public void addListener(AgentPermissionsListener listener) {
            listeners.addListener(listener);
      }

      public void removeListener(AgentPermissionsListener listener) {
            listeners.removeListener(listener);
      }

      /**
       * User info is applied only if setUserInfo has not run yet. The AgentConfig parts are always
       * replaced. Listeners are notified once, after every field is set.
       */
      public void init(final UserInfo userInfo, final AgentConfig agentConfig) {
            if (!isUserInfoInitiated) doSetUserInfo(userInfo);
            this.extentsFlags = agentConfig.getExtentsFlags();
            this.reasonCodesEnabled = agentConfig.isReasonCodesEnabled();
            this.miscConfig = agentConfig.getMiscConfig();
            listeners.proxy().permissionsChanged(this);
      }

      public void setUserInfo(final UserInfo userInfo) {
            doSetUserInfo(userInfo);
            listeners.proxy().permissionsChanged(this);
      }

      public void setReasonCodesEnabled(boolean reasonCodesEnabled) {
            this.reasonCodesEnabled = reasonCodesEnabled;
            listeners.proxy().permissionsChanged(this);
      }


      public void setMiscConfig(AgentMiscConfig miscConfig) {
            this.miscConfig = miscConfig;
            listeners.proxy().permissionsChanged(this);
      }

      // ------------------------------------ AgentPermissions ---------------------------------------------------------

      @Override public boolean canChangePassword() {
            return flags.has(17);
      }

      @Override public boolean canMakeCalls() {
            // CAMPAIGN is dropped because canMakeCallsTo throws for it. Checking it would make
            // this method fail instead of returning false.
            AddressType[] types = (AddressType[]) AddressType.values();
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
            // Each destination type maps to its own user flag number.
            return isAddressTypePermitted(type, new AddressTypeVisitor<Integer>() {
                  @Override public Integer visitAgent() {
                        return 102;
                  }

                  @Override public Integer visitSkill() {
                        return 101;
                  }

                  // There is no flag for calling a campaign, so callers must not pass CAMPAIGN
                  // here.
                  @Override public Integer visitCampaign() {
                        throw new UnsupportedOperationException();
                  }

                  @Override public Integer visitExternal() {
                        return 103;
                  }

                  @Override public Integer visitSpeedDial() {
                        return 104;
                  }
            });
      }

      @Override
      public boolean canMakeTestCalls() {

            return flags.has(24);
      }

      @Override
      public boolean canMakeRecordings() {
            // Needs both the account-level extents bit and the agent's own flag.
            return isSet(17) && flags.has(21);
      }

      @Override
      public boolean canPickSalesforceObjectForCallLog() {
            return flags.has(137);
      }

      @Override
      public boolean canUseSalesforceEmails() {
            return isSet(30) && flags.has(135);
      }

      @Override
      public boolean canUseLivePersonChats() {
            return isSet(29) && flags.has(136);
      }

      @Override
      public boolean canCreateConference() {
            // True when conferencing with at least one destination type is allowed, with campaigns
            // included.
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
                        return 94;
                  }

                  @Override public Integer visitSkill() {
                        return 95;
                  }

                  @Override public Integer visitCampaign() {
                        return 99;
                  }

                  @Override public Integer visitExternal() {
                        return 100;
                  }

                  @Override public Integer visitSpeedDial() {
                        return 106;
                  }
            });
      }

      @Override
      public boolean canTransfer() {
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
                        return 92;
                  }

                  @Override public Integer visitSkill() {
                        return 93;
                  }

                  @Override public Integer visitCampaign() {
                        return 97;
                  }

                  @Override public Integer visitExternal() {
                        return 98;
                  }

                  @Override public Integer visitSpeedDial() {
                        return 105;
                  }
            });
      }

      @Override
      public boolean canSendMessages() {
            return flags.has(22);
      }

      @Override
      public boolean canCreateChat() {
            return flags.has(23);
      }

      @Override
      public boolean canRemoveCRMData() {
            // This flag is a restriction, so the check is negated: with no flags set the action is
            // allowed. The other negated checks below work the same way.
            return !flags.has(33);
      }

      @Override
      public boolean canEditCRMSessions() {
            return !flags.has(40);
      }

      @Override
      public boolean canProcessVoicemail() {
            return flags.has(37);
      }

      @Override
      public boolean canTransferVoicemail() {
            return flags.has(41);
      }

      @Override
      public boolean canDeleteVoicemailSession() {
            return flags.has(42);
      }

      @Override
      public boolean canAddDNC() {
            return !flags.has(43);
      }

      @Override
      public boolean canCreateCallbacks() {
            return !flags.has(45);
      }

      @Override
      public boolean canDialDNC() {
            return flags.has(44);
      }

      @Override
      public boolean canUseConnectors() {
            return isSet(22);
      }

      @Override
      public boolean canPlayAudioFilesToCaller() {
            return !flags.has(47);
      }

      @Override
      public boolean canWrapupCall() {
            return !flags.has(49);
      }

      @Override
      public boolean canPlaceCallOnHold() {
            return !flags.has(50);
      }

      @Override
      public boolean canParkCall() {
            return !flags.has(51);
      }

      @Override
      public boolean canSkipNumbersInPreview() {
            return flags.has(52);
      }

      @Override
      public boolean canManageSkillAvailability() {
            return flags.has(53);
      }

      @Override
      public boolean getReasonCodesEnabled() {
            return reasonCodesEnabled;
      }

      @Override
      public boolean getShowDialAttempts() {
            return miscConfig.isShowDialAttempts();
      }

      @Override
      public boolean getDialpadBeforeConnection() {
            return miscConfig.isDialpadBeforeConnection();
      }

      @Override
      public boolean canSurfTheWeb() {
            return flags.has(55);
      }

      @Override
      public boolean canEditNumberCRMFields() {
            // Unlike the other CRM checks, this reads the extents mask. The action is allowed
            // unless bit 60 is set there.
            return isNotSet(60);
      }

      @Override
      public boolean canChangePreviewPrefs() {
            return flags.has(58);
      }

      @Override
      public boolean canRejectCalls() {
            return flags.has(90);
      }

      @Override
      public boolean canConfigureAutoAnswer() {
            return flags.has(91);
      }

      @Override
      public boolean canSelectSysRecycleDisposition() {
            return flags.has(96);
      }

      @Override
      public boolean isMediaEnabled(MediaType type) {
            // Needs both the extents switch and the SCC user config. Voice is always on at the
            // switch level, while video and case are always off.
            return type.accept(new IsSetMediaVisitor()) && sccConfig.isMediaEnabled(type);
      }

      @Override
      public boolean isMediaEnabled(MediaCategory category) {
            return category.accept(new MediaCategoryVisitor<Boolean>() {
                  @Override public Boolean visitCall() {
                        return isVoiceEnabled();
                  }

                  @Override public Boolean visitVoicemail() {
                        // Voicemail also requires the voicemail processing flag.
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
            // Stops at the first enabled text type and returns false when none are enabled.
            for (MediaType mediaType : TEXT_MEDIA) {
                  if (isMediaEnabled(mediaType)) {
                        return true;
                  }
            }
            return false;
      }

      @Override
      public boolean isMediaInAcdMode(MediaType type) {
            return sccConfig.isMediaInAcdMode(type);
      }

      private void doSetUserInfo(final UserInfo userInfo) {
            // Replaces the whole flag set, so nothing from earlier user info is merged in.
            flags = new AgentFlags(userInfo.getFlags());
            sccConfig = userInfo.getSccConfig();
            // A user without SCC config gets an empty default, so later media checks don't
            // dereference null.
            if (sccConfig == null) {
                  sccConfig = new SccUserConfigValue();
            }
            isUserInfoInitiated = true;
      }

      private boolean isAddressTypePermitted(final AddressType type, AddressTypeVisitor<Integer> flagVisitor) {
            // The visitor turns the address type into a flag number. A visitor may throw instead,
            // as the call visitor does for CAMPAIGN.
            int flag = type.accept(flagVisitor);
            return flags.has(flag);
      }

      /**
       * Checks every AddressType, CAMPAIGN included.
       */
      private static boolean isOperationPermitted(Predicate<AddressType> operationPermittedPredicate) {
            return isOperationPermitted((AddressType[]) AddressType.values(), operationPermittedPredicate);
      }

      private static boolean isOperationPermitted(AddressType[] types, Predicate<AddressType> operationPermittedPredicate) {
            // True when the predicate holds for at least one type. An empty array gives false.
            return CollectionUtils.exists(Arrays.asList(types), operationPermittedPredicate);
      }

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
       * Maps each media type to its extents switch. Bit 41 here is the same bit that gates the SMS
       * actions below.
       */
      private class IsSetMediaVisitor implements MediaTypeVisitor<Boolean> {
            @Override public Boolean visitVoice() {
                  return true;
            }

            @Override public Boolean visitChat() {
                  return isSet(41);
            }

            @Override public Boolean visitSocial() {
                  return isSet(43);
            }

            @Override public Boolean visitEmail() {
                  return isSet(42);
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
            return isSet(49);
      }

      @Override
      public boolean isTcpaClickToCall() {
            return isSet(12);
      }

      @Override
      public boolean isTcpaCutAndPaste() {
            return isSet(13);
      }

      @Override
      public boolean isUtf8Allowed() {
            return isSet(50);
      }

      @Override
      public boolean canSmsOptInOut() {
            // SMS actions need the extents bit that enables chat media as well as the agent flag.
            return isSet(41) && flags.has(194);
      }

      @Override
      public boolean canSendMsgAttachments() {
            return isSet(41) && flags.has(195);
      }
}
