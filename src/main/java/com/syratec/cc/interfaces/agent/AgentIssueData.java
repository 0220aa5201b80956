/*
 * Immutable, serializable pair of a time value and a call session id; Lombok generates the getters
 * and toString.
 */
package com.syratec.cc.interfaces.agent;

import java.io.Serializable;

import lombok.Getter;
import lombok.ToString;

@Getter
@ToString
public class AgentIssueData implements Serializable {
    private final long time;
    private final String callSessionId;

    public AgentIssueData(long time, String callSessionId) {
        this.time = time;
        this.callSessionId = callSessionId;
    }
}
