package com.syratec.sat.rest.partition;

import com.syratec.inf.interfaces.KnownException;
import com.syratec.sat.rest.converter.FieldConverter;

/**
 * The entity version is text on the REST side and a number on the CRUD side.
 */
public class PartitionEntityVersionConverter implements FieldConverter<String, Long> {
    @Override
    public String toRest(Long crudValue) {
        return crudValue == null ? null : crudValue.toString();
    }

    @Override
    public Long toCrud(String restValue) throws KnownException {
        try {
            return restValue == null ? null : Long.valueOf(restValue);
        } catch (NumberFormatException e) {
            throw KnownException.createFmt(e, "entityVersion %s is not a version", restValue);
        }
    }
}
