/*
 * Converts an ordered collection of criteria maps into a TreeMap keyed by position 0, 1, 2 and so
 * on. The keys follow the collection's iteration order.
 */
package com.syratec.cc.ui.common;

import java.util.Collection;
import java.util.Map;
import java.util.TreeMap;

public class CRMUtils {
    
    private CRMUtils() {
    }


    public static Map<Object, Map<String, String>> convertToServerCriteria(Collection<Map<String, String>> criteria) {
        Map<Object, Map<String, String>> serverCriteria = new TreeMap<>();
        int index = 0;
        for (Map<String, String> hash : criteria) {
            // Keys are Integers, so the TreeMap iterates the entries in the same order as the
            // input collection.
            serverCriteria.put(index++, hash);
        }
        
        return serverCriteria;
    }
    
}
