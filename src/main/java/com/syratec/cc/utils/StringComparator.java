package com.syratec.cc.utils;

import java.util.Comparator;

/**
 * Orders strings for display: ignoring case first, then by exact value so that the order is total.
 * A null string sorts before any other.
 */
public final class StringComparator implements Comparator<String>
{
    private static final StringComparator INSTANCE = new StringComparator();

    private StringComparator()
    {
    }

    public static Comparator<String> comparator()
    {
        return INSTANCE;
    }

    @Override
    public int compare(String s1, String s2)
    {
        if (s1 == null || s2 == null)
        {
            return s1 == null ? (s2 == null ? 0 : -1) : 1;
        }
        int result = s1.compareToIgnoreCase(s2);
        return result != 0 ? result : s1.compareTo(s2);
    }
}
