package com.syratec.cc.interfaces.agent;

import com.syratec.inf.interfaces.NamedIdObject;

import java.util.Arrays;

import lombok.Data;

@Data
public final class AgentUserGroupValue implements NamedIdObject<Long> {
    /** Unique identifier. */
    private final long id;

    /** User group name. */
    private final String name;

    /** Agent group MotD. */
    private final String motD;

    /** Users, can be null. */
    private final long[] users;

    /** Prompts, can be null. */
    private final long[] prompts;

    /** Constructor. */
    public AgentUserGroupValue(long id, String name, String motD, long flags, long[] users, long[] prompts) {
        this.id = id;
        this.name = name;
        this.motD = motD;
        this.users = users;
        this.prompts = prompts;

        if (this.users != null) {
            // Sorts the caller's array in place because no copy is made. The caller sees the
            // reordered array.
            Arrays.sort(this.users);
        }

        if (this.prompts != null) {
            Arrays.sort(this.prompts);
        }

    }

    @Override
    public Long getId() {
        return this.id;
    }

    @Override
    public String getName() {
        return this.name;
    }

    /**
     * Returns true if the group has a user with an id equal to the specified param.
     *
     * @param agentId the user id to look for
     * @return true if the user belongs to the group
     */
    public boolean hasUser(long agentId) {
        // A null user array means the group has no members.
        if (this.users == null) {
            return false;
        }
        for (long userId : this.users) {
            if (agentId == userId) {
                return true;
            }
        }

        return false;
    }

}
