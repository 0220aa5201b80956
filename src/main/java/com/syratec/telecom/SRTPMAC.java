/*
 * Message authentication functions a crypto suite can name; HMAC_SHA1 is the only one.
 */
package com.syratec.telecom;

public enum SRTPMAC {
    HMAC_SHA1
}
