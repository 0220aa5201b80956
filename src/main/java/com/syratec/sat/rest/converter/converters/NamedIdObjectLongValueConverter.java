package com.syratec.sat.rest.converter.converters;

import com.syratec.inf.interfaces.NamedIdObject;
import com.syratec.sat.rest.converter.FieldConverter;

/**
 * The id on the REST side, the named object on the CRUD side. An object made from an id alone has
 * no name.
 */
public class NamedIdObjectLongValueConverter implements FieldConverter<Long, NamedIdObject<Long>> {
    @Override
    public Long toRest(NamedIdObject<Long> crudValue) {
        return crudValue == null ? null : crudValue.getId();
    }

    @Override
    public NamedIdObject<Long> toCrud(Long restValue) {
        return restValue == null ? null : NamedIdObject.Factory.create(restValue, null);
    }
}
