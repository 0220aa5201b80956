/*
 * Serializable Salesforce connection settings: an enabled switch, a user name and four credentials
 * held as byte arrays.
 */
package com.syratec.cc.interfaces;

import java.io.Serializable;

import lombok.EqualsAndHashCode;
import lombok.ToString;

@EqualsAndHashCode
@ToString
public class SalesforceSettings implements Serializable {
    public final boolean enabled;
    public final String userName;
    /**
     * The credential arrays are left out of toString so they do not appear in logs. Lombok's
     * equals still compares their contents.
     */
    @ToString.Exclude
    public final byte[] password;
    @ToString.Exclude
    public final byte[] securityToken;
    @ToString.Exclude
    public final byte[] consumerKey;
    @ToString.Exclude
    public final byte[] consumerSecret;

    public SalesforceSettings(Boolean enabled, String userName, byte[] password, byte[] securityToken,
            byte[] consumerKey, byte[] consumerSecret) {
        // Unboxes the Boolean argument, so a null enabled throws NullPointerException.
        this.enabled = enabled;
        this.userName = userName;
        this.password = password;
        this.securityToken = securityToken;
        this.consumerKey = consumerKey;
        this.consumerSecret = consumerSecret;
    }
}
