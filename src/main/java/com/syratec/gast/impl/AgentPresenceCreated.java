/*
 * An agent-presence event holding the created presence and a source string, both null until set.
 * Lombok adds setters that return this for chaining, and equals/hashCode that also compare the
 * superclass state.
 */
package com.syratec.gast.impl;

import com.syratec.gast.AgentPresence;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.experimental.Accessors;

@Data
@EqualsAndHashCode(callSuper = true)
@Accessors(chain = true)
public class AgentPresenceCreated extends AgentPresenceEvent<AgentPresenceCreated> {

    private AgentPresence presenceCreated = null;
    private String source = null;

    @Override
    public <T> T accept(AgentPresenceEventVisitor<T> visitor) throws Exception
    {
        // Passing this selects the visitor's visit overload for this class, and any exception the
        // visitor throws propagates to the caller.
        return visitor.visit(this);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        String superString = super.toString();
        // The base text and its comma separator are added only when that text is non-empty, so the
        // output never starts with a comma.
        if (null != superString && !superString.isEmpty()) sb.append(superString).append(", ");
        sb.append("presenceCreated:");
        if (null == presenceCreated) sb.append("null"); else sb.append("{" + presenceCreated + "}");
        sb.append(", ");
        sb.append("source:");
        if (null == source) sb.append("null"); else sb.append("\"" + source + "\"");
        return sb.toString();
    }
}
