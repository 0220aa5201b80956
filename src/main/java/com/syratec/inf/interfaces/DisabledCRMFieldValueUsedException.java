/*
 * Exception that lists disabled values grouped by contact field name, and builds its message from
 * that same map.
 */
package com.syratec.inf.interfaces;

import java.util.Map;
import java.util.Set;

public class DisabledCRMFieldValueUsedException extends InfException {
    private final Map<String, Set<String>> disabledValuesMap;

    public DisabledCRMFieldValueUsedException(Map<String, Set<String>> disabledValuesMap) {
        super(buildMessage(disabledValuesMap));
        this.disabledValuesMap = disabledValuesMap;
    }

    public Map<String, Set<String>> getDisabledValuesMap() {
        return disabledValuesMap;
    }

    /**
     * Each value adds a part such as "Closed" (status), followed by a comma and a space; the parts
     * follow the map's iteration order.
     */
    private static String buildMessage(Map<String, Set<String>> disabledValuesMap) {
        StringBuilder sb = new StringBuilder("Disabled contact field value(s) is used: ");
        for (Map.Entry<String, Set<String>> entry : disabledValuesMap.entrySet()) {
            String fieldName = entry.getKey();
            for (String value : entry.getValue()) {
                sb.append('"').append(value).append("\" (").append(fieldName).append("), ");
            }
        }
        // Removes the final comma and leaves the trailing space.
        sb.delete(sb.length() - 2, sb.length() - 1);
        return sb.toString();
    }
}
