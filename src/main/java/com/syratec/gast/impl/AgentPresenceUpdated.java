/*
 * An agent-presence event carrying an expired presence, an updated presence and a source string,
 * each null until set. Lombok adds chaining setters and equals/hashCode that include superclass
 * state, and accept dispatches to the visitor's overload for this class.
 */
package com.syratec.gast.impl;

import com.syratec.gast.AgentPresence;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.experimental.Accessors;

@Data
@EqualsAndHashCode(callSuper = true)
@Accessors(chain = true)
public class AgentPresenceUpdated extends AgentPresenceEvent<AgentPresenceUpdated> {
    private AgentPresence presenceExpired = null;
    private AgentPresence presenceUpdated = null;
    private String source = null;

    @Override
    public <T> T accept(AgentPresenceEventVisitor<T> visitor) throws Exception
    {
        return visitor.visit(this);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        String superString = super.toString();
        // The base text leads, followed by a comma, only when it is non-empty.
        if (null != superString && !superString.isEmpty()) sb.append(superString).append(", ");
        sb.append("presenceExpired:");
        // Each presence appears in braces around its own toString, or as bare null when unset.
        if (null == presenceExpired) sb.append("null"); else sb.append("{" + presenceExpired + "}");
        sb.append(", ");
        sb.append("presenceUpdated:");
        if (null == presenceUpdated) sb.append("null"); else sb.append("{" + presenceUpdated + "}");
        sb.append(", ");
        sb.append("source:");
        if (null == source) sb.append("null"); else sb.append("\"" + source + "\"");
        return sb.toString();
    }
}
