/*
 * Immutable report of one problem in a campaign's strategies, pairing a strategy name with a
 * description of what is wrong.
 */
package com.syratec.cc.interfaces;

import java.io.Serializable;

/**
 * What is wrong with a campaign's strategies: the strategy concerned and a description.
 */
public class CampaignStrategyError implements Serializable {
    private static final long serialVersionUID = 1L;

    private final String strategyName;
    private final String description;

    public CampaignStrategyError(String strategyName, String description) {
        this.strategyName = strategyName;
        this.description = description;
    }

    public String getStrategyName() {
        return strategyName;
    }

    public String getDescription() {
        return description;
    }

    @Override
    public String toString() {
        // Prints "name: description", for example "Evening: no schedule"; a null part prints as
        // "null".
        return strategyName + ": " + description;
    }
}
