/*
 * Common type for serializable OAuth2 flow settings, each reporting which OAuth2FlowType it is.
 */
package com.syratec.cc.conf.auth.oauth2;

import java.io.Serializable;

public interface OAuth2Flow extends Serializable {
  OAuth2FlowType getFlowType();
}
