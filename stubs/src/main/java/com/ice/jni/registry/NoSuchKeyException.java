/*
 * Stand-in for the ICE JNI Registry library (Windows registry access over JNI), which no public
 * registry serves and which only runs on Windows. Called members only.
 */
package com.ice.jni.registry;

public class NoSuchKeyException extends RegistryException {
    public NoSuchKeyException(String key) {
        super("No such key: " + key);
    }
}
