package com.syratec.cc.ui.common;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.syratec.cc.interfaces.PhoneUtils;
import com.syratec.inf.interfaces.CRMRecordValue;

import org.junit.jupiter.api.Test;

class CRMRecordValueHelperTest {

    /**
     * A record without names is shown by its number, taken from the first number field that holds
     * one, and its company.
     */
    @Test
    void recordWithoutNamesShowsItsFirstSetNumber() {
        CRMRecordValue record = new CRMRecordValue(7L);
        record.setField(CRMRecordValue.NUMBER1, "");
        record.setField(CRMRecordValue.NUMBER2, "4155550155");
        record.setField(CRMRecordValue.COMPANY, "Corp");

        assertEquals("4155550155 - Corp", CRMRecordValueHelper.displayForRecord(record, PhoneUtils.DEFAULT_FORMAT));
    }
}
