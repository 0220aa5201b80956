/*
 * Describes a partition as a REST resource: a Lombok bean whose fields carry Swagger schema
 * metadata and three kinds of mapping annotation. The class-level @EjbMapping ties the bean to
 * PartitionLocal. Field-level @EjbMapping values give a dotted name where it differs from the Java
 * field name, and most capacity counts sit under account.extents. @CrudMapping renames a field,
 * attaches a converter, or sets ignore = true. @Patchable(false) appears on id, version, domain,
 * account and country fields, which the schema also describes as read-only.
 */
package com.syratec.sat.rest.partition;

import com.syratec.inf.interfaces.PartitionLocal;
import com.syratec.sat.SoftphoneType;
import com.syratec.sat.rest.IRestItem;
import com.syratec.sat.rest.RTCPXRConfigRestItem;
import com.syratec.sat.rest.converter.CrudMapping;
import com.syratec.sat.rest.converter.converters.NamedLongIdValueConverter;
import com.syratec.sat.rest.converter.converters.SoftphoneTypeConverter;
import com.syratec.sat.rest.patch.Patchable;
import com.syratec.sat.rest.query.mappers.EjbMapping;
import com.syratec.sat.rest.query.mappers.SoftphoneTypeMapper;

import io.swagger.v3.oas.annotations.media.Schema;
import lombok.Data;

@Data
@EjbMapping(ejbClass = PartitionLocal.class)
public class PartitionRestItem implements IRestItem<Long> {

    /**
     * The version string goes through PartitionEntityVersionConverter on the CRUD side, and
     * isSearchable = false sets it apart from the other fields, none of which sets that attribute.
     */
    @Schema(description = "is read-only")
    @CrudMapping(converter = PartitionEntityVersionConverter.class)
    @EjbMapping(isSearchable = false)
    @Patchable(false)
    private String entityVersion;

    @Schema(description = "is read-only")
    @Patchable(false)
    private Long id;

    /**
     * Two EJB names are given: domain.id for the field, and domain through ejbNameIfValueNull, the
     * attribute named for a null value.
     */
    @Schema(description = "is read-only", accessMode = Schema.AccessMode.READ_ONLY)
    @Patchable(false)
    @EjbMapping(ejbName = "domain.id", ejbNameIfValueNull = "domain")
    private Long domainId;

    /**
     * A String, unlike the Long id, taken from account.num; ignore = true drops it from CRUD
     * mapping, and it is read-only for patching.
     */
    @Schema(description = "is read-only", accessMode = Schema.AccessMode.READ_ONLY)
    @CrudMapping(ignore = true)
    @Patchable(false)
    @EjbMapping(ejbName = "account.num")
    private String accountId;

    @Schema(required = true)
    private String name;

    /**
     * The Java name and the EJB name differ (wikiPage against documentationRef), so a rename here
     * must keep the annotation value unchanged.
     */
    @EjbMapping(ejbName = "documentationRef")
    private String wikiPage;

    @Schema(required = true)
    private Long companyId;

    /**
     * Exposed as accountGroupId but mapped to partitionGroupId on the EJB side.
     */
    @EjbMapping(ejbName = "partitionGroupId")
    private Long accountGroupId;

    @Schema(required = true)
    @EjbMapping(ejbName = "account.profileId")
    private Long accountProfileId;

    private Long codecProfileId;

    /**
     * Carried as a SoftphoneType, converted by SoftphoneTypeConverter for CRUD field
     * softPhoneTypeId and by SoftphoneTypeMapper for EJB name softphoneTypeId. The two names
     * differ only in the capital P, so neither can be copied from the other.
     */
    @CrudMapping(crudFieldName = "softPhoneTypeId", converter = SoftphoneTypeConverter.class)
    @EjbMapping(ejbName = "softphoneTypeId", valueMapper = SoftphoneTypeMapper.class)
    private SoftphoneType softPhoneType;

    /**
     * Held as a plain Long id, while the CRUD field is primaryRegion, so NamedLongIdValueConverter
     * sits between the id and that field; secondaryRegionId below uses the same pairing.
     */
    @CrudMapping(crudFieldName = "primaryRegion", converter = NamedLongIdValueConverter.class)
    private Long    primaryRegionId;

    @CrudMapping(crudFieldName = "secondaryRegion", converter = NamedLongIdValueConverter.class)
    private Long    secondaryRegionId;

    /**
     * The REST name creditOverride maps to maxBalance in CRUD and to account.maxBalance, which
     * sits directly under account rather than under extents.
     */
    @CrudMapping(crudFieldName = "maxBalance")
    @EjbMapping(ejbName = "account.maxBalance")
    private Double  creditOverride;

    /**
     * Starts the run of license and capacity counts. Each maps to account.extents with a num or
     * max prefix, and CRUD keeps the field name unless crudFieldName is set.
     */
    @Schema(required = true)
    @EjbMapping(ejbName = "account.extents.numAgents")
    private Integer agents;

    @Schema(required = true)
    @EjbMapping(ejbName = "account.extents.numSFAgents")
    private Integer sfAgents;

    /**
     * These plus-agent counts carry the schema note that they only matter for a "Web Enabled"
     * tenant, but the schema still marks them required.
     */
    @Schema(required = true, description = "Has mean only if tenant is \"Web Enabled\"")
    @EjbMapping(ejbName = "account.extents.numADTPlusAgents")
    private Integer adtPlusAgents;

    @Schema(required = true, description = "Has mean only if tenant is \"Web Enabled\"")
    @EjbMapping(ejbName = "account.extents.numNetsuitePlusAgents")
    private Integer netsuitePlusAgents;

    @Schema(required = true, description = "Has mean only if tenant is \"Web Enabled\"")
    @EjbMapping(ejbName = "account.extents.numOraclePlusAgents")
    private Integer oraclePlusAgents;

    @Schema(required = true, description = "Has mean only if tenant is \"Web Enabled\"")
    @EjbMapping(ejbName = "account.extents.numMsDynamicsPlusAgents")
    private Integer msDynamicsPlusAgents;

    @Schema(required = true, description = "Has mean only if tenant is \"Web Enabled\"")
    @EjbMapping(ejbName = "account.extents.numZendeskPlusAgents")
    private Integer zendeskPlusAgents;

    @Schema(required = true, description = "Has mean only if tenant is \"Web Enabled\"")
    @EjbMapping(ejbName = "account.extents.numServiceNowPlusAgents")
    private Integer serviceNowPlusAgents;

    @Schema(required = true)
    @EjbMapping(ejbName = "account.extents.numWebAnalyticsAgents")
    private Integer webAnalyticsAgents;

    @Schema(required = true)
    @EjbMapping(ejbName = "account.extents.numVideoAgents")
    private Integer videoAgents;

    @Schema(required = true)
    @EjbMapping(ejbName = "account.extents.maxAgents")
    private Integer maxAgents;

    @Schema(required = true)
    @EjbMapping(ejbName = "account.extents.numSupervisors")
    private Integer supervisors;

    @Schema(required = true)
    @EjbMapping(ejbName = "account.extents.numMobSupervisors")
    private Integer mobileSupervisors;

    /**
     * The three names all differ: plusSupervisors here, supervisorsPlus in CRUD and
     * numSupervisorsPlus on the EJB side.
     */
    @Schema(required = true, description = "Has mean only if tenant is \"Web Enabled\"")
    @CrudMapping(crudFieldName = "supervisorsPlus")
    @EjbMapping(ejbName = "account.extents.numSupervisorsPlus")
    private Integer plusSupervisors;

    @Schema(required = true)
    @EjbMapping(ejbName = "account.extents.agentDiscount")
    private Double agentDiscount;

    /**
     * billingDay maps to account.billDay, outside extents, like maxBalance above.
     */
    @Schema(required = true)
    @CrudMapping(crudFieldName = "billDay")
    @EjbMapping(ejbName = "account.billDay")
    private Integer billingDay;

    @Schema(required = true)
    @CrudMapping(crudFieldName = "numInboundLines")
    @EjbMapping(ejbName = "account.extents.numInboundLines")
    private Integer inboundLines;

    @Schema(required = true)
    @EjbMapping(ejbName = "account.extents.additionalInboundLines")
    private Integer additionalInboundLines;

    @Schema(required = true)
    @CrudMapping(crudFieldName = "numOutboundLines")
    @EjbMapping(ejbName = "account.extents.numOutboundLines")
    private Integer outboundLines;

    @Schema(required = true)
    @EjbMapping(ejbName = "account.extents.additionalOutboundLines")
    private Integer additionalOutboundLines;

    @Schema(required = true)
    @EjbMapping(ejbName = "account.extents.additionalRecordings")
    private Integer additionalRecordingPorts;

    @Schema(required = true)
    @CrudMapping(crudFieldName = "maxRunningCampaigns")
    @EjbMapping(ejbName = "account.extents.maxRunningCampaigns")
    private Integer runningCampaigns;

    /**
     * The CRUD name is maxCallFields and the EJB name is maxCCFFields, so the two layers spell
     * this limit differently.
     */
    @Schema(required = true)
    @CrudMapping(crudFieldName = "maxCallFields")
    @EjbMapping(ejbName = "account.extents.maxCCFFields")
    private Integer callFields;

    /**
     * Skill groups map to maxSkillGroups in CRUD but to maxUserGroups on the EJB side.
     */
    @Schema(required = true)
    @CrudMapping(crudFieldName = "maxSkillGroups")
    @EjbMapping(ejbName = "account.extents.maxUserGroups")
    private Integer skillGroups;

    @Schema(required = true)
    @CrudMapping(crudFieldName = "maxConference")
    @EjbMapping(ejbName = "account.extents.maxConference")
    private Integer conferences;

    /**
     * Contact fields become maxCRMFields in CRUD and maxCRMColumns on the EJB side.
     */
    @Schema(required = true)
    @CrudMapping(crudFieldName = "maxCRMFields")
    @EjbMapping(ejbName = "account.extents.maxCRMColumns")
    private Integer contactFields;

    @Schema(required = true)
    @CrudMapping(crudFieldName = "maxCustomReports")
    @EjbMapping(ejbName = "account.extents.maxCustomReports")
    private Integer customReports;

    @Schema(required = true)
    @EjbMapping(ejbName = "account.extents.niceNamedAgentLicenses")
    private Integer niceNamedAgentLicenses;

    @Schema(required = true)
    @EjbMapping(ejbName = "account.extents.niceScreenRecordingLicenses")
    private Integer niceScreenRecordingLicenses;

    @Schema(required = true)
    @EjbMapping(ejbName = "account.extents.niceIexLicenses")
    private Integer niceIexLicenses;

    /**
     * The British spelling Licences appears in both the field name and the EJB name, so searches
     * for License miss these four fields.
     */
    @Schema(required = true)
    @EjbMapping(ejbName = "account.extents.freeTtsLicences")
    private Integer freeTtsLicences;

    @Schema(required = true)
    @EjbMapping(ejbName = "account.extents.paidTtsLicences")
    private Integer paidTtsLicences;

    @Schema(required = true)
    @EjbMapping(ejbName = "account.extents.freeRecognizerLicences")
    private Integer freeRecognizerLicences;

    @Schema(required = true)
    @EjbMapping(ejbName = "account.extents.paidRecognizerLicences")
    private Integer paidRecognizerLicences;

    @Schema(required = true)
    @CrudMapping(crudFieldName = "maxPlayFilesPerSkill")
    @EjbMapping(ejbName = "account.extents.maxPlayFilesPerSkill")
    private Integer playFilesPerSkill;

    @Schema(required = true)
    @CrudMapping(crudFieldName = "maxScheduledReports")
    @EjbMapping(ejbName = "account.extents.maxScheduledReports")
    private Integer scheduledReports;

    /**
     * Exposed with a Sec suffix, while the CRUD and EJB names are playPauseConferenceWait.
     */
    @Schema(required = true)
    @CrudMapping(crudFieldName = "playPauseConferenceWait")
    @EjbMapping(ejbName = "account.extents.playPauseConferenceWait")
    private Integer playPauseWaitBeforeConferenceReleaseSec;

    /**
     * The only Float field. The CRUD name drops the Limit suffix, and the EJB name adds a max
     * prefix.
     */
    @Schema(required = true)
    @CrudMapping(crudFieldName = "playConferenceResourceUsage")
    @EjbMapping(ejbName = "account.extents.maxPlayConferenceResourceUsage")
    private Float playConferenceResourceUsageLimit;

    /**
     * The country code comes from the countryCodeFK EJB name, is excluded from CRUD, and is
     * read-only in both schema and patching.
     */
    @Schema(accessMode = Schema.AccessMode.READ_ONLY)
    @CrudMapping(ignore = true)
    @EjbMapping(ejbName = "account.extents.countryCodeFK")
    @Patchable(false)
    private String countryCodeId;

    /**
     * Text sessions map to maxTextEwSessions in CRUD and to maxUniversalWfSessions on the EJB
     * side. The schema note ties them to e-mail, chat or external routing being enabled.
     */
    @Schema(required = true, description = "Has mean only if tenant has enabled \"SoCoCare E-mails\" or \"SoCoCare Chats\" or \"External Routing\"")
    @CrudMapping(crudFieldName = "maxTextEwSessions")
    @EjbMapping(ejbName = "account.extents.maxUniversalWfSessions")
    private Integer concurrentTextEwSessions;

    @Schema(required = true, description = "Has mean only if tenant has enabled \"Visual IVR\"")
    @CrudMapping(crudFieldName = "maxVivrSessions")
    @EjbMapping(ejbName = "account.extents.maxVivrSessions")
    private Integer concurrentVivrSessions;

    @Schema(required = true)
    @EjbMapping(ejbName = "account.extents.numClearViewDashboardAgents")
    private Integer clearViewDashboardAgents;

    @Schema(required = true)
    @EjbMapping(ejbName = "account.extents.messagingDeveloperUsers")
    private Integer messagingDeveloperUsers;

    @Schema(required = true)
    @EjbMapping(ejbName = "account.extents.numSMSAgents")
    private Integer smsAgents;

    @Schema(required = true)
    @EjbMapping(ejbName = "account.extents.numSocialAgents")
    private Integer socialAgents;

    /**
     * Nested flags are a separate rest item excluded from CRUD mapping and carry no EjbMapping.
     * The RTCPXR config and database info below are also nested items with ignore = true.
     */
    @Schema(required = true)
    @CrudMapping(ignore = true)
    private PartitionFlagsRestItem flags;

    /*
     * RTCPXR monitoring configuration
     */
    @Schema(required = true)
    @CrudMapping(ignore = true)
    private RTCPXRConfigRestItem rtcpxrConfig;
    /*
     * Database info
     */
    @Schema(description = "is read-only", accessMode = Schema.AccessMode.READ_ONLY)
    @CrudMapping(ignore = true)
    private PartitionDbInfoRestItem databaseInfo;
}
