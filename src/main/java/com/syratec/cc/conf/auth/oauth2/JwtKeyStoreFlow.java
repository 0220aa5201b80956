/*
 * Pairs a JwtFlow's JWT settings with KeyStoreParameters as one OAuth2 flow, with the same
 * Lombok-generated members.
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
public class JwtKeyStoreFlow implements OAuth2Flow {

    private static final long serialVersionUID = -2706824196083017792L;

    @Getter @Setter private JwtFlow jwtFlow;

    @Getter @Setter private KeyStoreParameters keyStoreParameters;

    /**
     * Reports JWT_KEYSTORE even though the nested JwtFlow reports JWT.
     */
    @Getter
    private final OAuth2FlowType flowType = OAuth2FlowType.JWT_KEYSTORE;

}
