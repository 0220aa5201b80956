/*
 * Table column whose rows hold an ID and whose cells show the name that an ObjectStorage returns
 * for that ID. Subclasses only define how to take the ID from a row object, and translate looks
 * that ID up on each call.
 */
package com.syratec.cc.ui.common;

import com.syratec.cc.objects.ObjectStorage;
import com.syratec.inf.interfaces.NamedIdObject;
import com.syratec.ui.tables.DefaultColumnDescription;

/**
 * Класс является поведением колонки в таблице, из ID отображающая его имя.
 *
 * @param <T>
 */
public abstract class DefaultId2NameColumn<T> extends DefaultColumnDescription<T, String> {
    private final ObjectStorage<? extends NamedIdObject<Long>> objectStorage;

    public DefaultId2NameColumn(String title, ObjectStorage<? extends NamedIdObject<Long>> storage) {
        super(title);
        this.objectStorage = storage;
    }

    @Override
    public String translate(T value) {
        Long id = getId(value);
        return objectStorage.getName(id);
    }

    protected abstract Long getId(T obj);
}
