/*
 * Immutable notification that an ObjectStorage changed. It carries the action, the source storage,
 * the affected values and an optional user. All constructors delegate to the four-argument one,
 * which stores an unmodifiable view of the values and computes their ids once. Listeners receive
 * these events through ObjectStorageChangeListener.
 */
package com.syratec.cc.objects;

import com.syratec.cc.interfaces.RoledId;
import com.syratec.inf.interfaces.NamedIdObject;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;

public final class ObjectStorageChangeEvent<T extends NamedIdObject<Long>>
{

    public static enum Action
    {
        UPDATE, REMOVE, CLEAR;
    }

    /**
     * Builds the same event as the four-argument constructor, but lets the type argument be
     * inferred from the source.
     */
    public static <T extends NamedIdObject<Long>> ObjectStorageChangeEvent<T> create(ObjectStorage<T> source,
            Action action, Collection<T> values, RoledId user)
    {
        return new ObjectStorageChangeEvent<T>(source, action, values, user);
    }

    private final Action action;

    private final ObjectStorage<T> source;

    private Collection<T> values;
    
    private Collection<Long> ids;

    private final RoledId user;

    public ObjectStorageChangeEvent(ObjectStorage<T> source, Action action, T value)
    {
        this(source, action, value, null);
    }

    public ObjectStorageChangeEvent(ObjectStorage<T> source, Action action, T value, RoledId user)
    {
        // Wraps a single value in a one-element collection. The shorter overloads pass a null
        // user.
        this(source, action, Collections.singleton(value), user);
    }

    public ObjectStorageChangeEvent(ObjectStorage<T> source, Action action, Collection<T> values)
    {
        this(source, action, values, null);
    }

    public ObjectStorageChangeEvent(ObjectStorage<T> source, Action action, Collection<T> values, RoledId user)
    {
        this.source = source;
        this.action = action;
        
        // Must run after source and action are set only by convention: it fills both values and
        // ids together.
        setValues(values);
        this.user = user;
    }

    public Action getAction()
    {
        return action;
    }

    public ObjectStorage<T> getSource()
    {
        return source;
    }

    public RoledId getUser()
    {
        return user;
    }

    public Collection<T> getValues()
    {
        return values;
    }
    
    public Collection<Long> getIds()
    {
        return ids;
    }

    /**
     * Scans the values in order and returns the first whose id equals the given one, or null when
     * none match.
     */
    public T findById(Long id)
    {
        for (T t : values)
        {
            if (t.getId().equals(id))
            {
                return t;
            }
        }

        return null;
    }

    private void setValues(Collection<T> values)
    {
        // unmodifiableCollection is a read-only view, not a copy, so later changes by the caller
        // to the passed collection show through getValues. The id list, however, stays as computed
        // here.
        this.values =  Collections.unmodifiableCollection(values);
        this.ids =  Collections.unmodifiableCollection(extractIds(values));
    }

    /**
     * Keeps the iteration order of the values, so the ids line up with getValues position by
     * position.
     */
    private Collection<Long> extractIds(Collection<T> values)
    {
        Collection<Long> result = new ArrayList<Long>(values.size());
        for (T value : values)
        {
            result.add(value.getId());
        }
        
        return result;
    }


}
