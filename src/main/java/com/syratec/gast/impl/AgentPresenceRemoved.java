/*
 * Represents removal of an agent presence, carrying the removed presence and a source string;
 * visitors receive it through accept, and toString appends these fields to the inherited event
 * text.
 */
package com.syratec.gast.impl;

import com.syratec.gast.AgentPresence;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.experimental.Accessors;

/**
 * Equality includes the inherited event fields; setters return this for chaining.
 */
@Data
@EqualsAndHashCode(callSuper = true)
@Accessors(chain = true)
public class AgentPresenceRemoved extends AgentPresenceEvent<AgentPresenceRemoved> {
    private AgentPresence presenceRemoved = null;
    private String source = null;

    /**
     * Passing this selects the visitor's overload for removal events.
     */
    @Override
    public <T> T accept(AgentPresenceEventVisitor<T> visitor) throws Exception
    {
        return visitor.visit(this);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        String superString = super.toString();
        // Leaves out the separator when the superclass text is null or empty, so the output never
        // starts with ", ".
        if (null != superString && !superString.isEmpty()) sb.append(superString).append(", ");
        sb.append("presenceRemoved:");
        if (null == presenceRemoved) sb.append("null"); else sb.append("{" + presenceRemoved + "}");
        sb.append(", ");
        sb.append("source:");
        // Quotes a non-null source, e.g. ab gives source:"ab", while a null source prints bare as
        // null.
        if (null == source) sb.append("null"); else sb.append("\"" + source + "\"");
        return sb.toString();
    }
}
