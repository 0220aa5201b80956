/*
 * Serializable snapshot of per-agent configuration that is filled in one constructor call; Lombok
 * @Getter exposes each field and @ToString prints them.
 */
package com.syratec.cc.interfaces;

import com.syratec.cc.interfaces.agent.AgentMiscConfig;

import java.io.Serializable;

import lombok.Getter;
import lombok.ToString;

@ToString
@Getter
public class AgentConfig implements Serializable {

    private final long extentsFlags;

    private final boolean reasonCodesEnabled;

    private final AgentMiscConfig miscConfig;

    private final LivePersonAccountConfig livePersonAccountConfig;

    /**
     * This is the only non-final field, but Lombok generates no setter for it, so only the
     * constructor sets it.
     */
    private boolean enhancedLoggingEnabled;

    public AgentConfig(long extentsFlags, boolean reasonCodesEnabled, AgentMiscConfig miscConfig,
            LivePersonAccountConfig livePersonAccountConfig, boolean isEnhancedCallLoggingEnabled) {
        this.extentsFlags = extentsFlags;
        this.reasonCodesEnabled = reasonCodesEnabled;
        this.miscConfig = miscConfig;
        this.livePersonAccountConfig = livePersonAccountConfig;
        // The parameter is named isEnhancedCallLoggingEnabled, but it lands in
        // enhancedLoggingEnabled, which is read through isEnhancedLoggingEnabled().
        this.enhancedLoggingEnabled = isEnhancedCallLoggingEnabled;
    }
}
