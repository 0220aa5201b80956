/*
 * Stand-in for the ICE JNI Registry library (Windows registry access over JNI), which no public
 * registry serves and which only runs on Windows. Called members only.
 */
package com.ice.jni.registry;

public class NoSuchValueException extends RegistryException {
    public NoSuchValueException(String value) {
        super("No such value: " + value);
    }
}
