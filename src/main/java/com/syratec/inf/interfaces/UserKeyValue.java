/*
 * Serializable wrapper that uses a user id as a key. Two keys are equal when their ids are equal
 * or both null, and the hash follows the same id.
 */
package com.syratec.inf.interfaces;

import java.io.Serializable;

/**
 * Key of a user: the user's id.
 */
public class UserKeyValue implements Serializable {
    private static final long serialVersionUID = 1L;

    private Long id;

    /**
     * The id may be null; equals and hashCode both handle that case.
     */
    public UserKeyValue(Long id) {
        this.id = id;
    }

    public Long getId() {
        return id;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof UserKeyValue && (id == null ? ((UserKeyValue) o).id == null : id.equals(((UserKeyValue) o).id));
    }

    @Override
    public int hashCode() {
        return id == null ? 0 : id.hashCode();
    }

    @Override
    public String toString() {
        return "UserKeyValue(id=" + id + ")";
    }
}
