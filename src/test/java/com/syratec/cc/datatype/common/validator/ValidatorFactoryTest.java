/*
 * Checks the formatter and validators that the factories build for number and email CRM fields
 * from their restriction values.
 */
package com.syratec.cc.datatype.common.validator;

import static org.junit.jupiter.api.Assertions.*;

import com.syratec.cc.datatype.common.formatter.FormatterFactory;
import com.syratec.cc.datatype.common.validator.exceptions.EmailFormatException;
import com.syratec.cc.datatype.common.validator.exceptions.InvalidNumberException;
import com.syratec.cc.datatype.common.validator.exceptions.NumberMaxException;
import com.syratec.cc.interfaces.CRMFieldRestrictionValue;
import com.syratec.cc.interfaces.PhoneUtils;
import com.syratec.inf.interfaces.CRMFieldDataType;

import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;

import org.junit.jupiter.api.Test;

class ValidatorFactoryTest {

    /**
     * Precision 5 with scale 2 leaves three digits before the point and two after, and the maximum
     * refuses values above 100.
     */
    private static final Collection<CRMFieldRestrictionValue> NUMBER_5_2 = Arrays.asList(
            CRMFieldRestrictionValue.createPrecision(5), CRMFieldRestrictionValue.createScale(2),
            CRMFieldRestrictionValue.createMaxNumber(100));

    @Test
    @SuppressWarnings("unchecked")
    void numberFieldIsFormattedForStorageAndValidatedByRange() throws Exception {
        com.syratec.cc.datatype.common.formatter.Formatter<Double> f =
                (com.syratec.cc.datatype.common.formatter.Formatter<Double>) FormatterFactory.create(CRMFieldDataType.NUMBER, NUMBER_5_2);
        // The storage form pads to the full precision: 3.1 becomes 003.10, three integer digits
        // plus two decimals, and reads back as 3.1.
        assertEquals("003.10", f.formatToDB(3.1));
        assertEquals(3.1, f.convertFromDB("003.10"));

        // 12.5 is numeric and under 100, so validate returns without throwing.
        ValidatorFactory.create(CRMFieldDataType.NUMBER, NUMBER_5_2, PhoneUtils.DEFAULT_FORMAT).validate("12.5");
        // Non-numeric text raises InvalidNumberException, while 101 is a valid number above the
        // maximum and raises NumberMaxException.
        assertThrows(InvalidNumberException.class,
                () -> ValidatorFactory.create(CRMFieldDataType.NUMBER, NUMBER_5_2, PhoneUtils.DEFAULT_FORMAT).validate("abc"));
        assertThrows(NumberMaxException.class,
                () -> ValidatorFactory.create(CRMFieldDataType.NUMBER, NUMBER_5_2, PhoneUtils.DEFAULT_FORMAT).validate("101"));
    }

    @Test
    void emailFieldRejectsAnAddressWithoutDomain() throws Exception {
        // The email field has no restrictions, so only the form of the address is checked.
        Collection<CRMFieldRestrictionValue> none = Collections.emptyList();
        ValidatorFactory.create(CRMFieldDataType.EMAIL, none, PhoneUtils.DEFAULT_FORMAT).validate("agent@example.com");
        // An address that ends at @ has no domain part and raises EmailFormatException.
        assertThrows(EmailFormatException.class,
                () -> ValidatorFactory.create(CRMFieldDataType.EMAIL, none, PhoneUtils.DEFAULT_FORMAT).validate("agent@"));
    }

    @Test
    void fractionFieldAcceptsAValueBelowOne() throws Exception {
        // Precision equal to scale leaves no integer digits, and a value below one such as 0.50
        // must still pass.
        Collection<CRMFieldRestrictionValue> fraction = Arrays.asList(
                CRMFieldRestrictionValue.createPrecision(2), CRMFieldRestrictionValue.createScale(2));
        ValidatorFactory.create(CRMFieldDataType.NUMBER, fraction, PhoneUtils.DEFAULT_FORMAT).validate("0.50");
    }
}
