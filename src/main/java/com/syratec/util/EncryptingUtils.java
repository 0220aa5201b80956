/*
 * Encrypts strings with AES into bytes or Base64 text and decrypts them back, using one key built
 * once in the static initializer. The two Cipher instances are shared static state, so encryptAES
 * and decryptAES are synchronized. encrypt and decrypt add Base64 on top of those two methods.
 * Errors are logged and turned into null instead of being thrown.
 */
package com.syratec.util;

import java.io.UnsupportedEncodingException;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class EncryptingUtils {

    private static final org.apache.log4j.Logger LOG = org.apache.log4j.Logger.getLogger(EncryptingUtils.class);
    private static final int[] AES_KEY = {0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0};
    private static final String ENCODING_CHARSET = "UTF_16";

    private static Cipher encryptCipher;
    private static Cipher decryptCipher;

    static {
        initAES();
    }

    /**
     * Text is turned into bytes with ENCODING_CHARSET before encryption, and decryptAES decodes
     * with the same charset, so a round trip returns the input.
     */
    public static synchronized byte[] encryptAES(String val) {
        // If initAES failed, the cipher is null; the resulting NullPointerException lands in the
        // catch and null is returned.
        try {
            return val != null ? encryptCipher.doFinal(getBytes(val)) : null;
        } catch (Exception ex) {
            // ignore - log only
            LOG.info("Encryption failed", ex);
            return null;
        }
    }

    public static synchronized String decryptAES(byte[] val) {
        try {
            return val != null ? getString(decryptCipher.doFinal(val)) : null;
        } catch (Exception ex) {
            // ignore - log only
            LOG.info("Decryption failed", ex);
            return null;
        }
    }

    public static String encrypt(String val) {
        return val != null ? Base64.encode(encryptAES(val)) : null;
    }

    public static String decrypt(String val) {
        return val != null ? decryptAES(Base64.decode(val)) : null;
    }

    private static void initAES() {
        try {
            // The key is kept as ints and narrowed to one byte each, so the array length sets the
            // key size.
            byte[] AES_rowKey = new byte[AES_KEY.length];
            for (int i = 0; i < AES_KEY.length; i++)
                AES_rowKey[i] = (byte) AES_KEY[i];

            SecretKeySpec secretKey = new SecretKeySpec(AES_rowKey, "AES");

            encryptCipher = Cipher.getInstance("AES");
            encryptCipher.init(Cipher.ENCRYPT_MODE, secretKey);

            decryptCipher = Cipher.getInstance("AES");
            decryptCipher.init(Cipher.DECRYPT_MODE, secretKey);

        } catch (Exception e) {
            // ignore - log only; an uninitialized cipher makes encryptAES/decryptAES return null
            LOG.error("Can't initialize encryption", e);
        }
    }

    private static byte[] getBytes(String str) throws UnsupportedEncodingException {
        return str.getBytes(ENCODING_CHARSET);
    }

    private static String getString(byte[] bytes) throws UnsupportedEncodingException {
        return new String(bytes, ENCODING_CHARSET);
    }

    private EncryptingUtils() {
    }

}
