/*
 * Serializable, mutable user record implementing NamedIdObject. The flag array and the collections
 * start empty but not null. Setters replace them wholesale without copying, so callers share the
 * very objects they pass in or read out.
 */
package com.syratec.inf.interfaces;

import com.syratec.nice.NiceFeature;

import java.util.ArrayList;
import java.util.Collection;
import java.util.EnumSet;
import java.util.Set;

/**
 * A user of a domain: name, flags, roles, profile, and the NICE recording settings.
 */
public class UserValue implements NamedIdObject<Long> {
    private static final long serialVersionUID = 1L;

    private Long id;
    private String name;
    /** Flag bits of the user; index 15 is "active". */
    private boolean[] flags = new boolean[64];
    /**
     * Starts as an empty ArrayList. The getter returns this same list, so adding to it changes the
     * user.
     */
    private Collection<RoleValue> rolesList = new ArrayList<RoleValue>();
    private UserKeyValue userProfileKey;
    /**
     * EnumSet.noneOf gives an empty, modifiable set of NICE features. setNiceFeatures can replace
     * it with any Set, including null.
     */
    private Set<NiceFeature> niceFeatures = EnumSet.noneOf(NiceFeature.class);
    private String osLogin;

    public UserValue() {
    }

    public UserValue(Long id, String name) {
        this.id = id;
        this.name = name;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean[] getFlags() {
        return flags;
    }

    public void setFlags(boolean[] flags) {
        // Stores the caller's array itself without checking its length, so an array shorter than
        // 64 is accepted as is.
        this.flags = flags;
    }

    public Collection<RoleValue> getRolesList() {
        return rolesList;
    }

    public void setRolesList(Collection<RoleValue> rolesList) {
        this.rolesList = rolesList;
    }

    /** Key of the user's profile, or null when the user has none. */
    public UserKeyValue getUserProfileKey() {
        return userProfileKey;
    }

    public void setUserProfileKey(UserKeyValue userProfileKey) {
        this.userProfileKey = userProfileKey;
    }

    public Set<NiceFeature> getNiceFeatures() {
        return niceFeatures;
    }

    public void setNiceFeatures(Set<NiceFeature> niceFeatures) {
        this.niceFeatures = niceFeatures;
    }

    public String getOsLogin() {
        return osLogin;
    }

    public void setOsLogin(String osLogin) {
        this.osLogin = osLogin;
    }

    @Override
    public String toString() {
        // Shows only the id and name, leaving out flags, roles and the other settings.
        return "UserValue(id=" + id + ", name=" + name + ")";
    }
}
