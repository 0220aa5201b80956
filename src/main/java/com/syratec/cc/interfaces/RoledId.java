package com.syratec.cc.interfaces;

import java.io.Serializable;

/**
 * A user id together with the role the user is logged in under. The string form "userId@role"
 * is what the chat messages carry in their "from" and "to" properties (see
 * com.syratec.cc.jms.TopicSelectorFactory and UserTopic.createSelectorId); fromString reads it
 * back. A bare user id without "@" gives a RoledId with a null role.
 */
public class RoledId implements Serializable
{
    private static final long serialVersionUID = 1L;

    public static final char SEPARATOR = '@';

    private final long userId;

    private final String role;

    public RoledId(long userId, String role)
    {
        this.userId = userId;
        this.role = role;
    }

    public long getUserId()
    {
        return userId;
    }

    public String getRole()
    {
        return role;
    }

    /**
     * Parses the form written by toString. A null string gives null.
     */
    public static RoledId fromString(String str)
    {
        if (str == null)
            return null;
        int pos = str.lastIndexOf(SEPARATOR);
        if (pos < 0)
            return new RoledId(Long.parseLong(str.trim()), null);
        return new RoledId(Long.parseLong(str.substring(0, pos).trim()), str.substring(pos + 1));
    }

    @Override
    public boolean equals(Object o)
    {
        if (this == o)
            return true;
        if (!(o instanceof RoledId))
            return false;
        RoledId other = (RoledId) o;
        return userId == other.userId && (role == null ? other.role == null : role.equals(other.role));
    }

    @Override
    public int hashCode()
    {
        return 31 * (int) (userId ^ (userId >>> 32)) + (role == null ? 0 : role.hashCode());
    }

    @Override
    public String toString()
    {
        return role == null ? String.valueOf(userId) : userId + String.valueOf(SEPARATOR) + role;
    }
}
