/*
 * Builds a ReflectionConverter from each element's runtime class, so list elements of different
 * classes are each mapped by their own field names. The reverse direction is refused.
 */
package com.syratec.sat.rest.domain;

import com.syratec.inf.interfaces.KnownException;
import com.syratec.sat.rest.converter.FieldConverter;
import com.syratec.sat.rest.converter.ReflectionConverter;

import java.util.ArrayList;
import java.util.List;

/**
 * Converts the per-NAS states of a migration, field by field. They are reported, never set.
 */
public class NasMigrationInfoRestItemConverter implements FieldConverter<List<NasMigrationInfoRestItem>, List<Object>> {
    @Override
    @SuppressWarnings({"unchecked", "rawtypes"})
    public List<NasMigrationInfoRestItem> toRest(List<Object> crudValue) {
        if (crudValue == null) {
            return null;
        }
        List<NasMigrationInfoRestItem> result = new ArrayList<>();
        for (Object info : crudValue) {
            // A new converter, with its field scan, is built for every element. A null element
            // would fail at getClass.
            result.add(new ReflectionConverter<Object, NasMigrationInfoRestItem>((Class) info.getClass(),
                    NasMigrationInfoRestItem.class).convertToRest(info));
        }
        return result;
    }

    @Override
    public List<Object> toCrud(List<NasMigrationInfoRestItem> restValue) throws KnownException {
        // Always refuses, whatever the input, so a request can never set these states.
        throw new KnownException("nasStatuses is read-only");
    }
}
