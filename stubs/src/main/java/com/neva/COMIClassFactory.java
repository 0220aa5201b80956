/*
 * Stand-in for the Java-to-COM bridge runtime (com.neva), a commercial Windows-only library that
 * no public registry serves. Called members only. There is no COM class registry here, so no class
 * object can be had.
 */
package com.neva;

public class COMIClassFactory {
    private static final long REGDB_E_CLASSNOTREG = 0x80040154L;

    public static COMIClassFactory CoGetClassObject(String clsid, int context) {
        throw new COMException(REGDB_E_CLASSNOTREG, "Class not registered: " + clsid);
    }

    public void QueryInterface(Object target) {
        throw new COMException(REGDB_E_CLASSNOTREG, "No class object");
    }

    public void CreateInstance(Object target) {
        throw new COMException(REGDB_E_CLASSNOTREG, "No class object");
    }
}
