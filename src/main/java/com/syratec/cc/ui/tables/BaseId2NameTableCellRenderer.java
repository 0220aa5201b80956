/*
 * Renders a cell as a name looked up by id: a subclass pulls a Long id out of the row value with
 * getId, and doSetValue sets the label text to the name the storage returns for that id.
 */
package com.syratec.cc.ui.tables;

import com.syratec.cc.objects.ObjectStorage;
import com.syratec.inf.interfaces.NamedIdObject;
import com.syratec.ui.tables.BaseStringTableCellRenderer;

public abstract class BaseId2NameTableCellRenderer<T> extends BaseStringTableCellRenderer<T> {
    private final ObjectStorage<NamedIdObject<Long>> objectStorage;

    public BaseId2NameTableCellRenderer(ObjectStorage<NamedIdObject<Long>> objectStorage) {
        this.objectStorage = objectStorage;
    }

    @Override
    protected void doSetValue(T src) {
        final Long id = getId(src);
        // The name is set without any fallback, so an unknown id shows whatever getName returns
        // for it.
        String text = objectStorage.getName(id);
        setText(text);
    }

    protected abstract Long getId(T src);
}
