/*
 * Checked exception with a fixed message that keeps the map of UserKeyValue to String handed to
 * its constructor, for handlers to read back.
 */
package com.syratec.cc.interfaces;

import com.syratec.inf.interfaces.UserKeyValue;

import java.util.Map;

public class VerintUserProfileException extends Exception {
    private static final long serialVersionUID = 1L;
    private final Map<UserKeyValue, String> userKeyValues;

    public VerintUserProfileException(final Map<UserKeyValue, String> userKeyValues) {
        super("Can't apply profile - Verint Screen Recording Domain\\Login is not set");
        // The map is kept by reference, not copied.
        this.userKeyValues = userKeyValues;
    }

    public Map<UserKeyValue, String> getUserKeyValues() {
        return userKeyValues;
    }
}
