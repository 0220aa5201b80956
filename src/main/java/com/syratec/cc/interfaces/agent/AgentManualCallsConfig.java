/*
 * Immutable, serializable settings for manual calls: a default campaign id and two flags that
 * control campaign selection.
 */
package com.syratec.cc.interfaces.agent;

import java.io.Serializable;

import lombok.ToString;

@ToString
public class AgentManualCallsConfig implements Serializable {
    public final long defCampaign; // campaign ID
    public final boolean maySelect; // allowsCampaignSelection
    public final boolean maySelectNone;

    public AgentManualCallsConfig(long defCampaign, boolean maySelect, boolean maySelectNone) {
        this.defCampaign = defCampaign;
        this.maySelect = maySelect;
        // Selecting no campaign is allowed only when selection is allowed at all; for example (5,
        // false, true) stores maySelectNone as false.
        this.maySelectNone = maySelect ? maySelectNone : false;
    }
}
