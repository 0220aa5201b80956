/*
 * Describes a partition's feature switches as one REST data object whose properties are documented
 * in the OpenAPI schema and annotated for query mapping. Most switches sit at a fixed bit index
 * under one of two query paths: the account's extents flags or the partition's internal flags. The
 * other switches name a TenantFeature constant instead of a bit index and are marked not
 * searchable. Dependent switches state in their schema description when they are forced to false
 * by another switch. This keeps the rule next to the property it limits.
 */
package com.syratec.sat.rest.partition;

import com.syratec.inf.acct.interfaces.TenantFeature;
import com.syratec.sat.AutoCoverage;
import com.syratec.sat.rest.converter.CrudMapping;
import com.syratec.sat.rest.patch.Patchable;
import com.syratec.sat.rest.query.mappers.EjbMapping;

import io.swagger.v3.oas.annotations.media.Schema;
import lombok.Data;

@AutoCoverage
@Data
public class PartitionFlagsRestItem {
    /**
     * Query path of the account-level flag set. Its bit indexes used here run from 3 to 62 and no
     * two fields in this set share an index. A new field mapped here needs an index that is still
     * free.
     */
    static final String EXTENTS_FLAGS_QL = "account.extents.flags";
    /**
     * Query path of the partition's own flag set, a separate numbering from EXTENTS_FLAGS_QL.
     * Index 4 therefore means stereoRecording under the extents path but prepaid under this path.
     */
    static final String PARTITION_FLAGS_QL = "flagsInternal";

    /**
     * Shared by the four outbound campaign dialing modes. It describes a switch that stays true
     * only when tcpaMode is false and outboundCampaigns is true.
     */
    private static final String TXT_AUTO_FALSE_IF_TCPA_OR_NOT_OUTBOUND = "automatically set to false if \"tcpaMode\" is true or \"outboundCampaigns\" is false"; //NOSONAR: Duplicated literal
    /**
     * The opposite TCPA condition to the constant above, used by the TCPA preview mode. Here
     * tcpaMode must be true for the switch to stay on.
     */
    private static final String TXT_AUTO_FALSE_IF_NOT_TCPA_OR_NOT_OUTBOUND = "automatically set to false if \"tcpaMode\" is false or \"outboundCampaigns\" is false"; //NOSONAR: Duplicated literal
    private static final String TXT_AUTO_FALSE_IF_TCPA = "automatically set to false if \"tcpaMode\" is true"; //NOSONAR: Duplicated literal
    private static final String TXT_AUTO_FALSE_IF_NOT_RECORDING = "automatically set to false if \"recording\" is false"; //NOSONAR: Duplicated literal
    private static final String TXT_AUTO_FALSE_IF_NOT_WEB_ENABLED = "automatically set to false if \"webEnabled\" is false"; //NOSONAR: Duplicated literal
    private static final String TXT_AUTO_FALSE_IF_NOT_VERINT_CALL_RECORDING = "automatically set to false if \"verintCallRecording\" is false"; //NOSONAR: Duplicated literal
    /**
     * Shared by demo, prepaid and unlimited, meaning at most one of the three may be true. For
     * example, demo=true with prepaid=true is a combination the description excludes.
     */
    private static final String TXT_DEMO_PREPAID_UNLIMITED_MUTUAL_EXCLUSIVE = "\"demo\", \"prepaid\" and \"unlimited\" are mutual exclusive";

    /**
     * Documented as read-only and annotated to be left out of CRUD conversion and patching, so
     * clients read this value but don't set it. It still maps to extents bit 50 for queries.
     */
    @Schema(accessMode = Schema.AccessMode.READ_ONLY)
    @CrudMapping(ignore = true)
    @EjbMapping(ejbName = EXTENTS_FLAGS_QL, flagIndex = 50)
    @Patchable(false)
    private Boolean utf8Storage;

    /**
     * Read-only like utf8Storage, but backed by a TenantFeature rather than a flag bit. It is
     * therefore also marked not searchable.
     */
    @Schema(accessMode = Schema.AccessMode.READ_ONLY)
    @CrudMapping(ignore = true)
    @EjbMapping(isSearchable = false)
    @TenantFeatureMapping(TenantFeature.ENCRYPTED_VCC)
    @Patchable(false)
    private Boolean encryptedVcc;

    @Schema(accessMode = Schema.AccessMode.READ_ONLY)
    @CrudMapping(ignore = true)
    @EjbMapping(ejbName = EXTENTS_FLAGS_QL, flagIndex = 61)
    @Patchable(false)
    private Boolean internationalNumberFormat;

    /**
     * tcpaMode controls several other switches. It forces the predictive, power, progressive and
     * preview outbound modes and autodialCampaigns to false when it is true, and it forces
     * outboundCampaignsPreviewTcpaMode to false when it is false.
     */
    @Schema(required = true)
    @EjbMapping(ejbName = EXTENTS_FLAGS_QL, flagIndex = 49)
    private Boolean tcpaMode;

    @Schema(required = true)
    @EjbMapping(ejbName = EXTENTS_FLAGS_QL, flagIndex = 12)
    private Boolean tcpaClickToCall;

    @Schema(required = true)
    @EjbMapping(ejbName = EXTENTS_FLAGS_QL, flagIndex = 13)
    private Boolean tcpaCutAndPaste;

    @Schema(required = true)
    @EjbMapping(ejbName = EXTENTS_FLAGS_QL, flagIndex = 17)
    private Boolean recording;

    /**
     * The first switch in a recording chain: recordCallsInG711 depends on recording, and
     * stereoRecording depends on both.
     */
    @Schema(required = true, description = TXT_AUTO_FALSE_IF_NOT_RECORDING)
    @EjbMapping(ejbName = EXTENTS_FLAGS_QL, flagIndex = 26)
    private Boolean recordCallsInG711;

    /**
     * The description is built by appending to the shared constant. It reads as false if
     * "recording" is false or "recordCallsInG711" is false. For example, recording=true with
     * recordCallsInG711=false still yields stereoRecording=false.
     */
    @Schema(required = true, description = TXT_AUTO_FALSE_IF_NOT_RECORDING + " or \"recordCallsInG711\" is false")
    @EjbMapping(ejbName = EXTENTS_FLAGS_QL, flagIndex = 4)
    private Boolean stereoRecording;

    /**
     * Depends on recording like the G711 switch, but its value comes from a TenantFeature instead
     * of an extents bit.
     */
    @Schema(required = true, description = TXT_AUTO_FALSE_IF_NOT_RECORDING)
    @EjbMapping(isSearchable = false)
    @TenantFeatureMapping(TenantFeature.KEEP_RECORDINGS_IN_REGION)
    private Boolean keepRecordingsInRegion;

    @Schema(required = true)
    @EjbMapping(ejbName = EXTENTS_FLAGS_QL, flagIndex = 27)
    private Boolean recordVoiceMailsAndGreetingsInG711;

    @Schema(required = true)
    @EjbMapping(ejbName = EXTENTS_FLAGS_QL, flagIndex = 16)
    private Boolean conferencing;

    @Schema(required = true)
    @EjbMapping(ejbName = EXTENTS_FLAGS_QL, flagIndex = 3)
    private Boolean extendConferencePrivileges;

    @Schema(required = true)
    @EjbMapping(ejbName = EXTENTS_FLAGS_QL, flagIndex = 23)
    private Boolean niceWorkforceManagement;

    @Schema(required = true)
    @EjbMapping(ejbName = EXTENTS_FLAGS_QL, flagIndex = 44)
    private Boolean visualIvr;

    @Schema(required = true)
    @EjbMapping(ejbName = EXTENTS_FLAGS_QL, flagIndex = 31)
    private Boolean rerouteNumbersBetweenCarriers;

    @Schema(required = true)
    @EjbMapping(ejbName = EXTENTS_FLAGS_QL, flagIndex = 24)
    private Boolean ignoreDncOption;

    @Schema(required = true)
    @EjbMapping(ejbName = EXTENTS_FLAGS_QL, flagIndex = 45)
    private Boolean sentimentFeedback;

    @Schema(required = true)
    @EjbMapping(ejbName = EXTENTS_FLAGS_QL, flagIndex = 51)
    private Boolean unifiedCommunication;

    @Schema(required = true)
    @EjbMapping(ejbName = EXTENTS_FLAGS_QL, flagIndex = 5)
    private Boolean clearViewGamification;

    @Schema(required = true)
    @EjbMapping(isSearchable = false)
    @TenantFeatureMapping(TenantFeature.THIRD_PARTY_CONTINUE_RECORDING)
    private Boolean transferToThirdPartyRecording;

    @Schema(required = true)
    @EjbMapping(ejbName = EXTENTS_FLAGS_QL, flagIndex = 18)
    private Boolean outboundCampaigns;

    /**
     * The four outbound dialing modes occupy consecutive extents bits 36 to 39. Each is kept only
     * when outboundCampaigns=true and tcpaMode=false; either tcpaMode=true or
     * outboundCampaigns=false turns it off.
     */
    @Schema(required = true, description = TXT_AUTO_FALSE_IF_TCPA_OR_NOT_OUTBOUND)
    @EjbMapping(ejbName = EXTENTS_FLAGS_QL, flagIndex = 36)
    private Boolean outboundCampaignsPredictiveMode;

    @Schema(required = true, description = TXT_AUTO_FALSE_IF_TCPA_OR_NOT_OUTBOUND)
    @EjbMapping(ejbName = EXTENTS_FLAGS_QL, flagIndex = 37)
    private Boolean outboundCampaignsPowerMode;

    @Schema(required = true, description = TXT_AUTO_FALSE_IF_TCPA_OR_NOT_OUTBOUND)
    @EjbMapping(ejbName = EXTENTS_FLAGS_QL, flagIndex = 38)
    private Boolean outboundCampaignsProgressiveMode;

    @Schema(required = true, description = TXT_AUTO_FALSE_IF_TCPA_OR_NOT_OUTBOUND)
    @EjbMapping(ejbName = EXTENTS_FLAGS_QL, flagIndex = 39)
    private Boolean outboundCampaignsPreviewMode;

    /**
     * Bit 40 follows the four modes above but inverts the TCPA condition. It stays true only with
     * tcpaMode=true and outboundCampaigns=true, so it can't be on at the same time as the non-TCPA
     * modes.
     */
    @Schema(required = true, description = TXT_AUTO_FALSE_IF_NOT_TCPA_OR_NOT_OUTBOUND)
    @EjbMapping(ejbName = EXTENTS_FLAGS_QL, flagIndex = 40)
    private Boolean outboundCampaignsPreviewTcpaMode;

    @Schema(required = true)
    @EjbMapping(ejbName = EXTENTS_FLAGS_QL, flagIndex = 19)
    private Boolean inboundCampaigns;

    /**
     * Depends only on tcpaMode, not on outboundCampaigns.
     */
    @Schema(required = true, description = TXT_AUTO_FALSE_IF_TCPA)
    @EjbMapping(ejbName = EXTENTS_FLAGS_QL, flagIndex = 20)
    private Boolean autodialCampaigns;

    @Schema(required = true)
    @EjbMapping(ejbName = EXTENTS_FLAGS_QL, flagIndex = 25)
    private Boolean speechRecognition;

    @Schema(required = true)
    @EjbMapping(ejbName = EXTENTS_FLAGS_QL, flagIndex = 22)
    private Boolean connectors;

    @Schema(required = true)
    @EjbMapping(isSearchable = false)
    @TenantFeatureMapping(TenantFeature.CONTACT_CENTER_AI)
    private Boolean contactCenterAi;

    /**
     * The first of five switches stored in the partition's own flag set (bits 0, 1, 4, 19 and 20)
     * rather than in the account extents.
     */
    @Schema(required = true)
    @EjbMapping(ejbName = PARTITION_FLAGS_QL, flagIndex = 0)
    private Boolean disabled;

    @Schema(required = true, description = TXT_DEMO_PREPAID_UNLIMITED_MUTUAL_EXCLUSIVE)
    @EjbMapping(ejbName = PARTITION_FLAGS_QL, flagIndex = 1)
    private Boolean demo;

    @Schema(required = true, description = TXT_DEMO_PREPAID_UNLIMITED_MUTUAL_EXCLUSIVE)
    @EjbMapping(ejbName = PARTITION_FLAGS_QL, flagIndex = 4)
    private Boolean prepaid;

    @Schema(required = true, description = TXT_DEMO_PREPAID_UNLIMITED_MUTUAL_EXCLUSIVE)
    @EjbMapping(ejbName = PARTITION_FLAGS_QL, flagIndex = 20)
    private Boolean unlimited;

    @Schema(required = true)
    @EjbMapping(ejbName = PARTITION_FLAGS_QL, flagIndex = 19)
    private Boolean keyAccount;

    /**
     * The four link switches use consecutive extents bits 32 to 35.
     */
    @Schema(required = true)
    @EjbMapping(ejbName = EXTENTS_FLAGS_QL, flagIndex = 32)
    private Boolean accountLink;

    @Schema(required = true)
    @EjbMapping(ejbName = EXTENTS_FLAGS_QL, flagIndex = 33)
    private Boolean callActivityLink;

    @Schema(required = true)
    @EjbMapping(ejbName = EXTENTS_FLAGS_QL, flagIndex = 34)
    private Boolean callRatesLink;

    @Schema(required = true)
    @EjbMapping(ejbName = EXTENTS_FLAGS_QL, flagIndex = 35)
    private Boolean billingLink;

    @Schema(required = true)
    @EjbMapping(ejbName = EXTENTS_FLAGS_QL, flagIndex = 10)
    private Boolean calabrioRealTimeEventFeature;

    @Schema(required = true)
    @EjbMapping(ejbName = EXTENTS_FLAGS_QL, flagIndex = 7)
    private Boolean calabrioTransferOfVCCRecordings;

    @Schema(required = true)
    @EjbMapping(ejbName = EXTENTS_FLAGS_QL, flagIndex = 41)
    private Boolean soCoCareChats;

    /**
     * Forced to false when soCoCareChats is false. Unlike its parent, which is extents bit 41,
     * this switch comes from a TenantFeature.
     */
    @Schema(required = true, description = "automatically set to false if \"soCoCareChats\" is false")
    @EjbMapping(isSearchable = false)
    @TenantFeatureMapping(TenantFeature.CHAT_BOT)
    private Boolean soCoCareChatBot;

    @Schema(required = true)
    @EjbMapping(ejbName = EXTENTS_FLAGS_QL, flagIndex = 42)
    private Boolean soCoCareEmails;

    /**
     * Child of soCoCareEmails (bit 42). Both live in the extents flags, but at unrelated indexes 9
     * and 42.
     */
    @Schema(required = true, description = "automatically set to false if \"soCoCareEmails\" is false")
    @EjbMapping(ejbName = EXTENTS_FLAGS_QL, flagIndex = 9)
    private Boolean soCoCareEmailsDownload;

    @Schema(required = true)
    @EjbMapping(ejbName = EXTENTS_FLAGS_QL, flagIndex = 43)
    private Boolean soCoCareSocial;

    @Schema(required = true)
    @EjbMapping(ejbName = EXTENTS_FLAGS_QL, flagIndex = 54)
    private Boolean soCoCareTranscriptsExport;

    @Schema(required = true)
    @EjbMapping(ejbName = EXTENTS_FLAGS_QL, flagIndex = 62)
    private Boolean europeDomain;

    @Schema(required = true)
    @EjbMapping(ejbName = EXTENTS_FLAGS_QL, flagIndex = 46)
    private Boolean webEnabled;

    /**
     * webEnabled gates four switches: webOnly, externalJsCss and vccContactSync through extents
     * bits, and forceResponsiveUX through a TenantFeature. All four share the same description
     * constant.
     */
    @Schema(required = true, description = TXT_AUTO_FALSE_IF_NOT_WEB_ENABLED)
    @EjbMapping(ejbName = EXTENTS_FLAGS_QL, flagIndex = 8)
    private Boolean webOnly;

    @Schema(required = true, description = TXT_AUTO_FALSE_IF_NOT_WEB_ENABLED)
    @EjbMapping(ejbName = EXTENTS_FLAGS_QL, flagIndex = 47)
    private Boolean externalJsCss;

    @Schema(required = true, description = TXT_AUTO_FALSE_IF_NOT_WEB_ENABLED)
    @EjbMapping(ejbName = EXTENTS_FLAGS_QL, flagIndex = 52)
    private Boolean vccContactSync;

    @Schema(required = true, description = TXT_AUTO_FALSE_IF_NOT_WEB_ENABLED)
    @EjbMapping(isSearchable = false)
    @TenantFeatureMapping(TenantFeature.FORCE_RESP_UX_PLUS_INT)
    private Boolean forceResponsiveUX;

    @Schema(required = true)
    @EjbMapping(ejbName = EXTENTS_FLAGS_QL, flagIndex = 58)
    private Boolean dataServices;

    /**
     * Forced to false when dataServices (extents bit 58) is false.
     */
    @Schema(required = true, description = "automatically set to false if \"dataServices\" is false")
    @EjbMapping(isSearchable = false)
    @TenantFeatureMapping(TenantFeature.REAL_TIME_ACD_EVENTS)
    private Boolean realTimeAcdEvents;

    /**
     * Root of the Verint group. Screen recording, quality monitoring, analytics-driven quality,
     * speech analytics, advanced desktop analytics and voice performance management all state a
     * dependency on it.
     */
    @Schema(required = true)
    @EjbMapping(isSearchable = false)
    @TenantFeatureMapping(TenantFeature.VERINT_CALL_RECORDING)
    private Boolean verintCallRecording;

    @Schema(required = true)
    @EjbMapping(isSearchable = false)
    @TenantFeatureMapping(TenantFeature.VERINT_TEXT_RECORDING)
    private Boolean verintTextRecording;

    @Schema(required = true)
    @EjbMapping(isSearchable = false)
    @TenantFeatureMapping(TenantFeature.VERINT_TEXT_RECORDING_QUALITY_MONITORING)
    private Boolean verintTextRecordingQualityMonitoring;

    @Schema(required = true, description = TXT_AUTO_FALSE_IF_NOT_VERINT_CALL_RECORDING)
    @EjbMapping(isSearchable = false)
    @TenantFeatureMapping(TenantFeature.VERINT_SCREEN_RECORDING)
    private Boolean verintScreenRecording;

    @Schema(required = true, description = TXT_AUTO_FALSE_IF_NOT_VERINT_CALL_RECORDING)
    @EjbMapping(isSearchable = false)
    @TenantFeatureMapping(TenantFeature.VERINT_QUALITY_MONITORING)
    private Boolean verintQualityMonitoring;

    /**
     * Depends on two switches at once. verintCallRecording=true with verintQualityMonitoring=false
     * still leaves this switch false.
     */
    @Schema(required = true, description = "automatically set to false if \"verintCallRecording\" is false or \"verintQualityMonitoring\" is false")
    @EjbMapping(isSearchable = false)
    @TenantFeatureMapping(TenantFeature.VERINT_ANALYTICS_DRIVEN_QUALITY)
    private Boolean verintAnalyticsDrivenQuality;

    @Schema(required = true, description = TXT_AUTO_FALSE_IF_NOT_VERINT_CALL_RECORDING)
    @EjbMapping(isSearchable = false)
    @TenantFeatureMapping(TenantFeature.VERINT_SPEECH_ANALYTICS)
    private Boolean verintSpeechAnalytics;

    @Schema(required = true, description = TXT_AUTO_FALSE_IF_NOT_VERINT_CALL_RECORDING)
    @EjbMapping(isSearchable = false)
    @TenantFeatureMapping(TenantFeature.VERINT_ADVANCED_DESKTOP_ANALYTICS)
    private Boolean verintAdvancedDesktopAnalytics;

    @Schema(required = true)
    @EjbMapping(isSearchable = false)
    @TenantFeatureMapping(TenantFeature.VERINT_WORKFORCE_MANAGEMENT)
    private Boolean verintWorkforceManagementForVoice;

    @Schema(required = true, description = TXT_AUTO_FALSE_IF_NOT_VERINT_CALL_RECORDING + " and \"verintWorkforceManagementForVoice\" is false")
    @EjbMapping(isSearchable = false)
    @TenantFeatureMapping(TenantFeature.VERINT_PERFORMANCE_MANAGEMENT)
    private Boolean verintPerformanceManagementForVoice;

    /**
     * The multichannel workforce and performance switches state no dependency on
     * verintCallRecording, unlike their voice counterparts.
     */
    @Schema(required = true)
    @EjbMapping(isSearchable = false)
    @TenantFeatureMapping(TenantFeature.VERINT_WORKFORCE_MANAGEMENT_MULTICHANNEL)
    private Boolean verintWorkforceManagementForMultichannel;

    @Schema(required = true)
    @EjbMapping(isSearchable = false)
    @TenantFeatureMapping(TenantFeature.VERINT_PERFORMANCE_MANAGEMENT_MULTICHANNEL)
    private Boolean verintPerformanceManagementForMultichannel;

    @Schema(required = true)
    @EjbMapping(isSearchable = false)
    @TenantFeatureMapping(TenantFeature.EXTERNAL_ROUTING)
    private Boolean externalRouting;

    @Schema(required = true)
    @EjbMapping(isSearchable = false)
    @TenantFeatureMapping(TenantFeature.ENHANCED_RECORDINGS_EXPORT)
    private Boolean enhancedRecordingsExport;

    @Schema(required = true)
    @EjbMapping(isSearchable = false)
    @TenantFeatureMapping(TenantFeature.ADVANCED_CONNECTORS)
    private Boolean advancedConnectors;

    /**
     * Last of the switches backed by a TenantFeature. Like the others of that kind, it has no flag
     * index and is not searchable.
     */
    @Schema(required = true)
    @EjbMapping(isSearchable = false)
    @TenantFeatureMapping(TenantFeature.NEXT_ACD)
    private Boolean nextACD;

}
