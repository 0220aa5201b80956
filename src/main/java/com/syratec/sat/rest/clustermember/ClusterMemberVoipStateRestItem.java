/*
 * Read-only snapshot of a cluster member's VoIP state; Lombok generates getters and an
 * all-arguments constructor, so every field is set once, at construction.
 */
package com.syratec.sat.rest.clustermember;

import com.syratec.sat.AutoCoverage;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.ToString;

@Getter
@ToString
@AllArgsConstructor
@AutoCoverage
public class ClusterMemberVoipStateRestItem {
    private final String state;

    /**
     * Number of channels count
     */
    private final Long channelsCount;

    /**
     * Number of agents count
     */
    private final Long agentsCount;

    private final Long date;

}
