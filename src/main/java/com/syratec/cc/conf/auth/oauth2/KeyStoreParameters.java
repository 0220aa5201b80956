/*
 * Serializable bean that holds the settings for opening a key store of a given KeyStoreType and
 * picking one key from it by alias. Lombok generates its builder, getters, setters, equality and
 * toString.
 */
package com.syratec.cc.conf.auth.oauth2;

import java.io.Serializable;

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
public class KeyStoreParameters implements Serializable {

  private static final long serialVersionUID = -1L;

  private KeyStoreType keyStoreType;
  private String keyStoreName;
  private String keyStoreContents;
  private String keyStorePassword;
  private String provider;
  private String keyAlias;
  /**
   * Left out of the generated toString text.
   */
  @ToString.Exclude
  private String keyPassword;
}
