/*
 * Mutable bean of four nullable Boolean voice flags; Lombok generates the accessors, equals,
 * hashCode, toString and an empty constructor.
 */
package com.syratec.sat.rest.domain.verint;

import com.syratec.sat.AutoCoverage;

import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@AutoCoverage
@NoArgsConstructor
public class VoiceOptionsRestItem {
    private Boolean inboundStatistics;
    private Boolean outboundStatistics;
    private Boolean listStatistics;
    private Boolean agentState;
}
