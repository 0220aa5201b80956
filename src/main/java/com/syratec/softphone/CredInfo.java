/*
 * Holds one immutable set of credentials: the realm, the scheme, the user name, and data in the
 * form DataType names. The only form the enum defines is PLAIN_PASSWD.
 */
package com.syratec.softphone;

/**
 * Credentials an account answers a SIP authentication challenge with.
 */
public final class CredInfo {
    public enum DataType {
        PLAIN_PASSWD
    }

    private final String realm;
    private final String scheme;
    private final String username;
    private final DataType dataType;
    private final String data;

    public CredInfo(String realm, String scheme, String username, DataType dataType, String data) {
        this.realm = realm;
        this.scheme = scheme;
        this.username = username;
        this.dataType = dataType;
        this.data = data;
    }
}
