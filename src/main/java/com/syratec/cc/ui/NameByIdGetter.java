/*
 * Looks up an id's name in an ObjectStorage, so that storage can be used wherever a Getter from a
 * Long id to a String name is expected.
 */
package com.syratec.cc.ui;

import com.syratec.cc.objects.ObjectStorage;
import com.syratec.inf.interfaces.NamedIdObject;
import com.syratec.util.Getter;

public class NameByIdGetter<T extends NamedIdObject<Long>> implements Getter<Long, String> {
    private final ObjectStorage<? extends NamedIdObject<Long>> storage;


    public NameByIdGetter(final ObjectStorage<? extends NamedIdObject<Long>> storage) {
        this.storage = storage;
    }


    public String get(final Long id) {
        return storage.getName(id);
    }
}
