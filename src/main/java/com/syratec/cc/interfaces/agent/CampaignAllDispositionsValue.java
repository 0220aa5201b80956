package com.syratec.cc.interfaces.agent;

import java.io.Serializable;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * Sets of campaign's regular call/preview call/preview skip dispositions.
 */
public class CampaignAllDispositionsValue implements Serializable {

    /**
     * Set of campaign dispositions for regular calls (non-preview).
     */
    public Set<Long> regularCallDispositions = new HashSet<>();

    /**
     * Set of campaign dispositions for preview calls when user is selected to 'Skip' the call.
     */
    public Set<Long> skipPreviewDispositions = new HashSet<>();

    /**
     * Set of campaign dispositions for preview calls when user is NOT selected to 'Skip' the call.
     */
    public Set<Long> previewCallDispositions = new HashSet<>();

    /**
     * Starts null, unlike the three sets, so callers must check before use.
     */
    public Map<Long, CampaignDispositionSetting> dispositionsSettings;

    /**
     * Returns the live set, so changes through it modify this object.
     */
    public Set<Long> getRegularCallDispositions() {
        return regularCallDispositions;
    }

    public void setRegularCallDispositions(Set<Long> regularCallDispositions) {
        // Replaces the set instance, and null is accepted. The fields are also public, so callers
        // can assign them directly without these setters.
        this.regularCallDispositions = regularCallDispositions;
    }

    public Set<Long> getSkipPreviewDispositions() {
        return skipPreviewDispositions;
    }

    public void setSkipPreviewDispositions(Set<Long> skipPreviewDispositions) {
        this.skipPreviewDispositions = skipPreviewDispositions;
    }

    public Set<Long> getPreviewCallDispositions() {
        return previewCallDispositions;
    }

    public void setPreviewCallDispositions(Set<Long> previewCallDispositions) {
        this.previewCallDispositions = previewCallDispositions;
    }

    public Map<Long, CampaignDispositionSetting> getDispositionsSettings() {
        return dispositionsSettings;
    }

    public void setDispositionsSettings(Map<Long, CampaignDispositionSetting> dispositionsSettings) {
        this.dispositionsSettings = dispositionsSettings;
    }

    @Override
    public String toString() {
        return "AllCampaignDispositionsInfo{" +
                "regularCallDispositions=" + regularCallDispositions +
                ", skipPreviewDispositions=" + skipPreviewDispositions +
                ", previewCallDispositions=" + previewCallDispositions +
                ", dispositionsSettings=" + dispositionsSettings +
                '}';
    }
}
