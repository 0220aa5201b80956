/*
 * Stand-in for the ICE JNI Registry library (Windows registry access over JNI), which no public
 * registry serves and which only runs on Windows. Called members only. A key of the empty registry
 * this machine has: it holds no sub-keys and no values.
 */
package com.ice.jni.registry;

public class RegistryKey {
    private final String name;

    RegistryKey(String name) {
        this.name = name;
    }

    public RegistryKey openSubKey(String subKey) throws NoSuchKeyException, RegistryException {
        throw new NoSuchKeyException(name + "\\" + subKey);
    }

    public String getDefaultValue() throws NoSuchValueException, RegistryException {
        return getStringValue("");
    }

    public String getStringValue(String valueName) throws NoSuchValueException, RegistryException {
        throw new NoSuchValueException(name + "\\" + valueName);
    }

    public void closeKey() throws RegistryException {
    }
}
