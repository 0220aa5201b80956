package com.syratec.inf.cdr.interfaces;

import java.io.Serializable;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Tree node. A non-null map makes it an inner node, whose own value addAll and getAllItems ignore;
 * a null map makes it a leaf. Paths join keys with dots, so a key that contains a dot cannot be
 * reached by path.
 */
public class CallDataItem implements Serializable
{
	private ConcurrentHashMap<String, CallDataItem>	map = null;
	private String									value = null;

	//------------------------------------------------------------------------------
	// creates CallDataItem object with undefined value and empty item list
	//------------------------------------------------------------------------------
	public CallDataItem()
	{
	}

	//------------------------------------------------------------------------------
	// creates CallDataItem object for a named item; the name is not stored,
	// value stays undefined and item list empty
	//------------------------------------------------------------------------------
	public CallDataItem(String key)
	{
	}

	//------------------------------------------------------------------------------
	// creates a copy sharing value and item map of the given object
	//------------------------------------------------------------------------------
	public CallDataItem(CallDataItem v)
	{
		// Shares the map instance, so children added or removed through either object show up in
		// both. If the map is still null, each side later creates its own.
		value = v.value;
		map = v.map;
	}

	//------------------------------------------------------------------------------
	// add all named items from CallDataItem to CallDataItem
	//------------------------------------------------------------------------------
	public void addAll(CallDataItem v)
	{
		addAll("", v);
	}

	//------------------------------------------------------------------------------
	// add all named items to CallDataItem with added path
	//------------------------------------------------------------------------------
	public void addAll(String path, CallDataItem v)
	{
		HashSet<CallDataItem> v_history = new HashSet<>();
		
		addAll(path, v, v_history);
	}

	//------------------------------------------------------------------------------
	private void addAll(String path, CallDataItem v, HashSet<CallDataItem> v_history)
	{
		// A leaf passed at the top level gets an empty path, and setValue ignores empty paths, so
		// addAll with a leaf source copies nothing.
		if (v.map != null)
		{
			// The dot goes in only after a non-empty prefix: prefix "a" with key "b" gives "a.b",
			// and the root level gives plain "b".
			if (path.length() > 0) path += ".";

			// Inner nodes are never taken out of the history. A subtree reachable under two keys
			// is copied only under the first one iterated, and cycles terminate.
			v_history.add(v);

			for (Map.Entry<String, CallDataItem> e : v.map.entrySet())
				if (v_history.contains(e.getValue()) == false)
					addAll(path + e.getKey(), e.getValue(), v_history);
		}
		else
		{
            // leaf item - its value is copied to the same path in this object
			setValue(path, v.getValue());
		}
	}


    //------------------------------------------------------------------------------
    // gets all leaf values as a flat map keyed by dotted path - recurrent objects
    // are skipped
    //------------------------------------------------------------------------------
    public Map<String, String> getAllItems()
    {
        HashMap<String, String> map = new HashMap<>();
        HashSet<CallDataItem> v_history = new HashSet<>();

        // A root without a map counts as a leaf and yields a single entry under the empty key.
        addItemToMap(map, "", this, v_history);

        return map;
    }

    //------------------------------------------------------------------------------
    private void addItemToMap(Map<String, String> map, String path, CallDataItem v,
            HashSet<CallDataItem> v_history)
    {
        if (v.map != null)
        {
            if (path.length() > 0) path += ".";

            // Uses the same one-visit history as addAll, so a subtree shared by two keys appears
            // under only one of them.
            v_history.add(v);

            for (Map.Entry<String, CallDataItem> e : v.map.entrySet())
                if (v_history.contains(e.getValue()) == false)
                    addItemToMap(map, path + e.getKey(), e.getValue(), v_history);
        }
        else
        {
            // leaf item - its value is stored under its full path
            map.put(path, v.getValue());
        }
    }


	//------------------------------------------------------------------------------
	// gets current value of the object (root)
	//------------------------------------------------------------------------------
	public String getValue()
	{
		return value;
	}

	
	//------------------------------------------------------------------------------
	// sets new value of the object (root), returns previous value
	//------------------------------------------------------------------------------
	public String setValue(String v)
	{
		String oldValue = value;
		value = v;
		
		return oldValue;
	}

	
	//------------------------------------------------------------------------------
	// gets current value to particular path in object
	//------------------------------------------------------------------------------
	public String getValue(String path)
	{
		CallDataItem item = getItem(path);
		
		if (item == null)
			return null;
		else
			return item.getValue();
	}


	//------------------------------------------------------------------------------
	// sets new value to particular path in object (will create objects for path 
	// elements that not yet exist ; return value of previous object value to path
	//------------------------------------------------------------------------------
	public String setValue(String path, String v)
	{
		// A null or empty path gives a null item, so nothing is stored and null is returned.
		CallDataItem item = getItem(path, true);
		if (item != null)
			return item.setValue(v);
		else
			return null;
	}
	
    public CallDataItem getItem(String path)
    {
        return getItem(path, false);
    }

    public CallDataItem setItem(String path, CallDataItem item)
    {
        if (path == null || path.length() == 0)
            return null;

        // split drops trailing empty strings, so "a.b." walks "a","b", while "a..b" walks
        // "a","","b".
        String[] p = path.split("\\.");
        // Missing parents are created. For a one-element path the parent is this object. A null
        // item makes ConcurrentHashMap.put throw NullPointerException.
        CallDataItem parent = getItem(p, 0, p.length - 1, true);
        if (parent == null)
            return null;

        ConcurrentHashMap<String, CallDataItem> m = parent.getOrCreateMap();
        return m.put(p[p.length - 1], item);
    }

    public CallDataItem removeItem(String path)
    {
        if (path == null || path.length() == 0)
            return null;

        String[] p = path.split("\\.");
        // Missing parent nodes are created here even when nothing is removed.
        CallDataItem parent = getItem(p, 0, p.length - 1, true);
        if (parent == null)
            return null;

        if (parent.map == null)
            return null;

        return parent.map.remove(p[p.length - 1]);
    }

    //--------------------------------------------------------------------------
    // find particular item in root item structure (missing items are created
    // if requested, otherwise null is returned)
    //--------------------------------------------------------------------------
    private CallDataItem getItem(String path, boolean createIfNotFound)
    {
        if (path == null || path.length() == 0)
            return null;

        if (createIfNotFound == false && (map == null || map.size() == 0))
            return null;

        String[] p = path.split("\\.");
        return getItem(p, 0, p.length, createIfNotFound);
    }

    //------------------------------------------------------------------------------
    private ConcurrentHashMap<String, CallDataItem> getOrCreateMap()
    {
        if (map == null)
        {
            synchronized (this)
            {
                // Rechecked under the lock so two threads cannot each install a map and lose the
                // other's entries.
                if (map == null)
                    map = new ConcurrentHashMap<>();
            }
        }
        return map;
    }

	//------------------------------------------------------------------------------
	// walks path elements from pathStartIndex up to (excluding) pathEndIndex
    //------------------------------------------------------------------------------
	private CallDataItem getItem(String[] path, int pathStartIndex, int pathEndIndex, boolean createIfNotFound)
	{
		if (pathStartIndex == pathEndIndex)
			return this;

        if (map == null)
        {
            if (!createIfNotFound) return null;
            getOrCreateMap();
        }

        CallDataItem item = map.get(path[pathStartIndex]);
        if (item == null)
        {
            if (!createIfNotFound) return null;

            // Rechecked under the lock so concurrent creators of the same key end up with one
            // shared child.
            synchronized (this)
            {
                item = map.get(path[pathStartIndex]);
                if (item == null)
                {
                    // The constructor does not keep the key; the name lives only in the parent's
                    // map.
                    item = new CallDataItem(path[pathStartIndex]);
                    map.put(path[pathStartIndex], item);
                }
            }
        }

        pathStartIndex++;
		if (pathStartIndex == pathEndIndex)
			return item;
		else
			return item.getItem(path, pathStartIndex, pathEndIndex, createIfNotFound);
	}

	
	//------------------------------------------------------------------------------
	// tool for displaying item structure as an indented tree
	//------------------------------------------------------------------------------
	public String debugDump()
	{
		HashSet<CallDataItem> ignore = new HashSet<>();
		
		StringBuilder buf = new StringBuilder();
		buf.append("\n");
		
		debugDump(buf, 0, ignore);
		
		return buf.toString();
	}

	//------------------------------------------------------------------------------
	// identation method for debug dump
	//------------------------------------------------------------------------------
	private void ident(StringBuilder buf, int n)
	{
		for (int i = 0; i < n; i++) buf.append("  ");
	}

	//------------------------------------------------------------------------------
	// recurrent part of object structure debug dump
	//------------------------------------------------------------------------------
	private void debugDump(StringBuilder buf, int level, Set<CallDataItem> ignore)
	{
		// Only the current branch is tracked, since entries are removed on return. A cycle prints
		// *duplicate, but a subtree under two keys is printed twice. The root's own value is never
		// printed.
		if (ignore.contains(this))
		{
			ident(buf, level);
			buf.append("*duplicate\n");
			return;
		}
		
		ignore.add(this);
		
		if (map != null)
		{
			for (Map.Entry<String, CallDataItem> item : map.entrySet())
			{
				ident(buf, level);
				buf.append(item.getKey());	
				
				if (item.getValue().map == null)
				{
					buf.append("=");
					buf.append(item.getValue().value);	
					buf.append("\n");
				}
				else
				{
					buf.append("\n");
					item.getValue().debugDump(buf, level + 1, ignore);
				}
			}
		}
		
		ignore.remove(this);
	}

}
