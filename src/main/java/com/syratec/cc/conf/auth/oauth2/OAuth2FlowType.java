/*
 * OAuth2 flow kinds that an OAuth2Flow reports through getFlowType.
 */
package com.syratec.cc.conf.auth.oauth2;

public enum OAuth2FlowType {
  JWT,
  JWT_KEYSTORE,
  CLIENT_CREDENTIALS,
  RESOURCE_OWNER_PASSWORD_CREDENTIALS
}
