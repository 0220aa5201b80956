/*
 * Maps a NAS type to its enum ordinal for queries; null stays null.
 */
package com.syratec.sat.rest.nas;

import com.syratec.storage.NasType;
import com.syratec.sat.rest.query.mappers.ValueMapper;

public class NASTypeMapper implements ValueMapper<NasType, Integer> {
    @Override
    public Integer map(NasType value) {
        return value == null ? null : value.ordinal();
    }
}
