/*
 * Holds the settings for building a signed JWT for an OAuth2 JWT flow: issuer, audience, subject,
 * expiration, key, signature type and extra claims.
 */
package com.syratec.cc.conf.auth.oauth2;

import java.util.Collections;
import java.util.Map;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;

@AllArgsConstructor
@NoArgsConstructor
@Builder(toBuilder = true)
@EqualsAndHashCode
@ToString
public class JwtFlow implements OAuth2Flow {

    private static final long serialVersionUID = -4046046593093479065L;

    @Getter @Setter private String issuer;

    @Getter @Setter private String audience;

    @Getter @Setter private String subject;

    @Getter @Setter private int expiration;

    @Getter @Setter private String key;

    @Getter @Setter private SignatureType signatureType;

    @Getter
    private final OAuth2FlowType flowType = OAuth2FlowType.JWT;

    @Setter private Map<String, String> customClaims;

    /**
     * Returns a read-only view of the stored map, not a copy, so later changes to the map given to
     * the setter still show through; when none was set, it returns an empty map so callers need no
     * null check.
     */
    public Map<String, String> getCustomClaims() {
        return customClaims != null ? Collections.unmodifiableMap(customClaims) : Collections.emptyMap();
    }
}
