/*
 * Loads, merges and saves Java key stores of the platform default type. Stores come from a file, a
 * stream or the runtime's cacerts file, and mergeStores copies the certificate entries of two
 * stores into a new one. A missing file gives an empty store rather than an error.
 */
package com.syratec.util;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.cert.CertificateException;
import java.util.Enumeration;

public class SSLUtils {

  
    /**
     * Copies ks1 first and then ks2 into a new empty store; either may be null. Only certificates
     * are copied, each as a trusted-certificate entry.
     */
    public static KeyStore mergeStores(KeyStore ks1, KeyStore ks2) throws KeyStoreException, NoSuchAlgorithmException, CertificateException, IOException {
        KeyStore newStore = getDefaultKeystore() ;
        newStore.load(null, null);
        Enumeration<String>aliases;    
        if(ks1 != null) {
            aliases = ks1.aliases();
            while(aliases.hasMoreElements()) {
                String alias = aliases.nextElement();
                newStore.setCertificateEntry(alias, ks1.getCertificate(alias));
            }
        }
        if(ks2 != null) {
            aliases = ks2.aliases();
            while(aliases.hasMoreElements()) {
                String alias = aliases.nextElement();
                // An alias already copied from ks1 is overwritten by ks2's certificate.
                newStore.setCertificateEntry(alias, ks2.getCertificate(alias));
            }
        }
        return newStore;
    }
    /**
     * An existing file is loaded with a null password.
     */
    public static KeyStore loadStoreFromFile(File file) throws NoSuchAlgorithmException, CertificateException, IOException, KeyStoreException {
        KeyStore ks = getDefaultKeystore() ;

        // a missing file gives an empty store
        if (!file.exists()) {
            ks.load(null, null);
        }
        else{
            try(FileInputStream in = new FileInputStream(file)) {
                ks.load(in, null);
            }
        }
        return ks;
    }
    public static KeyStore loadStoreFromFile(String file) throws NoSuchAlgorithmException, CertificateException, IOException, KeyStoreException {
        return loadStoreFromFile(new File(file));
    }

    public static KeyStore loadStoreFromStream(InputStream in, char[] password) throws NoSuchAlgorithmException, CertificateException, IOException, KeyStoreException {
        KeyStore ks = getDefaultKeystore() ;
        ks.load(in, password);

        return ks;
    }

    public static KeyStore loadSystemStore() throws NoSuchAlgorithmException, CertificateException, KeyStoreException, IOException {
        // The replace call applies only to the literal suffix, so separators inside java.home are
        // left as they are.
        String store = System.getProperty("java.home") + "/lib/security/cacerts".replace('/', File.separatorChar);

        return SSLUtils.loadStoreFromFile(store);
    }

    /**
     * Creates or overwrites the file and saves the store protected by the given password.
     */
    public static void writeStoreToFile(KeyStore ks, char []password, File file) throws NoSuchAlgorithmException, CertificateException, KeyStoreException, IOException {
        try(FileOutputStream out = new FileOutputStream(file)) {

            ks.store(out, password);
        }
    }


    private static KeyStore getDefaultKeystore() throws KeyStoreException {

        return KeyStore.getInstance(KeyStore.getDefaultType());
        
    }
}
