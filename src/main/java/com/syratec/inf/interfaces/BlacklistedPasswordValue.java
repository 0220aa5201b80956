package com.syratec.inf.interfaces;

import java.io.Serializable;

/**
 * One entry of the password blacklist: a pattern that new passwords must not match.
 */
public class BlacklistedPasswordValue implements Serializable {
    private static final long serialVersionUID = 1L;

    private final Long id;
    private final String pattern;

    public BlacklistedPasswordValue(Long id, String pattern) {
        this.id = id;
        this.pattern = pattern;
    }

    public Long getId() {
        return id;
    }

    public String getPattern() {
        return pattern;
    }

    @Override
    public String toString() {
        return "BlacklistedPasswordValue(id=" + id + ", pattern=" + pattern + ")";
    }
}
