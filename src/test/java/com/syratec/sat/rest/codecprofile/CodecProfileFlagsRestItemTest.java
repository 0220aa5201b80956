/*
 * Reads each field annotated with EjbMapping by reflection, so a flag decoded from one bit but
 * searched on another is caught.
 */
package com.syratec.sat.rest.codecprofile;

import static org.junit.jupiter.api.Assertions.*;

import com.syratec.sat.rest.query.mappers.EjbMapping;

import java.lang.reflect.Field;

import org.junit.jupiter.api.Test;

class CodecProfileFlagsRestItemTest {

    @Test
    void eachFlagIsSearchedOnTheBitItIsDecodedFrom() throws Exception {
        for (Field field : CodecProfileFlagsRestItem.class.getDeclaredFields()) {
            EjbMapping mapping = field.getAnnotation(EjbMapping.class);
            if (mapping != null) {
                field.setAccessible(true);
                // For flagIndex 3 the item is built from 1L << 3 = 8, and the field must then read
                // true.
                assertEquals(true, field.get(new CodecProfileFlagsRestItem(1L << mapping.flagIndex())), field.getName());
            }
        }
    }
}
