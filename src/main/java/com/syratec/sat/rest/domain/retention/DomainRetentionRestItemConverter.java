/*
 * Adapts one ReflectionConverter to the RestItemConverter interface so DomainRetentionRestCRUD can
 * translate retention records in both directions. Reading returns a new REST item, while writing
 * fills an existing CRUD item.
 */
package com.syratec.sat.rest.domain.retention;

import com.syratec.inf.interfaces.KnownException;
import com.syratec.sat.domain.retention.DomainRetentionCRUDItem;
import com.syratec.sat.rest.RestItemConverter;
import com.syratec.sat.rest.converter.ReflectionConverter;

class DomainRetentionRestItemConverter implements
        RestItemConverter<DomainRetentionCRUDItem, DomainRetentionRestItem> {

    /**
     * Built once per converter instance, for the fixed pair of classes used in both directions.
     */
    private final ReflectionConverter<DomainRetentionCRUDItem, DomainRetentionRestItem> converter =
            new ReflectionConverter<>(DomainRetentionCRUDItem.class, DomainRetentionRestItem.class);

    @Override
    public DomainRetentionRestItem convertToRest(final DomainRetentionCRUDItem crudItem) {
        return converter.convertToRest(crudItem);
    }

    /**
     * Writes into the crudItem the caller passes in rather than returning one, and KnownException
     * passes through.
     */
    @Override
    public void convertFromRest(final DomainRetentionRestItem restItem,
                                final DomainRetentionCRUDItem crudItem) throws KnownException {
        converter.convertFromRest(restItem, crudItem);
    }
}
