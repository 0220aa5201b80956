/*
 * Enumerates the SRTP crypto suites with their key and salt sizes, cipher, MAC and tag lengths,
 * all in bits, and finds a suite by its text name. CodecProfile uses getByName to parse its suite
 * list and takes all three constants, in declaration order, as its default.
 */
package com.syratec.telecom;

public enum SRTPCryptoSuite {
    /**
     * All three suites share a 128-bit master key, a 112-bit salt and HMAC_SHA1, and differ only
     * in cipher and SRTP tag length.
     */
    AES_CM_128_HMAC_SHA1_80 ("AES_CM_128_HMAC_SHA1_80",
                              128, //masterKeyLength
                              112, //masterSaltLength
                              SRTPCipher.AES_CM,
                              SRTPMAC.HMAC_SHA1,
                              80,
                              80),
    /**
     * Same as the first suite except for a 32-bit SRTP tag, while its SRTCP tag stays at 80 bits.
     */
    AES_CM_128_HMAC_SHA1_32 ("AES_CM_128_HMAC_SHA1_32",
                              128, //masterKeyLength
                              112, //masterSaltLength
                              SRTPCipher.AES_CM,
                              SRTPMAC.HMAC_SHA1,
                              32,
                              80),
    /**
     * Uses AES_F8 in place of AES_CM, with 80-bit tags.
     */
    F8_128_HMAC_SHA1_80     ("F8_128_HMAC_SHA1_80",
                              128, //masterKeyLength
                              112, //masterSaltLength
                              SRTPCipher.AES_F8,
                              SRTPMAC.HMAC_SHA1,
                              80,
                              80);

    private final String  name;             /* crypto suite name */
    private final int     masterKeyLength;  /* length of the master key (bits) */
    private final int     masterSaltLength; /* length of the master salt (bits) */
    private final SRTPCipher  cipher;       /* transform algorithm */
    private final SRTPMAC mac;      /* authentication function */
    private final int     srtpAuthTagLength;  /* authentication tag value length (bits) for SRTP */
    private final int     srtcpAuthTagLength; /* authentication tag value length (bits) for SRTCP */

    SRTPCryptoSuite(String name, 
                    int masterKeyLength,
                    int masterSaltLength,
                    SRTPCipher cipher,
                    SRTPMAC mac,
                    int srtpAuthTagLength,
                    int srtcpAuthTagLength)
    {
        this.name = name;
        this.masterKeyLength = masterKeyLength;
        this.masterSaltLength = masterSaltLength;
        this.cipher = cipher;
        this.mac = mac;
        this.srtpAuthTagLength = srtpAuthTagLength;
        this.srtcpAuthTagLength = srtcpAuthTagLength;
    }

    public String getName() {
        return name;
    }

    public int getMasterKeyLength() {
        return masterKeyLength;
    }

    public int getMasterSaltLength() {
        return masterSaltLength;
    }

    public SRTPCipher getCipher() {
        return cipher;
    }

    public SRTPMAC getMac() {
        return mac;
    }

    public int getSRTPAuthTagLength() {
        return srtpAuthTagLength;
    }

    public int getSRTCPAuthTagLength() {
        return srtcpAuthTagLength;
    }

    /**
     * Scans values() in order, comparing names ignoring case, so "aes_cm_128_hmac_sha1_80" finds
     * the first suite. No match, or a null name, returns null rather than throwing.
     */
    public static SRTPCryptoSuite getByName(String name) {
        for (SRTPCryptoSuite s : SRTPCryptoSuite.values())
        {
            if(s.getName().equalsIgnoreCase(name))
                return s;
        }
        return null;
    }
}
