/*
 * A set whose elements drop out after a time to live set per element, backed by a
 * ConcurrentHashMap from each element to its absolute expiry time in milliseconds. Nothing removes
 * entries in the background; expired ones are purged lazily by size, toString and contains.
 * Iteration is unsupported, and the inherited one-argument add throws
 * UnsupportedOperationException, so elements enter only through add with a time to live.
 */
package com.syratec.util;

import java.util.AbstractSet;
import java.util.Date;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class ConcurrentExpireSet<E> extends AbstractSet<E>
{
    private static final String RCSID = "$Id: $";

    private ConcurrentHashMap<E, Long> entries = new ConcurrentHashMap<E, Long>();

    @Override
    public Iterator<E> iterator() {
        throw new UnsupportedOperationException();
    }

    @Override
    public int size() {
        clearExpired();
        return entries.size();
    }

    protected void clearExpired() {
        Iterator<Map.Entry<E, Long>> i = entries.entrySet().iterator();
        while (i.hasNext()) {
            Map.Entry<E, Long> e = i.next();
            // The two-argument remove deletes an entry only if its stored expiry is unchanged, so
            // an element re-added concurrently with a fresh expiry survives the purge.
            if (e.getValue() <= System.currentTimeMillis()) {
                entries.remove(e.getKey(), e.getValue());
            }
        }
    }

    /**
     * Add element to set of disappearing elements.
     * If there specified object again into set, expire is correspondent to new timeToLive
     * @param element the element to disappear
     * @param timeToLive time to live in milliseconds
     */
    public boolean add(E element, Long timeToLive) {
        // Example: adding at time 1000 with 5000 ms stores 6000, and contains reports false from
        // time 6000 on. A zero or negative time to live removes the element instead. Returns true
        // if the element was already stored, even if it had expired but was not yet purged. A null
        // time to live fails on unboxing.
        Long prev = null;
        if (timeToLive > 0) {
            prev = entries.put(element, System.currentTimeMillis() + timeToLive);
        } else {
            prev = entries.remove(element);
        }

        return prev != null;
    }

    @Override
    public boolean contains(Object o) {
        // An entry found expired is removed on the spot, again only if its expiry has not been
        // replaced in the meantime.
        Long eol = entries.get(o);
        if (eol == null) {
            return false;
        } else if (eol <= System.currentTimeMillis()) {
            entries.remove(o, eol);
            return false;
        } else {
            return true;
        }
    }

    @Override
    public boolean remove(Object o) {
        Long eol = entries.remove(o);
        return eol != null;
    }

    @Override
    public void clear() {
        entries.clear();
    }

    @Override public String toString() {
        clearExpired();
        StringBuilder res = new StringBuilder();
        Iterator<Map.Entry<E, Long>> i = entries.entrySet().iterator();
        while (i.hasNext()) {
            Map.Entry<E, Long> e = i.next();
            res.append(e.getKey()).append(", ").
                    append(new Date(e.getValue())).append("\n");
        }
        return res.toString();
    }
}
