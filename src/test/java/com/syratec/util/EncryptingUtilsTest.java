package com.syratec.util;

import static org.junit.jupiter.api.Assertions.assertNull;

import org.junit.jupiter.api.Test;

class EncryptingUtilsTest {

    /** No value stays no value, as in encryptAES and decryptAES. */
    @Test
    void nullIsEncryptedAndDecryptedToNull() {
        assertNull(EncryptingUtils.encrypt(null));
        assertNull(EncryptingUtils.decrypt(null));
    }
}
