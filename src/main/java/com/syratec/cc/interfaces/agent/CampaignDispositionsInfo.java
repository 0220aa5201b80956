/*
 * Serializable holder that pairs a collection of disposition ids with a collection of their
 * settings, exposed as public final fields.
 */
package com.syratec.cc.interfaces.agent;

import java.io.Serializable;
import java.util.Collection;

import lombok.ToString;

@ToString
public class CampaignDispositionsInfo implements Serializable {
    public final Collection<Long> dispositions;
    public final Collection<CampaignDispositionSetting> dispositionsSettings;

    /**
     * Both collections are stored by reference without a copy or null check.
     */
    public CampaignDispositionsInfo(Collection<Long> dispositions, Collection<CampaignDispositionSetting> dispositionsSettings) {
        this.dispositions = dispositions;
        this.dispositionsSettings = dispositionsSettings;
    }

}
