/*
 * Deep toString variant that narrows which fields are printed. A field is shown only if the base
 * helper allows it and it is either an array, Collection or Map, or its lower-cased name passes a
 * key-or-name filter.
 */
package com.syratec.util;

import java.lang.reflect.Field;
import java.util.Collection;
import java.util.Map;
import java.util.Set;

import org.apache.log4j.Logger;

public class XDocletGeneratedValueDeepToStringHelper extends DeepToStringHelper {

    private static final Logger LOG = Logger
            .getLogger(XDocletGeneratedValueDeepToStringHelper.class);

    private static boolean isCollection(Object fieldValue) {
        return fieldValue.getClass().isArray() || fieldValue instanceof Collection
                || fieldValue instanceof Map;
    }

    /**
     * Name is expected in lower case. Matching is by substring, so "valid" or "offset" passes
     * through "id" or "fk", while "hasbeenset" always wins and excludes the field.
     */
    private static boolean isPrintableFieldName(String name) {
        if (name.contains("hasbeenset")) {
            return false;
        }
        return name.contains("fk") || name.contains("id") || name.equals("pk") || name.equals("name");
    }

    @Override
    protected boolean isPrintableValue(Field field, Object fieldValue) {
        return super.isPrintableValue(field, fieldValue)
                && (isCollection(fieldValue) || isPrintableFieldName(field.getName().toLowerCase()));
    }

    XDocletGeneratedValueDeepToStringHelper(Set<SuppressOption> set) {
        super(set);
    }

    public static String suppressedDeepToString(Object obj) {
        XDocletGeneratedValueDeepToStringHelper result;
        result = new XDocletGeneratedValueDeepToStringHelper(DeepToStringHelper.SUPPRESS_ALL);
        // Hitting the length limit is not an error here; toString still returns whatever the
        // helper holds at that point.
        try {
            result.append(null, obj);
        } catch (MaxLengthOfGeneratedStringException e) {
            // ignore
        }

        return result.toString();
    }

    public static Logger getLogger() {
        return LOG;
    }
}
