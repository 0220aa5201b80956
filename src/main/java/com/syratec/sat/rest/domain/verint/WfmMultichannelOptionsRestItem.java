/*
 * Mutable bean holding four nullable minute intervals for email and chat inbound statistics, split
 * by skill or by campaign; Lombok supplies the accessors and an empty constructor.
 */
package com.syratec.sat.rest.domain.verint;

import com.syratec.sat.AutoCoverage;

import io.swagger.v3.oas.annotations.media.Schema;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@AutoCoverage
@NoArgsConstructor
public class WfmMultichannelOptionsRestItem {
    /**
     * The allowed values only describe the OpenAPI schema, and nothing in this class rejects other
     * integers such as 45.
     */
    @Schema(allowableValues = {"15","30","60"})
    private Integer emailBySkillInboundStatisticsMinutes;
    @Schema(allowableValues = {"15","30","60"})
    private Integer emailByCampaignInboundStatisticsMinutes;
    @Schema(allowableValues = {"15","30","60"})
    private Integer chatBySkillInboundStatisticsMinutes ;
    @Schema(allowableValues = {"15","30","60"})
    private Integer chatByCampaignInboundStatisticsMinutes;
}
