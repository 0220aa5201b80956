/*
 * Checks password verification against a PwdPolicy: the result lists every rule the password
 * breaks, and an empty list means it passes. Also checks the policy's range check and the
 * soon-expired test.
 */
package com.syratec.inf.interfaces;

import static org.junit.jupiter.api.Assertions.*;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;

import org.junit.jupiter.api.Test;

class PwdVerificatorTest {

    /**
     * Minimum length 8, with at least one capital, one digit and one special symbol.
     */
    private static PwdPolicy policy() throws Exception {
        PwdPolicy policy = new PwdPolicy();
        policy.setPolicyEntryValue(PwdPolicyEntry.MIN_LENGTH, 8);
        policy.setPolicyEntryValue(PwdPolicyEntry.CAPITAL_SMBL, 1);
        policy.setPolicyEntryValue(PwdPolicyEntry.DIGIT, 1);
        policy.setPolicyEntryValue(PwdPolicyEntry.ALLOWEDSPECIALSMBLS, 32);
        policy.setPolicyEntryValue(PwdPolicyEntry.SPECIAL_SMBL, 1);
        return policy;
    }

    @Test
    void passwordIsCheckedAgainstEveryRuleOfThePolicy() throws Exception {
        PwdPolicy policy = policy();
        // An empty list means every rule passed.
        assertEquals(Collections.emptyList(), PwdVerificator.verify("John Smith", "Passw0rd!", policy));
        // Three rules fail together; sets are compared because the order is not asserted.
        assertEquals(new HashSet<>(Arrays.asList(PwdPolicyEntry.CAPITAL_SMBL, PwdPolicyEntry.DIGIT, PwdPolicyEntry.SPECIAL_SMBL)),
                new HashSet<>(PwdVerificator.verify("jd", "password", policy)));
        // "Pa5s!" has 5 characters, under 8, and breaks no other rule.
        assertEquals(Collections.singletonList(PwdPolicyEntry.MIN_LENGTH), PwdVerificator.verify("jd", "Pa5s!", policy));
        // a part of the user name longer than two letters, in any case
        assertEquals(Collections.singletonList(PwdPolicyEntry.CANTCONTAINUSERNAME),
                PwdVerificator.verify("Jo Smith", "xSMITHx1!", policy));
        // The fourth argument is a blacklist predicate; a match adds PWD_BLACK_LISTED.
        assertEquals(Collections.singletonList(PwdPolicyEntry.PWD_BLACK_LISTED),
                PwdVerificator.verify("jd", "Summer2024!", policy, p -> p.startsWith("Summer")));
    }

    @Test
    void policyRejectsValuesOutOfRangeAndExpiryWarnsInTheLastFifth() throws Exception {
        PwdPolicy policy = policy();
        // 5 is outside the range the policy accepts for the minimum length.
        assertThrows(PwdPolicyOutOfRangeValueException.class, () -> policy.setPolicyEntryValue(PwdPolicyEntry.MIN_LENGTH, 5));
        // A fifth of 30 is 6, so 6 days left warns and 7 does not.
        assertTrue(PwdVerificator.isPasswordSoonExpired(6, 30));
        assertFalse(PwdVerificator.isPasswordSoonExpired(7, 30));
        // With no expiry period there is never a warning.
        assertFalse(PwdVerificator.isPasswordSoonExpired(0, null));
    }
}
