/*
 * Stand-in for the ICE JNI Registry library (Windows registry access over JNI), which no public
 * registry serves and which only runs on Windows. Called members only. Off Windows there is no
 * registry: the root keys start empty, so every lookup ends in NoSuchKeyException, as it does on
 * a Windows machine where the keys are absent.
 */
package com.ice.jni.registry;

public final class Registry {
    public static final RegistryKey HKEY_CLASSES_ROOT = new RegistryKey("HKEY_CLASSES_ROOT");
    public static final RegistryKey HKEY_CURRENT_USER = new RegistryKey("HKEY_CURRENT_USER");

    private Registry() {
    }
}
