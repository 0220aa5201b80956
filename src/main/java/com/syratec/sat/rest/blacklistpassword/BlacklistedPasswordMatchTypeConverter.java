package com.syratec.sat.rest.blacklistpassword;

import com.syratec.sat.rest.converter.FieldConverter;

/**
 * The match type on the REST side, whether the pattern is a regular expression on the CRUD side.
 */
public class BlacklistedPasswordMatchTypeConverter implements FieldConverter<BlacklistedPasswordMatchType, Boolean> {
    @Override
    public BlacklistedPasswordMatchType toRest(Boolean crudValue) {
        return crudValue == null ? null
                : crudValue ? BlacklistedPasswordMatchType.REGEXP : BlacklistedPasswordMatchType.EXACT;
    }

    @Override
    public Boolean toCrud(BlacklistedPasswordMatchType restValue) {
        return restValue == null ? null : restValue == BlacklistedPasswordMatchType.REGEXP;
    }
}
