/*
 * Key store formats that KeyStoreParameters can name.
 */
package com.syratec.cc.conf.auth.oauth2;

public enum KeyStoreType {
  JKS,
  JCEKS,
  PKCS11,
  PKCS12
}
