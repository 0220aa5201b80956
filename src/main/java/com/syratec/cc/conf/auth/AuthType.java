/*
 * Authentication kinds; UnknownAuthCfg always reports UNKNOWN.
 */
package com.syratec.cc.conf.auth;

public enum AuthType {
    BASIC, OAUTH2, UNKNOWN
}
