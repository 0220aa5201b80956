/*
 * Keeps client-side copies of named objects, with one Storage per ObjectType held in an EnumMap. A
 * subclass calls a createStorage overload for each type it needs and keeps the returned
 * ObjectStorage. All three overloads end in the private one, which registers the storage so
 * getStorage and getStorages find it. Each Storage keys its objects by id, guards them and a
 * pending-update list with its own monitor, and notifies listeners outside that monitor with
 * UPDATE, REMOVE or CLEAR events. Update events can be held back with cacheUpdates or flush=false
 * and released together by flushUpdates.
 */
package com.syratec.cc.objects;

import com.syratec.cc.interfaces.RoledId;
import com.syratec.cc.utils.StringComparator;
import com.syratec.helper.Filter;
import com.syratec.inf.interfaces.NamedIdObject;
import com.syratec.inf.interfaces.NamedObjectComparator;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Client-side cache of named objects, one storage per object type. Subclasses create their
 * storages with createStorage and hand them out through typed getters.
 */
public class ObjectsCache
{
    /**
     * EnumMap keys give getStorages its order: the declaration order of ObjectType, not the order
     * storages were created in.
     */
    private final Map<ObjectType, Storage<?>> storages = new EnumMap<ObjectType, Storage<?>>(ObjectType.class);

    protected <T extends NamedIdObject<Long>> ObjectStorage<T> createStorage(ObjectType type)
    {
        // The default HashMap gives getValues and getIDs no defined order, and with no default
        // name getName returns null for unknown ids.
        return createStorage(type, null, new HashMap<Long, T>());
    }

    /**
     * @param defaultName name getName gives for a null or unknown id
     */
    protected <T extends NamedIdObject<Long>> ObjectStorage<T> createStorage(ObjectType type, String defaultName)
    {
        return createStorage(type, defaultName, new HashMap<Long, T>());
    }

    /**
     * @param map holds the objects by id; its iteration order is the order of getValues and getIDs
     */
    protected <T extends NamedIdObject<Long>> ObjectStorage<T> createStorage(ObjectType type, Map<Long, T> map)
    {
        return createStorage(type, null, map);
    }

    private <T extends NamedIdObject<Long>> ObjectStorage<T> createStorage(ObjectType type, String defaultName,
            Map<Long, T> map)
    {
        Storage<T> storage = new Storage<T>(type, defaultName, map);
        // A second storage for the same type replaces the first here; the first still works for
        // whoever holds it but is no longer found through getStorage.
        storages.put(type, storage);
        return storage;
    }

    /**
     * The storage of the given type, or null when this cache has none.
     */
    public ObjectStorage<?> getStorage(ObjectType type)
    {
        return storages.get(type);
    }

    public Collection<ObjectStorage<?>> getStorages()
    {
        // Returns a copy, so callers may keep or change the list without touching the registry.
        return new ArrayList<ObjectStorage<?>>(storages.values());
    }

    private static final class Storage<T extends NamedIdObject<Long>> implements ObjectStorage<T>
    {
        private final ObjectType type;
        private final String defaultName;
        private final Map<Long, T> map;
        /**
         * Holds either listeners or WeakReferences to them; copy-on-write lets fire walk a
         * snapshot while listeners are added or removed, even from inside a callback.
         */
        private final List<Object> listeners = new CopyOnWriteArrayList<Object>();
        /**
         * Objects already stored whose UPDATE event has not yet fired; an object updated twice
         * before a flush appears twice.
         */
        private final List<T> pending = new ArrayList<T>();
        /**
         * True from cacheUpdates until flushUpdates; while set, every update is deferred whatever
         * its flush argument.
         */
        private boolean caching;

        Storage(ObjectType type, String defaultName, Map<Long, T> map)
        {
            this.type = type;
            this.defaultName = defaultName;
            this.map = map;
        }

        public ObjectType getObjectType()
        {
            return type;
        }

        public synchronized T findById(Long id)
        {
            // A null id gets null without consulting the map.
            return id == null ? null : map.get(id);
        }

        public synchronized T findByName(String name)
        {
            // Linear scan; with duplicate names the first match in the map's iteration order wins,
            // and a null name matches an object whose name is null.
            for (T value : map.values())
            {
                if (value.getName() == null ? name == null : value.getName().equals(name))
                    return value;
            }
            return null;
        }

        public Long findIdByName(String name)
        {
            T value = findByName(name);
            return value == null ? null : value.getId();
        }

        public String getName(Long id)
        {
            // A stored object whose name is null also falls back to defaultName, because only a
            // non-null result is kept.
            String name = getExistingName(id);
            return name != null ? name : defaultName;
        }

        public String getExistingName(Long id)
        {
            T value = findById(id);
            return value == null ? null : value.getName();
        }

        public synchronized Collection<Long> getIDs()
        {
            // A copy taken under the lock, so callers can iterate it while other threads change
            // the storage.
            return new ArrayList<Long>(map.keySet());
        }

        public synchronized Collection<T> getValues()
        {
            return new ArrayList<T>(map.values());
        }

        public List<Long> getIDsSortedByName()
        {
            return getIDsSortedByTypeAndName(NamedObjectComparator.getInstance());
        }

        public List<Long> getIDsSortedByName(Collection<Long> ids)
        {
            // Sorts the given ids, not the stored ones, by what getName reports, so an unknown id
            // is placed by defaultName, or by null when there is none; the caller's collection is
            // copied, not changed.
            List<Long> result = new ArrayList<Long>(ids);
            Collections.sort(result, new Comparator<Long>()
            {
                public int compare(Long id1, Long id2)
                {
                    return StringComparator.comparator().compare(getName(id1), getName(id2));
                }
            });
            return result;
        }

        public List<Long> getIDsSortedByTypeAndName(Comparator<? super T> comparator)
        {
            // getValues takes a snapshot, so the sort runs without holding the storage lock.
            return sortedIds(getValues(), comparator);
        }

        public List<Long> selectIDsSortedByName(Filter<T> filter)
        {
            List<T> selected = new ArrayList<T>();
            for (T value : getValues())
            {
                // A null filter selects every object.
                if (filter == null || filter.verify(value))
                    selected.add(value);
            }
            return sortedIds(selected, NamedObjectComparator.getInstance());
        }

        private List<Long> sortedIds(Collection<T> values, Comparator<? super T> comparator)
        {
            List<T> sorted = new ArrayList<T>(values);
            Collections.sort(sorted, comparator);
            return new ArrayList<Long>(NamedIdObject.Util.getKeys(sorted));
        }

        public void addChangeListener(ObjectStorageChangeListener<? super T> listener)
        {
            listeners.add(listener);
        }

        public void addWeakListener(ObjectStorageChangeListener<? super T> listener)
        {
            // Only the WeakReference is kept, so the listener can be collected once nothing else
            // refers to it; fire then skips it.
            listeners.add(new WeakReference<Object>(listener));
        }

        public void removeWeakListener(ObjectStorageChangeListener<? super T> listener)
        {
            // Matches by identity and removes every weak entry for this listener, but not one
            // added through addChangeListener. Removing inside the loop is allowed because the
            // copy-on-write iterator walks a snapshot.
            for (Object held : listeners)
            {
                if (held instanceof WeakReference && ((WeakReference<?>) held).get() == listener)
                    listeners.remove(held);
            }
        }

        public void init(T value)
        {
            // Same path as update, so init fires an UPDATE event unless updates are being held
            // back.
            update(value);
        }

        public void init(Collection<T> values)
        {
            // A null collection is ignored here, unlike in update.
            if (values != null)
                update(values);
        }

        public void update(T value)
        {
            update(Collections.singleton(value));
        }

        public void update(Collection<T> values)
        {
            update(values, true);
        }

        /**
         * The objects are stored at once; the UPDATE event waits for flushUpdates when flush is
         * false or updates are being cached.
         */
        public void update(Collection<T> values, boolean flush)
        {
            List<T> toFire;
            synchronized (this)
            {
                // put replaces an earlier object with the same id, so only the latest version is
                // stored.
                for (T value : values)
                    map.put(value.getId(), value);
                // Both caching and flush=false store at once and defer the event; e.g. after
                // cacheUpdates, update(a) then update(b) fire nothing until flushUpdates fires one
                // UPDATE with [a, b].
                if (caching || !flush)
                {
                    pending.addAll(values);
                    return;
                }
                toFire = new ArrayList<T>(values);
            }
            // Fired after leaving the lock, so a listener that reads this storage, or another
            // thread using it, is not blocked by the callbacks.
            fire(ObjectStorageChangeEvent.Action.UPDATE, toFire, null);
        }

        public synchronized void cacheUpdates()
        {
            caching = true;
        }

        public void flushUpdates()
        {
            List<T> toFire;
            synchronized (this)
            {
                // Clearing caching and taking pending happen together under the lock, so an update
                // racing the flush either lands in this batch or fires on its own.
                caching = false;
                toFire = new ArrayList<T>(pending);
                pending.clear();
            }
            // No event when nothing was pending.
            if (!toFire.isEmpty())
                fire(ObjectStorageChangeEvent.Action.UPDATE, toFire, null);
        }

        public void remove(Long id, RoledId user)
        {
            remove(Collections.singleton(id), user);
        }

        public void remove(Collection<Long> ids, RoledId user)
        {
            List<T> removed = new ArrayList<T>();
            synchronized (this)
            {
                // Ids that are not stored are skipped; each removed object also loses its first
                // equal entry in pending.
                for (Long id : ids)
                {
                    T value = map.remove(id);
                    if (value != null)
                    {
                        removed.add(value);
                        pending.remove(value);
                    }
                }
            }
            // REMOVE carries the objects as they were stored and the given user; no event when
            // none of the ids was present.
            if (!removed.isEmpty())
                fire(ObjectStorageChangeEvent.Action.REMOVE, removed, user);
        }

        public void clear()
        {
            synchronized (this)
            {
                map.clear();
                pending.clear();
            }
            // CLEAR fires even when the storage was already empty, and pending updates are dropped
            // without any UPDATE event.
            fire(ObjectStorageChangeEvent.Action.CLEAR, Collections.<T>emptyList(), null);
        }

        @SuppressWarnings("unchecked")
        private void fire(ObjectStorageChangeEvent.Action action, Collection<T> values, RoledId user)
        {
            // One event object is shared by every listener for this change.
            ObjectStorageChangeEvent<T> event = ObjectStorageChangeEvent.create(this, action, values, user);
            for (Iterator<Object> i = listeners.iterator(); i.hasNext();)
            {
                Object held = i.next();
                if (held instanceof WeakReference)
                {
                    // A collected listener is skipped; its reference entry stays in the list.
                    held = ((WeakReference<?>) held).get();
                    if (held == null)
                        continue;
                }
                ((ObjectStorageChangeListener<T>) held).onObjectStorageChanged(event);
            }
        }
    }
}
