/*
 * Checks that CRMRecordValue.diff against null keeps the record's creation and modification times.
 */
package com.syratec.inf.interfaces;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

class CRMRecordValueTest {

    @Test
    void diffKeepsTheRecordsCreationTime() {
        CRMRecordValue record = new CRMRecordValue(7L);
        record.setCreationTime(1000L);
        record.setModificationTime(2000L);

        // Diffed against null, every field counts as changed, and the times still come from the
        // record.
        CRMRecordValue diff = record.diff(null);
        assertEquals(1000L, diff.getCreationTime());
        assertEquals(2000L, diff.getModificationTime());
    }
}
