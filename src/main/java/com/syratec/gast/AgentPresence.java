package com.syratec.gast;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * Presence of one agent: its state and since when it holds. toString gives the fields without
 * braces; the events wrap it in them.
 */
@Data
@NoArgsConstructor
@AllArgsConstructor
public class AgentPresence {
    private String agentId;
    private String state;
    private long since;

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("agentId:");
        if (null == agentId) sb.append("null"); else sb.append("\"" + agentId + "\"");
        sb.append(", ");
        sb.append("state:");
        if (null == state) sb.append("null"); else sb.append("\"" + state + "\"");
        sb.append(", ");
        sb.append("since:").append(since);
        return sb.toString();
    }
}
