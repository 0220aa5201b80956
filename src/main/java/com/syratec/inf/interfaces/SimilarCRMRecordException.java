/*
 * Checked exception that stores a collection of CRMRecordValue by reference and lists the records
 * in toString. No message is passed to the superclass, so getMessage returns null.
 */
package com.syratec.inf.interfaces;

import java.util.Collection;

@Deprecated // do not use
@SuppressWarnings("deprecation")
public class SimilarCRMRecordException extends Exception {

    private final Collection<CRMRecordValue> records;

    public SimilarCRMRecordException(Collection<CRMRecordValue> records) {
        this.records = records;
    }

    public Collection<CRMRecordValue> getRecords() {
        return this.records;
    }

    @Override
    public String toString() {
        return "SimilarCRMRecordException{records=" + this.records + '}';
    }
}
