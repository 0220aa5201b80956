/*
 * Checks how CodecProfile parses its codec list, default ptime and SRTP crypto suites from the
 * strings and flags it is given.
 */
package com.syratec.telecom;

import static org.junit.jupiter.api.Assertions.*;

import java.util.Arrays;
import java.util.Collections;

import org.junit.jupiter.api.Test;

class CodecProfileTest {

    @Test
    void codecListIsParsedInOrderSkippingUnknownNames() {
        // Both ';' and ',' separate names. "ulaw" becomes G711U, "opus" is skipped, and duplicates
        // are kept. A ptime of 0 gives 20.
        CodecProfile p = new CodecProfile("ulaw;G729,opus,alaw,ulaw", 0, 0L);
        assertEquals(Arrays.asList(RtpCodec.G711U, RtpCodec.G729, RtpCodec.G711A, RtpCodec.G711U), p.codecs);
        assertEquals(20, p.ptime);
        assertNull(p.cryptoSuites);
        // A null list yields the default order, and an explicit ptime of 30 does not change it.
        assertEquals(Arrays.asList(RtpCodec.G723, RtpCodec.G729, RtpCodec.G711U, RtpCodec.G711A),
                new CodecProfile(null, 30, 0L).codecs);
    }

    @Test
    void cryptoSuitesAreReadOnlyWithSrtpAndFallBackToTheDefaults() {
        // The suite name is matched regardless of case, and "nonsense" is dropped.
        CodecProfile srtp = new CodecProfile("gsm", 20, CodecProfile.USE_SRTP, 101, "aes_cm_128_hmac_sha1_32;nonsense");
        assertEquals(Collections.singletonList(SRTPCryptoSuite.AES_CM_128_HMAC_SHA1_32), srtp.cryptoSuites);
        // When no suite name is known, the three defaults are used.
        assertEquals(3, new CodecProfile("gsm", 20, CodecProfile.USE_SRTP, 101, "nonsense").cryptoSuites.size());
        // Without the USE_SRTP flag the suites are not read at all.
        assertNull(new CodecProfile("gsm", 20, CodecProfile.DISABLE_NAT, 101, "AES_CM_128_HMAC_SHA1_80").cryptoSuites);
    }
}
