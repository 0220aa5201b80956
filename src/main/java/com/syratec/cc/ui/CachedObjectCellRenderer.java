/*
 * Cell renderer for NamedIdObject<Long> values whose display text is the name the ObjectStorage
 * holds for the value's id, not the value's own name. The icon is handed to the parent renderer.
 */
package com.syratec.cc.ui;

import com.syratec.cc.objects.ObjectStorage;
import com.syratec.inf.interfaces.NamedIdObject;

import javax.swing.Icon;

public class CachedObjectCellRenderer<T extends NamedIdObject<Long>> extends NamedObjectCellRenderer {

    private final ObjectStorage<? extends NamedIdObject<Long>> storage;

    /**
     * Factory form of the constructor, so the element type T can be inferred at the call site.
     */
    public static <T extends NamedIdObject<Long>> CachedObjectCellRenderer<T> create(Icon icon,
        ObjectStorage<? extends NamedIdObject<Long>> storage) {
        return new CachedObjectCellRenderer<T>(icon, storage);
    }

    public CachedObjectCellRenderer(Icon icon, ObjectStorage<? extends NamedIdObject<Long>> storage) {
        super(icon);
        this.storage = storage;
    }

    /**
     * The cell value is cast without a check, so a value that is not a NamedIdObject fails with
     * ClassCastException.
     */
    protected String getObjectText(Object obj) {
        return storage.getName(((NamedIdObject<Long>) obj).getId());
    }
    
}
