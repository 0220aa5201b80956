/*
 * Immutable serializable view of a campaign profile for the agent side; Lombok supplies the
 * all-argument constructor, the getters and toString, and the field views collection is stored as
 * passed.
 */
package com.syratec.cc.interfaces.agent;

import com.syratec.cc.interfaces.DialProfileFieldViewMode;
import com.syratec.cc.interfaces.FieldViewFullValue;
import com.syratec.inf.interfaces.NamedIdObject;

import java.util.Collection;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.ToString;

/**
 * A campaign (dial) profile as the agent sees it: which CRM fields its calls show.
 */
@Getter
@AllArgsConstructor
@ToString
public class AgentCampaignProfileValue implements NamedIdObject<Long> {

    private static final long serialVersionUID = 1L;

    private final Long id;
    private final String name;
    private final Collection<FieldViewFullValue> fieldViews;
    private final boolean ctiForceToViewCavs;
    private final DialProfileFieldViewMode dialProfileFieldViewMode;

    /**
     * Written by hand so this boolean field has a getter with the get-form name.
     */
    public boolean getCtiForceToViewCavs() {
        return ctiForceToViewCavs;
    }
}
