/*
 * Checks that CustomerInfoShortValue falls back to the first filled CRM number and builds the
 * title from that number and the company.
 */
package com.syratec.inf.interfaces;

import static org.junit.jupiter.api.Assertions.*;

import com.syratec.cc.interfaces.CallInfo;
import com.syratec.cc.interfaces.PhoneUtils;

import java.util.List;

import org.junit.jupiter.api.Test;

class CustomerInfoShortValueTest {

    @Test
    void aCallWithoutItsOwnNumberShowsTheFirstFilledCrmNumber() {
        CRMRecordValue record = new CRMRecordValue(5L);
        // An empty NUMBER1 is skipped, so NUMBER2 is used.
        record.setField(CRMRecordValue.NUMBER1, "");
        record.setField(CRMRecordValue.NUMBER2, "4155550188");
        record.setField(CRMRecordValue.COMPANY, "Acme");
        CallInfo info = new CallInfo();
        info.setCRMLookupResult(new CRMLookupResult(List.of(record), null, false));

        CustomerInfoShortValue value = new CustomerInfoShortValue(info);
        String number = value.getCustomerNumber(PhoneUtils.DEFAULT_FORMAT);
        // The formatted text depends on PhoneUtils, so only its presence is checked.
        assertFalse(number.isEmpty());
        // The title is the number, then " - ", then the company.
        assertEquals(number + " - Acme", value.getCustomerTitle(PhoneUtils.DEFAULT_FORMAT));
    }
}
