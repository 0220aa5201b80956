package com.syratec.cc.interfaces.freedom.supervisor;

/**
 * Parts of an agent the supervisor service adds to an agent value when asked.
 */
public enum AgentIncludeType {
    SKILLS,
    AGENT_GROUPS,
    STATE
}
