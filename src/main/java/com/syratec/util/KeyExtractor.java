package com.syratec.util;

/**
 * Implementors of this interface provide logic
 * for extracting some key with specified type from objects
 * of specified type. <BR>
 * - This key then may be used by an index of the objects.<BR>
 * - NOTE: Before updating key of object indexed by index,
 * 	object must be removed from index.
 * Otherwise, the index will be broken.
 *
 *
 * @param <V> type of objects from which key may be taken
 * @param <K> type of key taken from objects of type V
 *
 */
public interface KeyExtractor<V, K> {
    /**
     * Interface fields are implicitly public static final, so every implementor inherits this
     * RCSID unless it declares its own.
     */
    String RCSID = "$Id$";

    /**
     * Retrieves the key from any object
     * of type V
     * - NOTE: Before updating key of object indexed by index,
     * 	object must be removed from index.
     * Otherwise, the index will be broken.
     * 
     * @param object object to retrieve key of type K from
     * 
     * @return key of type K taken from object
     */
    K getKey(V object);

}
