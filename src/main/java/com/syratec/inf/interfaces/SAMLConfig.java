/*
 * Holds one SAML single sign-on configuration as a serializable value, with equality and hashing
 * over all fields. Every constructor goes through the setters. As a result, issuer and both URLs
 * are stored as null when empty, and certificates are always copied into the object's own set.
 */
package com.syratec.inf.interfaces;

import com.syratec.util.StrUtils;

import java.io.Serializable;
import java.util.Collection;
import java.util.Collections;
import java.util.Set;
import java.util.SortedSet;
import java.util.TreeSet;

import lombok.AccessLevel;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;

@Getter
@Setter(AccessLevel.NONE)   // own setters below normalize empty values
@EqualsAndHashCode
@ToString
@NoArgsConstructor
public final class SAMLConfig implements Serializable {

    private static final long serialVersionUID = 201812291430L;
    private String aliasName;
    private String ssoIssuer;
    private Long ssoValidUntil;
    private String ssoNameIDFormat;
    private String ssoPostUrl;
    private String ssoRedirectUrl;
    /**
     * The set is final and never replaced. Certificates are kept in natural string order with
     * duplicates dropped, so equality does not depend on input order.
     */
    private final SortedSet<String> ssoX509Certificates = new TreeSet<>();

    public SAMLConfig(String aliasName,
                      String ssoIssuer,
                      Long ssoValidUntil,
                      String ssoNameIDFormat,
                      String ssoPostUrl,
                      String ssoRedirectUrl,
                      Collection<String> certificates) {
        setAliasName(aliasName);
        setSsoIssuer(ssoIssuer);
        setSsoValidUntil(ssoValidUntil);
        setSsoNameIDFormat(ssoNameIDFormat);
        setSsoPostUrl(ssoPostUrl);
        setSsoRedirectUrl(ssoRedirectUrl);
        setSsoX509Certificates(certificates);
    }

    /**
     * Copy constructor. The source's certificates are copied into this object's own set, so later
     * changes to one object do not affect the other. A null source throws NullPointerException.
     */
    public SAMLConfig(SAMLConfig oldValue) {
        setAliasName(oldValue.aliasName);
        setSsoIssuer(oldValue.ssoIssuer);
        setSsoValidUntil(oldValue.ssoValidUntil);
        setSsoNameIDFormat(oldValue.ssoNameIDFormat);
        setSsoPostUrl(oldValue.ssoPostUrl);
        setSsoRedirectUrl(oldValue.ssoRedirectUrl);
        setSsoX509Certificates(oldValue.ssoX509Certificates);
    }

    public void setAliasName(String aliasName) {
        this.aliasName = aliasName;
    }

    public void setSsoIssuer(String ssoIssuer) {
        // Empty input, as judged by StrUtils.isEmpty, is stored as null, so an empty string and a
        // missing issuer compare equal.
        this.ssoIssuer = StrUtils.isEmpty(ssoIssuer) ? null : ssoIssuer;
    }

    public void setSsoValidUntil(Long ssoValidUntil) {
        this.ssoValidUntil = ssoValidUntil;
    }

    public void setSsoNameIDFormat(String ssoNameIDFormat) {
        this.ssoNameIDFormat = ssoNameIDFormat;
    }

    public void setSsoPostUrl(String ssoPostUrl) {
        this.ssoPostUrl = StrUtils.isEmpty(ssoPostUrl) ? null : ssoPostUrl;
    }

    public void setSsoRedirectUrl(String ssoRedirectUrl) {
        this.ssoRedirectUrl = StrUtils.isEmpty(ssoRedirectUrl) ? null : ssoRedirectUrl;
    }

    /**
     * Returns a read-only live view: callers cannot change it, but it shows later calls to
     * setSsoX509Certificates.
     */
    public Set<String> getSsoX509Certificates() {
        return Collections.unmodifiableSet(this.ssoX509Certificates);
    }

    /**
     * Clears the contents first, then copies the new values in, so null leaves the set empty. A
     * null element makes the TreeSet throw NullPointerException.
     */
    public void setSsoX509Certificates(Collection<String> ssoX509Certificates) {
        this.ssoX509Certificates.clear();
        if (ssoX509Certificates != null) {
            this.ssoX509Certificates.addAll(ssoX509Certificates);
        }
    }

}
