package com.syratec.softphone;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.security.cert.Certificate;
import java.util.Base64;
import java.util.Enumeration;

/**
 * Writes the CA list file a TLS transport verifies the server against, from a Java key store.
 */
public final class CAListHelper {

    private CAListHelper() {
    }

    /**
     * The key store of trusted CAs that comes with the Java runtime.
     */
    public static String getSystemLevelDefaultKeystorePath() {
        return System.getProperty("java.home") + File.separator + "lib" + File.separator + "security" + File.separator + "cacerts";
    }

    /**
     * Writes every certificate of the key store to the file in PEM form.
     *
     * @param append add to the file instead of replacing it
     * @param password the key store's password, or null to read it without checking integrity
     */
    public static void writeCAListFile(File caListFile, boolean append, File keyStoreFile, char[] password) throws Exception {
        KeyStore keyStore = KeyStore.getInstance(KeyStore.getDefaultType());
        try (InputStream in = new FileInputStream(keyStoreFile)) {
            keyStore.load(in, password);
        }
        Base64.Encoder encoder = Base64.getMimeEncoder(64, new byte[] {'\n'});
        try (Writer out = new OutputStreamWriter(new FileOutputStream(caListFile, append), StandardCharsets.US_ASCII)) {
            for (Enumeration<String> aliases = keyStore.aliases(); aliases.hasMoreElements(); ) {
                Certificate certificate = keyStore.getCertificate(aliases.nextElement());
                if (certificate != null) {
                    out.write("-----BEGIN CERTIFICATE-----\n");
                    out.write(encoder.encodeToString(certificate.getEncoded()));
                    out.write("\n-----END CERTIFICATE-----\n");
                }
            }
        }
    }
}
