/*
 * Instantiates the handler class reflectively through its declared no-argument constructor, so
 * every handler class passed in needs one.
 */
package com.syratec.sat.crud;

import com.syratec.inf.interfaces.IdObject;

/**
 * Creates a fresh CRUD handler component of the given class for each call.
 */
public class CRUDHandlerComponentFactory<I extends IdObject<K>, K> {

    private final Class<? extends CRUDHandler<I, K>> componentClass;

    public CRUDHandlerComponentFactory(Class<? extends CRUDHandler<I, K>> componentClass) {
        this.componentClass = componentClass;
    }

    public CRUDHandler<I, K> create() {
        try {
            // A missing or inaccessible constructor, an abstract class, or a constructor that
            // throws all end here as an unchecked IllegalStateException naming the class.
            return componentClass.getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot create " + componentClass.getName(), e);
        }
    }
}
