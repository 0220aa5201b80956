/*
 * Settings for the resource owner password credentials flow: nested client credentials settings
 * plus a user name and password. Lombok generates its builder, accessors, equality and toString.
 */
package com.syratec.cc.conf.auth.oauth2;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;

@Builder(toBuilder = true)
@Getter
@Setter
@EqualsAndHashCode
@NoArgsConstructor
@AllArgsConstructor
@ToString
public class ResourceOwnerPasswordCredentialsFlow implements OAuth2Flow {

  private static final long serialVersionUID = 3867088417729919115L;

  private ClientCredentialsFlow clientCredentials;
  private String username;
  /**
   * Kept out of the toString output.
   */
  @ToString.Exclude
  private String password;
  /**
   * Final with an initializer, so the generated getter satisfies getFlowType and the value cannot
   * be set.
   */
  private final OAuth2FlowType flowType = OAuth2FlowType.RESOURCE_OWNER_PASSWORD_CREDENTIALS;
}
