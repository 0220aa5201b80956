/*
 * Stand-in for the Java-to-COM bridge runtime (com.neva), a commercial Windows-only library that
 * no public registry serves. Called members only. The licensed class factory: it has no verified
 * licence and refuses every licence key.
 */
package com.neva;

public class COMIClassFactory2 {
    private static final long CLASS_E_NOTLICENSED = 0x80040112L;

    public boolean GetLicenseVerified() {
        return false;
    }

    public void CreateInstanceLic(Object target, String licenseKey) {
        throw new COMException(CLASS_E_NOTLICENSED, "Class is not licensed");
    }
}
