/*
 * Stand-in for the ICE JNI Registry library (Windows registry access over JNI), which no public
 * registry serves and which only runs on Windows. Called members only: an in-memory key with its
 * sub-keys and string values; the default value is the value with the empty name.
 */
package com.ice.jni.registry;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class RegistryKey {
    private final String name;
    private final Map<String, RegistryKey> subKeys = new ConcurrentHashMap<String, RegistryKey>();
    private final Map<String, String> values = new ConcurrentHashMap<String, String>();

    RegistryKey(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    /**
     * A path of several keys separated by backslashes is followed key by key.
     */
    public RegistryKey openSubKey(String subKey) throws NoSuchKeyException, RegistryException {
        RegistryKey key = this;
        for (String part : subKey.split("\\\\")) {
            RegistryKey next = key.subKeys.get(part.toLowerCase());
            if (next == null) {
                throw new NoSuchKeyException(name + "\\" + subKey);
            }
            key = next;
        }
        return key;
    }

    public String getDefaultValue() throws NoSuchValueException, RegistryException {
        return getStringValue("");
    }

    public String getStringValue(String valueName) throws NoSuchValueException, RegistryException {
        String value = values.get(valueName.toLowerCase());
        if (value == null) {
            throw new NoSuchValueException(name + "\\" + valueName);
        }
        return value;
    }
}
