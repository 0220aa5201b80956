package com.syratec.sat.rest.converter.converters;

import com.syratec.sat.rest.converter.FieldConverter;

import java.util.Date;

/**
 * A time in milliseconds since 1970 on the REST side, a Date on the CRUD side.
 */
public class DateConverter implements FieldConverter<Long, Date> {
    @Override
    public Long toRest(Date crudValue) {
        return crudValue == null ? null : crudValue.getTime();
    }

    @Override
    public Date toCrud(Long restValue) {
        return restValue == null ? null : new Date(restValue);
    }
}
