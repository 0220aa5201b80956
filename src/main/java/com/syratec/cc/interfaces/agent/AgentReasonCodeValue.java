/*
 * Immutable copy of a reason code, built from a ReasonCodeLightValue and exposed as a named id
 * with its type, optional shortcut key and enabled flag; Lombok generates toString.
 */
package com.syratec.cc.interfaces.agent;

import com.syratec.cc.interfaces.ReasonCodeLightValue;
import com.syratec.inf.interfaces.NamedIdObject;
import com.syratec.inf.interfaces.ReasonCodeType;

import lombok.ToString;

@ToString
public class AgentReasonCodeValue implements NamedIdObject<Long> {

    /** Unique identifier. */
    private final Long id;

    /** Reason code name. */
    private final String name;

    /** Reason code type. */
    private final ReasonCodeType type;

    /** Reason code user input shortcut key. */
    private final Character shortcut;

    /** True if reason code is enabled. */
    private final boolean enabled;

    /**
     * Reads every value once at construction, so later changes to the source object do not show up
     * here.
     */
    public AgentReasonCodeValue(ReasonCodeLightValue value) {
        super();
        this.id = value.getId();
        this.name = value.getName();
        this.type = value.getType();
        this.shortcut = value.getShortcut();
        // The value is stored as a primitive boolean, so a source value that returns a Boolean is
        // unboxed at this point.
        this.enabled = value.getEnabled();
    }

    @Override
    public Long getId() {
        return this.id;
    }

    @Override
    public String getName() {
        return this.name;
    }

    public ReasonCodeType getType() {
        return this.type;
    }

    public Character getShortcut() {
        return this.shortcut;
    }

    public boolean getEnabled() {
        return this.enabled;
    }

}
