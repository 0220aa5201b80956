/*
 * Holds one group as four fields fixed by the constructor, with read-only getters; equality and
 * hashing both cover all four fields, so instances with the same values act as one key in sets and
 * maps.
 */
package com.syratec.cc.interfaces;

import java.io.Serializable;
import java.util.Objects;

/**
 * A group of call attached variables. A group with a system id is one of the built-in groups.
 */
public class CAVGroupValue implements Serializable {

    private static final long serialVersionUID = 1L;

    private final Long id;
    private final String name;
    private final String description;
    private final Long systemId;

    public CAVGroupValue(Long id, String name, String description, Long systemId) {
        this.id = id;
        this.name = name;
        this.description = description;
        this.systemId = systemId;
    }

    public Long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getDescription() {
        return description;
    }

    public Long getSystemId() {
        return systemId;
    }

    @Override
    public int hashCode() {
        // Objects.hash tolerates null fields, so a group with no id or system id still hashes
        // without throwing.
        return Objects.hash(id, name, description, systemId);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        // Matching exact classes instead of using instanceof keeps equals symmetric if a subclass
        // is ever compared.
        if (obj == null || getClass() != obj.getClass())
            return false;
        CAVGroupValue other = (CAVGroupValue) obj;
        return Objects.equals(id, other.id) && Objects.equals(name, other.name)
                && Objects.equals(description, other.description) && Objects.equals(systemId, other.systemId);
    }
}
