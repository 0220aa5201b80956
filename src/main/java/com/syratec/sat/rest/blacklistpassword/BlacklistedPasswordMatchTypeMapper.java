/*
 * Maps a match type to its ordinal, EXACT to 0 and REGEXP to 1, and keeps null as null.
 */
package com.syratec.sat.rest.blacklistpassword;

import com.syratec.sat.rest.query.mappers.ValueMapper;

public class BlacklistedPasswordMatchTypeMapper implements ValueMapper<BlacklistedPasswordMatchType, Integer> {
    @Override
    public Integer map(BlacklistedPasswordMatchType value) {
        return value == null ? null : value.ordinal();
    }
}
