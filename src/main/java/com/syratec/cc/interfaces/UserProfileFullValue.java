/*
 * Serializable value for a whole user profile: a fixed id and name, plus its recording features
 * and its assigned users. Both collections are created empty here, and the getters hand out the
 * live objects, so callers fill and change them in place.
 */
package com.syratec.cc.interfaces;

import com.syratec.inf.interfaces.NamedIdObject;
import com.syratec.inf.interfaces.UserKeyValue;
import com.syratec.nice.NiceFeature;
import com.syratec.util.DiffCollection;

import java.util.EnumSet;
import java.util.Set;

/**
 * A user profile with the users assigned to it and the recording features it gives them.
 */
public class UserProfileFullValue implements NamedIdObject<Long>
{
    private static final long serialVersionUID = 1L;

    private final Long id;
    private final String name;
    /**
     * EnumSet keeps features in NiceFeature declaration order and rejects a null element.
     */
    private final Set<NiceFeature> niceFeatures = EnumSet.noneOf(NiceFeature.class);
    private final DiffCollection<UserKeyValue> users = new DiffCollection<UserKeyValue>();

    public UserProfileFullValue(Long id, String name)
    {
        this.id = id;
        this.name = name;
    }

    public Long getId()
    {
        return id;
    }

    public String getName()
    {
        return name;
    }

    public Set<NiceFeature> getNiceFeatures()
    {
        return niceFeatures;
    }

    public DiffCollection<UserKeyValue> getUsers()
    {
        return users;
    }
}
