/*
 * Immutable value telling where a user's time zone comes from. DEFAULT and SYSTEM carry no zone ID
 * and are shared single instances. CUSTOM holds a caller-given ID and is created fresh each time.
 * Instances are made only through the static factories.
 */
package com.syratec.inf.interfaces;

import java.io.Serializable;

public class UserTimeZone implements Serializable
{
    public enum UserTimeZoneSource
    {
        DEFAULT,
        SYSTEM,
        CUSTOM
    }

    private static final UserTimeZone DEFAULT_INST = new UserTimeZone(UserTimeZoneSource.DEFAULT, (String)null);
    private static final UserTimeZone SYSTEM_INST = new UserTimeZone(UserTimeZoneSource.SYSTEM, (String)null);
    private final UserTimeZoneSource userTZSource;
    private final String userTZID;

    public static UserTimeZone createDefaultTimeZone()
    {
        return DEFAULT_INST;
    }

    public static UserTimeZone createSystemTimeZone()
    {
        return SYSTEM_INST;
    }

    public static UserTimeZone createCustomTimeZone(String id)
    {
        // No check is made on the ID, so null or unknown zone IDs are stored as given.
        return new UserTimeZone(UserTimeZoneSource.CUSTOM, id);
    }

    private UserTimeZone(UserTimeZoneSource source, String zoneID)
    {
        userTZSource = source;
        userTZID = zoneID;
    }

    public UserTimeZoneSource getUserTZSource()
    {
        return userTZSource;
    }

    public String getUserTZID()
    {
        return userTZID;
    }

    @Override
    public String toString()
    {
        // The conditional's type is Object, so append(Object) is used. A CUSTOM instance with a
        // null ID prints "null", and the other sources print their enum name.
        return new StringBuilder().append(userTZSource == UserTimeZoneSource.CUSTOM ? userTZID: userTZSource).toString();
    }

    @Override
    public boolean equals(Object o)
    {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        UserTimeZone that = (UserTimeZone) o;

        // IDs are compared null-safely, so the two shared instances differ only by source. Two
        // CUSTOM instances with the same ID are equal even though they are separate objects.
        if (userTZID != null ? !userTZID.equals(that.userTZID) : that.userTZID != null) return false;
        if (userTZSource != that.userTZSource) return false;

        return true;
    }

    @Override
    public int hashCode()
    {
        // Combines the same two fields as equals, with null counted as 0, so equal instances
        // always hash alike.
        int result = userTZSource != null ? userTZSource.hashCode() : 0;
        result = 31 * result + (userTZID != null ? userTZID.hashCode() : 0);
        return result;
    }

}
