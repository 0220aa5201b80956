/*
 * Serializable summary of a user. The id is fixed at construction, while the login name and full
 * name can still be changed through setters.
 */
package com.syratec.inf.interfaces;

import java.io.Serializable;

/**
 * The few fields of a user a page shows: id, login name and full name.
 */
public class UserLightValue implements Serializable {
    private static final long serialVersionUID = 1L;

    private Long id;
    private String name;
    private String fullName;

    /**
     * The no-argument constructor leaves all three fields null. The id then stays null for good,
     * because there is no setter for it.
     */
    public UserLightValue() {
    }

    public UserLightValue(Long id, String name, String fullName) {
        this.id = id;
        this.name = name;
        this.fullName = fullName;
    }

    public Long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getFullName() {
        return fullName;
    }

    public void setFullName(String fullName) {
        this.fullName = fullName;
    }
}
