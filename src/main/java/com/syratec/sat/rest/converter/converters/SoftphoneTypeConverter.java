package com.syratec.sat.rest.converter.converters;

import com.syratec.inf.interfaces.KnownException;
import com.syratec.sat.SoftphoneType;
import com.syratec.sat.rest.converter.FieldConverter;

/**
 * The softphone type on the REST side, its id on the CRUD side.
 */
public class SoftphoneTypeConverter implements FieldConverter<SoftphoneType, Integer> {
    @Override
    public SoftphoneType toRest(Integer crudValue) {
        return SoftphoneType.getById(crudValue);
    }

    @Override
    public Integer toCrud(SoftphoneType restValue) throws KnownException {
        return restValue == null ? null : restValue.getId();
    }
}
