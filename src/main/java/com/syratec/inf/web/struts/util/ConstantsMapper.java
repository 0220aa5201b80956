/*
 * Turns the public static final fields of a class into a name-to-value map whose lookups fail
 * loudly on unknown names.
 */
package com.syratec.inf.web.struts.util;

import com.syratec.util.Logger;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.HashMap;
import java.util.Map;

/**
 *
 * Class that does mapping: [Java class -> Map[fieldName, fieldValue]]
 */
public class ConstantsMapper {

    private static final Logger LOG = new Logger(ConstantsMapper.class);

    public static Map<String, Object> create(Class<?> cls) {

        LOG.entering("create", new Object[]{cls});

        Map<String, Object> result = new StrictMap<String, Object>();
        // getFields returns only public fields, including inherited ones and constants from
        // implemented interfaces.
        for (Field field : cls.getFields()) {
            int modifier = field.getModifiers();
            if (!(Modifier.isStatic(modifier) && Modifier.isFinal(modifier))) {
                continue;
            }
            try {
                // A static field is read with a null target; if reading fails, the error is logged
                // and the field is left out rather than aborting the whole map.
                result.put(field.getName(), field.get(null));
            } catch (Exception e) {
                LOG.error("failure in setConstantsHolder(); field name: " + field.getName(), e);
            }
        }
        return result;
    }

    /**
     * get throws IllegalArgumentException for an absent key instead of returning null, so a
     * misspelled constant name surfaces at once.
     */
    private static class StrictMap<K, V> extends HashMap<K, V> {
        @Override
        public V get(Object key) {
            if (!containsKey(key)) {
                throw new IllegalArgumentException("map doesn't contain key [" + key + "]");
            }
            return super.get(key);
        }
    }
}
