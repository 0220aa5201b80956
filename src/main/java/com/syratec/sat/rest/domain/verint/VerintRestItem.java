/*
 * Carries one Verint configuration as a REST data object whose getters, setters, equals, hashCode
 * and toString come from Lombok. Per-field annotations hold metadata for other code to read:
 * schema descriptions and required flags, patch eligibility, CRUD field names, ignore flags or
 * converters, and EJB search settings. The class implements IRestItem with Long as its id type.
 */
package com.syratec.sat.rest.domain.verint;

import com.syratec.inf.interfaces.RisChoice;
import com.syratec.sat.AutoCoverage;
import com.syratec.sat.rest.IRestItem;
import com.syratec.sat.rest.converter.CrudMapping;
import com.syratec.sat.rest.converter.converters.NamedLongIdValueConverter;
import com.syratec.sat.rest.patch.Patchable;
import com.syratec.sat.rest.query.mappers.EjbMapping;
import com.syratec.util.DayOfWeek;

import io.swagger.v3.oas.annotations.media.Schema;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

@SuppressWarnings({"unused"})
@Getter
@Setter
@ToString
@EqualsAndHashCode
@AutoCoverage
public class VerintRestItem implements IRestItem<Long> {

    // Shared by the four schema descriptions below so they all show the same text.
    private static final String TXT_HAS_NO_MEAN_FOR_OLD_DOMAINS = "Has no mean for Domains older than 13.0";

    // Both entityVersion and id are documented read-only and marked not patchable.
    @Schema(description = "is read-only")
    @Patchable(false)
    private String entityVersion;
    @Schema(description = "is read-only")
    @Patchable(false)
    private Long id;
    @CrudMapping(crudFieldName = "verintURL")
    private String loginUrl;
    @Schema(description = "read-only if once is set")
    @CrudMapping(crudFieldName = "verintCode")
    private String code;
    // Required in the schema yet flagged ignore for the CRUD mapping.
    @Schema(required = true, description = "read-only if once is set")
    @CrudMapping(ignore = true)
    private String timeZoneId;
    // Every nested object and address field from here on is flagged ignore for the CRUD mapping.
    @CrudMapping(ignore = true)
    private VerintQueueType queueType;
    @CrudMapping(ignore = true)
    private VerintAddress primaryRisAddress;
    @CrudMapping(ignore = true)
    private VerintAddress secondaryRisAddress;
    @CrudMapping(ignore = true)
    private VerintAddress enterpriseManagerAddress;
    // The only field with an EjbMapping annotation, which marks it not searchable.
    @Schema(required = true)
    @EjbMapping(isSearchable = false)
    private Boolean enableASI;

    @Schema(required = true)
    @CrudMapping(crudFieldName = "enableExtSync")
    private Boolean enableExtensionsSync;

    @Schema(required = true)
    @CrudMapping(crudFieldName = "agentLevelPackages")
    private Boolean enableAgentLevelPackages;
    @CrudMapping(ignore = true)
    private ScorecardsRestItem scorecards;
    @CrudMapping(ignore = true)
    private VoiceOptionsRestItem voiceOptions;
    @CrudMapping(ignore = true)
    private QmTextRecordingOptionsRestItem qmTextRecordingOptions;
    @CrudMapping(ignore = true)
    private PmMultichannelOptionsRestItem pmMultichannelOptions;
    @CrudMapping(ignore = true)
    private WfmMultichannelOptionsRestItem wfmMultichannelOptions;

    // Each of the four id fields pairs a CRUD field name with NamedLongIdValueConverter.
    @Schema(description = TXT_HAS_NO_MEAN_FOR_OLD_DOMAINS)
    @CrudMapping(crudFieldName = "verintEnv", converter = NamedLongIdValueConverter.class)
    private Long verintEnvironmentId;

    @Schema(description = TXT_HAS_NO_MEAN_FOR_OLD_DOMAINS)
    @CrudMapping(crudFieldName = "risPair", converter = NamedLongIdValueConverter.class)
    private Long risPairId;

    @Schema(description = TXT_HAS_NO_MEAN_FOR_OLD_DOMAINS)
    @CrudMapping(crudFieldName = "pdcTranscriptApi", converter = NamedLongIdValueConverter.class)
    private Long pdcTranscriptApiId;

    @Schema(description = TXT_HAS_NO_MEAN_FOR_OLD_DOMAINS)
    @CrudMapping(crudFieldName = "bdcTranscriptApi", converter = NamedLongIdValueConverter.class)
    private Long bdcTranscriptApiId;

    // These three fields carry no annotations, unlike those above.
    private String asiSpool;
    private RisChoice risChoice;
    private DayOfWeek firstDayOfWeek;
}
