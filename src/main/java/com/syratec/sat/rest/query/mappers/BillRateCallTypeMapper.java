/*
 * Maps a bill rate call type to its enum ordinal for queries; null stays null.
 */
package com.syratec.sat.rest.query.mappers;

import com.syratec.sat.dialplan.billrate.BillRateCallType;

public class BillRateCallTypeMapper implements ValueMapper<BillRateCallType, Integer> {
    @Override
    public Integer map(BillRateCallType value) {
        return value == null ? null : value.ordinal();
    }
}
