/*
 * Authentication settings of the OAuth2 kind, holding one OAuth2Flow that carries the data for a
 * specific flow. Lombok generates its builder, accessors, equality and toString.
 */
package com.syratec.cc.conf.auth.oauth2;

import com.syratec.cc.conf.auth.AuthCfg;
import com.syratec.cc.conf.auth.AuthType;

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
public class OAuth2Cfg implements AuthCfg {
  private static final long serialVersionUID = -7750712059561202780L;

  /**
   * Final with an initializer, so every instance reports OAUTH2, and Lombok generates no setter or
   * constructor parameter for it.
   */
  private final AuthType authType = AuthType.OAUTH2;
  private OAuth2Flow oAuth2Flow;
}
