/*
 * Converts between an Integer REST value and a Long CRUD value.
 */
package com.syratec.sat.rest.converter.converters;

import com.syratec.sat.rest.converter.FieldConverter;

public class IntegerToLongConverter implements FieldConverter<Integer, Long> {
    @Override
    public Integer toRest(Long crudValue) {
        // intValue keeps only the low 32 bits, so 4294967297 becomes 1.
        return crudValue == null ? null : crudValue.intValue();
    }

    @Override
    public Long toCrud(Integer restValue) {
        return restValue == null ? null : restValue.longValue();
    }
}
