/*
 * Holds the settings for an OAuth2 client-credentials token request, with Lombok generating
 * constructors, builder, equality and toString; the credentials supply option picks header or body
 * placement.
 */
package com.syratec.cc.conf.auth.oauth2;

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
public class ClientCredentialsFlow implements OAuth2Flow {

    private static final long serialVersionUID = 7263341879497515735L;

    @Getter @Setter private String clientId;

    /**
     * Left out of the generated toString so the secret does not show up in logged objects.
     */
    @ToString.Exclude
    @Getter @Setter private String clientSecret;

    @Getter @Setter private String authUrl;

    @Getter @Setter private String scope;

    @Getter @Setter private CredentialsSupplyOption credentialsSupplyOption;

    /**
     * Fixed per class, because the generated constructor and builder skip initialized final
     * fields.
     */
    @Getter
    private final OAuth2FlowType flowType = OAuth2FlowType.CLIENT_CREDENTIALS;

}
