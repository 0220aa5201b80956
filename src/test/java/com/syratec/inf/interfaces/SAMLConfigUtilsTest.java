/*
 * Checks SAMLConfigUtils: one config is checked with every fault collected into one exception, and
 * a list of configs is checked for an issuer used twice.
 */
package com.syratec.inf.interfaces;

import static org.junit.jupiter.api.Assertions.*;

import java.util.Arrays;
import java.util.Collections;
import java.util.EnumSet;

import org.junit.jupiter.api.Test;

class SAMLConfigUtilsTest {
    /**
     * Only the alias, issuer, valid-until date and post URL vary; the other arguments are null or
     * an empty list.
     */
    private static SAMLConfig config(String alias, String issuer, Long validUntil, String postUrl) {
        return new SAMLConfig(alias, issuer, validUntil, null, postUrl, null, Collections.<String>emptyList());
    }

    @Test
    void everyProblemOfAConfigIsReportedAndDuplicatesAcrossConfigsToo() throws Exception {
        SAMLConfig good = config("corp", "https://idp.example.com", 1L, "https://idp.example.com/post");
        // Passes with no exception.
        SAMLConfigUtils.checkSAMLConfiguration(good);

        SAMLConfigIncorrectException e = assertThrows(SAMLConfigIncorrectException.class,
                () -> SAMLConfigUtils.checkSAMLConfiguration(config(" ", null, null, "idp.example.com/post")));
        assertEquals(EnumSet.of(SAMLConfigIncorrectException.Cause.INCORRECT_ALIAS_NAME,
                SAMLConfigIncorrectException.Cause.INCORRECT_ISSUER_URL, SAMLConfigIncorrectException.Cause.INCORRECT_POST_URL,
                SAMLConfigIncorrectException.Cause.INCORRECT_VALID_UNTIL_DATE), e.getCauses());

        SAMLConfigIncorrectException dup = assertThrows(SAMLConfigIncorrectException.class,
                () -> SAMLConfigUtils.checkSAMLConfiguration(Arrays.asList(good, config("other", "https://idp.example.com", 2L, null))));
        assertEquals(EnumSet.of(SAMLConfigIncorrectException.Cause.DUPLICATE_ISSUER_URL), dup.getCauses());
        assertEquals("https://idp.example.com", dup.getSource());
    }
}
