package com.syratec.sat;

/**
 * The SAT entities a REST CRUD works on; the name appears in its messages.
 */
public enum Entity {
    DOMAIN("Domain");

    private final String displayName;

    Entity(String displayName) {
        this.displayName = displayName;
    }

    public String getDisplayName() {
        return displayName;
    }
}
