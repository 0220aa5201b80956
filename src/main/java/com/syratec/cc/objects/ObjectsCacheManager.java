package com.syratec.cc.objects;

import com.syratec.cc.interfaces.RoledId;
import com.syratec.inf.interfaces.NamedIdObject;

import java.util.Collection;

/**
 * Applies the object changes the server announces to the storages of one cache, and switches all
 * of them between caching and flushing their change events.
 */
public class ObjectsCacheManager
{
    private final ObjectsCache cache;

    public ObjectsCacheManager(ObjectsCache cache)
    {
        this.cache = cache;
    }

    public ObjectsCache getCache()
    {
        return cache;
    }

    public void cacheUpdates()
    {
        for (ObjectStorage<?> storage : cache.getStorages())
            storage.cacheUpdates();
    }

    public void flushUpdates()
    {
        for (ObjectStorage<?> storage : cache.getStorages())
            storage.flushUpdates();
    }

    public void clear()
    {
        for (ObjectStorage<?> storage : cache.getStorages())
            storage.clear();
    }

    /**
     * Objects of a type the cache holds no storage for are ignored.
     */
    @SuppressWarnings({ "unchecked", "rawtypes" })
    public void objectUpdate(ObjectType type, Collection<?> values)
    {
        ObjectStorage storage = cache.getStorage(type);
        if (storage != null)
            storage.update((Collection<NamedIdObject<Long>>) values);
    }

    public void objectRemove(ObjectType type, Collection<Long> ids, RoledId user)
    {
        ObjectStorage<?> storage = cache.getStorage(type);
        if (storage != null)
            storage.remove(ids, user);
    }
}
