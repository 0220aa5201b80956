/*
 * Immutable record of one disposition: a nullable id, a flags word, a name, a description, a
 * timeout and the number to use for transfers and conferences. Nothing is computed or validated;
 * the constructor stores each argument as given. equals and hashCode are not overridden, so two
 * instances with the same values still compare by object identity.
 */
package com.syratec.cc.interfaces.agent;

import com.syratec.inf.interfaces.NamedIdObject;
import com.syratec.util.FieldAppender;

public class AgentDispositionValue implements NamedIdObject<Long> {

    /** Unique identifier. */
    private final Long id;

    /** Disposition flags. */
    private final long flags;

    /** Disposition name. */
    private final String name;

    /** Disposition description. */
    private final String description;

    /** Disposition timeout. */
    private final long timeout;

    /** Number to use for transfers and conferences. */
    private final String numberForTransfersAndConferences;

    /** Constructor. */
    public AgentDispositionValue(Long id, long flags, String name, String description, long timeout, String numberForTransfersAndConferences) {
        this.id = id;
        this.flags = flags;
        this.name = name;
        this.description = description;
        this.timeout = timeout;
        this.numberForTransfersAndConferences = numberForTransfersAndConferences;
    }

    /** {@inheritDoc} */
    @Override
    public Long getId() {
        return this.id;
    }

    public long getFlags() {
        return this.flags;
    }

    /** {@inheritDoc} */
    @Override
    public String getName() {
        return this.name;
    }

    public String getDescription() {
        return this.description;
    }

    public long getTimeout() {
        return this.timeout;
    }

    public String getNumberForTransfersAndConferences() {
        return this.numberForTransfersAndConferences;
    }

    /** {@inheritDoc} */
    @Override
    public String toString() {
        // Leaves building the text to FieldAppender.objectToString.
        return FieldAppender.objectToString(this);
    }
}
