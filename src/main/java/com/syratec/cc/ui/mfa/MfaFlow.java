/*
 * Declares a multi-factor login step: invoke it with an authorization URL, reset it, and read a
 * token from a URL.
 */
package com.syratec.cc.ui.mfa;

import com.syratec.cc.interfaces.InvalidAccountException;

public interface MfaFlow {
  boolean invoke(String authorizationUrl) throws InvalidAccountException;

  void reset();

  String getAccessToken(String url);

  boolean isVccIdp(String url);

  boolean isApplicable();
}
