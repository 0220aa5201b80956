package com.syratec.inf;

import java.io.Serializable;

/**
 * A string value, such as a password or a secure call variable, that may be secret. A secret value
 * never shows in {@link #toString()}, so it stays out of logs.
 */
public final class SecureValue implements Serializable {
    private static final long serialVersionUID = 1L;
    private static final String HIDDEN = "***";

    private final boolean secure;
    private final String value;

    private SecureValue(boolean secure, String value) {
        this.secure = secure;
        this.value = value;
    }

    public static SecureValue create(boolean secure, String value) {
        return new SecureValue(secure, value);
    }

    /** The value held, or null for a null SecureValue. */
    public static String extract(SecureValue secureValue) {
        return secureValue == null ? null : secureValue.getValue();
    }

    public String getValue() {
        return value;
    }

    public boolean isSecure() {
        return secure;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof SecureValue)) {
            return false;
        }
        SecureValue sv = (SecureValue) o;
        return secure == sv.secure && (value == null ? sv.value == null : value.equals(sv.value));
    }

    @Override
    public int hashCode() {
        return value == null ? 0 : value.hashCode();
    }

    @Override
    public String toString() {
        return secure ? HIDDEN : String.valueOf(value);
    }
}
