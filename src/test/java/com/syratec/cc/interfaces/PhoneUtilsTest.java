/*
 * Checks converting phone numbers between local and E.164 forms by a domain's number format, the
 * PSTN number checks, and toll-free detection.
 */
package com.syratec.cc.interfaces;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

class PhoneUtilsTest {

    @Test
    void localNumbersConvertToE164AndBackByTheDomainFormat() {
        // The spaces and the leading national 0 are dropped and +44 is added; going back, the 0
        // returns.
        assertEquals("+442071234567", PhoneUtils.localizedToE164("020 7123 4567", PhoneUtils.UK_FORMAT));
        assertEquals("02071234567", PhoneUtils.e164ToLocalized("+442071234567", PhoneUtils.UK_FORMAT));
        // A number from another country keeps its country code behind the 00 international prefix.
        assertEquals("0033123456789", PhoneUtils.e164ToLocalized("+33123456789", PhoneUtils.UK_FORMAT));
        // The plus is replaced with 011.
        assertEquals("011442071234567", PhoneUtils.transformPlusToFixed("+442071234567"));
    }

    @Test
    void pstnCheckRejectsLettersAndShortNumbersAndKnowsTollFree() throws Exception {
        PhoneUtils.Dnis.checkPSTNNumber("(925) 201-2000", PhoneUtils.DEFAULT_FORMAT);
        // Letters raise IllegalPSTNCharsException and five digits raise
        // IllegalPSTNNumberException, while the brackets, spaces and dash in the first number are
        // accepted.
        assertThrows(IllegalPSTNCharsException.class, () -> PhoneUtils.Dnis.checkPSTNNumber("925-CALL-NOW", PhoneUtils.DEFAULT_FORMAT));
        assertThrows(IllegalPSTNNumberException.class, () -> PhoneUtils.Dnis.checkPSTNNumber("12345", PhoneUtils.DEFAULT_FORMAT));
        assertTrue(PhoneUtils.Dnis.isTollFree("8005551234", PhoneUtils.DEFAULT_FORMAT));
        assertFalse(PhoneUtils.Dnis.isTollFree("9252012000", PhoneUtils.DEFAULT_FORMAT));
    }

    @Test
    void aCopiedE164OnlyFormatLeavesLocalNumbersAsDialled() {
        // With E.164-only set, the try variant returns the dialled digits without adding a country
        // code; the copy constructor must carry that flag across.
        PhoneUtils.NumberFormat e164Only = new PhoneUtils.NumberFormat(true, "44", "00", "0");
        e164Only.setE164Only(true);
        assertEquals("02071234567", PhoneUtils.localizedToE164Try("020 7123 4567", new PhoneUtils.NumberFormat(e164Only)));
    }
}
