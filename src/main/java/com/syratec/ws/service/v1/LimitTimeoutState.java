/*
 * First-version copy of the call counter state, with the same three fields.
 */
package com.syratec.ws.service.v1;

import com.syratec.ws.utils.CommonUtils;
import lombok.Data;

import java.util.Collection;

/**
 * The call counter state of the first contract version.
 */
@Data
public class LimitTimeoutState {
    private int limit;
    private int callsCount;
    private long timeout;

    /**
     * Builds one new instance for each state through CommonUtils.copy.
     */
    public static Collection<LimitTimeoutState> convert(Collection<com.syratec.ws.service.LimitTimeoutState> states) {
        return CommonUtils.convertCollection(states, s -> CommonUtils.copy(s, new LimitTimeoutState()));
    }
}
