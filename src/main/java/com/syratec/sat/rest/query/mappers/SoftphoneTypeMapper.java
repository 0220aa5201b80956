/*
 * Maps a softphone type to its getId value, not its ordinal; null stays null.
 */
package com.syratec.sat.rest.query.mappers;

import com.syratec.sat.SoftphoneType;

public class SoftphoneTypeMapper implements ValueMapper<SoftphoneType, Integer> {
    @Override
    public Integer map(SoftphoneType value) {
        return value == null ? null : value.getId();
    }
}
