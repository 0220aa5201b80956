/*
 * Checked exception recording the id that was not found and, optionally, a serializable object
 * type and a cause. It sets no message.
 */
package com.syratec.inf.interfaces;

import java.io.Serializable;

public class IDNotFoundException extends Exception {
    private static final long serialVersionUID = 1L;
    
    private final Long id;
    private final Serializable objectType;
    
    public IDNotFoundException(Long id) {
        // The cast makes this call select the (Long, Serializable) constructor rather than (Long,
        // Throwable), so no cause is set.
        this(id, (Serializable)null);
    }
    
    public IDNotFoundException(Long id, Serializable objectType) {
        this.id = id;
        this.objectType = objectType;
    }

    public IDNotFoundException(Long id, Throwable cause) {
        this(id, null, cause);
    }
    
    public IDNotFoundException(Long id, Serializable objectType, Throwable cause) {
        super(cause);
        this.id = id;
        this.objectType = objectType;
    }

    public Long getId(){
        return id;
    }

    public Serializable getObjectType(){
        return objectType;
    }
}
