/*
 * Pairs call data with a timestamp given at construction and exposed by getSince.
 */
package com.syratec.cc.ui.agent.model;

import java.util.Date;

public class StampedCallDataHolder<TCallData extends CallData> extends CallDataHolder<TCallData> {

    private final Date since;

    public StampedCallDataHolder(TCallData data, Date since) {
        super(data);
        this.since = since;
    }

    public Date getSince() {
        return since;
    }
}
