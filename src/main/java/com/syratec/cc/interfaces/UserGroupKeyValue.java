/*
 * Immutable serializable pair of a user group's id and name, both stored as given, null included;
 * equality is not overridden, so two equal pairs stay distinct objects.
 */
package com.syratec.cc.interfaces;

import java.io.Serializable;

/**
 * A user group by id and name.
 */
public class UserGroupKeyValue implements Serializable {
    private static final long serialVersionUID = 1L;

    private final Long id;
    private final String name;

    public UserGroupKeyValue(Long id, String name) {
        this.id = id;
        this.name = name;
    }

    public Long getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
