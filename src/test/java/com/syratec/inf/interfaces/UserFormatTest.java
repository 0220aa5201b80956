/*
 * Checks how UserFormat, for the US locale, formats call lengths, call types and money amounts by
 * format constant, and how it treats negative, null and unformatted values.
 */
package com.syratec.inf.interfaces;

import static org.junit.jupiter.api.Assertions.*;

import com.syratec.constants.client.UserFormatConstants;

import java.util.Locale;

import org.junit.jupiter.api.Test;

class UserFormatTest {

    @Test
    void callLengthsTypesAndAmountsFollowTheUsersFormats() {
        UserFormat f = new UserFormat(Locale.US);
        // milliseconds round up to whole seconds; only the seconds are padded
        assertEquals("1:2:04", f.fmt(3723001L, UserFormatConstants.CALL_LENGTH_STRING));
        // A negative length shows as the dash string.
        assertEquals(UserFormatConstants.DASH_TIME_STRING, f.fmt(-1L, UserFormatConstants.CALL_LENGTH_STRING));
        // Call type code 2 shows as the inbound string.
        assertEquals(UserFormatConstants.INBOUND_STRING, f.fmt(2, UserFormatConstants.CALL_TYPE_STRING));
        // amounts round half up to cents
        assertEquals(UserFormatConstants.DOLLAR_SIGN_STRING + "0.13", f.fmt(0.125, UserFormatConstants.AMT_STRING));
        // US grouping puts a comma in the thousands.
        assertEquals(UserFormatConstants.DOLLAR_SIGN_STRING + "1,234.50", f.fmt(1234.5, UserFormatConstants.AMT_STRING));
        // A null amount gives an empty string.
        assertEquals("", f.fmt(null, UserFormatConstants.AMT_STRING));
        // With no format, the value is returned unchanged.
        assertEquals("as is", f.fmt("as is", null));
    }
}
