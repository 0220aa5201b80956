/*
 * RSA signature algorithm names, paired with SHA-2 digests, that a setting may choose.
 */
package com.syratec.cc.conf.auth.oauth2;

public enum SignatureType {
  RS256,
  RS384,
  RS512
}
