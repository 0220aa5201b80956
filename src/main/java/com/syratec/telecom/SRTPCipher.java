package com.syratec.telecom;

/**
 * Transform named by an SRTPCryptoSuite. Only F8_128_HMAC_SHA1_80 uses AES_F8.
 */
public enum SRTPCipher {
    AES_CM,     /* Segmented Integer Counter Mode */
    AES_F8
}
