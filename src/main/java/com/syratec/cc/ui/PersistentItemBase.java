/*
 * Stores a value and a tree of child items in java.util.prefs. Each item owns a node named from a
 * class and an optional name, and its children load and save inside that node. load calls doInit
 * when the node is missing; otherwise doLoad runs before the children load, while save writes the
 * children first and then calls doSave. Subclasses override the three hooks, and add and remove
 * keep the child list free of duplicates under a lock.
 */
package com.syratec.cc.ui;

import com.syratec.util.Logger;

import java.util.ArrayList;
import java.util.List;
import java.util.prefs.BackingStoreException;
import java.util.prefs.Preferences;

import org.apache.commons.lang.StringUtils;

public class PersistentItemBase<T> implements IPersistentItem<T>
{
	private static final Logger LOG = new Logger(PersistentItemBase.class);

	public PersistentItemBase(T t)
	{
		this(t, null);
	}

	// node name either t.getClass().getSimpleName() or t.getClass().getSimpleName() + "/" + name where
	// name can be not null
	@SuppressWarnings("unchecked")
	public PersistentItemBase(T t, String name)
	{
		// Takes the runtime class of t, so t must not be null here.
		this(t, (Class<? extends T>) t.getClass(), name);
	}

	public PersistentItemBase(T t, Class<? extends T> cls, String name)
	{
		super();
		LOG.entering("PersistentItemBase", t, cls, name);
		this.t = t;
		this.cls = cls;
		this.name = name;
	}

	public T getValue()
	{
		return t;
	}

	public void setValue(T t)
	{
		this.t = t;
	}

	public java.util.prefs.Preferences getPreferences(java.util.prefs.Preferences prefs)
	{
		return prefs.node(getNodeName());
	}

	protected void doInit(T t)
	{
	}

	protected void doLoad(T t, java.util.prefs.Preferences prefs)
	{
	}

	protected void doSave(T t, java.util.prefs.Preferences prefs)
	{
	}

	private boolean nodeExists(java.util.prefs.Preferences prefs)
	{
		boolean result = false;
		try {
			// A BackingStoreException counts as a missing node, so load then falls back to doInit.
			result = prefs.nodeExists(getNodeName());
		}
		catch (BackingStoreException e) {
			result = false;
		}
		return result;
	}

	private String getClassSimpleName()
	{
		return cls.getSimpleName();
	}

	/**
	 * Class Foo with name "bar" gives "Foo/bar"; an empty simple name, as with anonymous classes,
	 * uses the name alone, and if both are empty it logs an error and returns an empty string. The
	 * result is cut to 80 characters.
	 */
	private String getNodeName()
	{
		String node = getClassSimpleName();
		if ((node == null) || (node.equals(""))) {
			if ((name != null) && (!name.equals(""))) {
				node = name;
			}
			else {
				LOG.error("Empty node name in persistent storage");
			}
		}
		else if ((name != null) && (!name.equals(""))) {
			node = node + '/' + name;
		}

		return org.apache.commons.lang.StringUtils.left(node, 80);
	}

	public void load(java.util.prefs.Preferences prefs)
	{
		if (!nodeExists(prefs)) {
			doInit(t);
		}
		else {
			java.util.prefs.Preferences itemPrefs = getPreferences(prefs);

			doLoad(t, itemPrefs);

			IPersistentItem[] array;
			// The children are copied under the lock and loaded outside it, so the lock is not
			// held while preferences are read.
			synchronized (items) {
				array = items.toArray(new IPersistentItem[items.size()]);
			}

			loadItems(prefs, array);
		}
	}

	/**
	 * Loads the given items into this item's own node, not into prefs itself.
	 */
	public void loadItems(java.util.prefs.Preferences prefs, IPersistentItem... items)
	{
		java.util.prefs.Preferences itemPrefs = getPreferences(prefs);
		for (IPersistentItem item : items) {
			item.load(itemPrefs);
		}
	}

	public void save(java.util.prefs.Preferences prefs)
	{
		IPersistentItem[] array;
		synchronized (items) {
			array = items.toArray(new IPersistentItem[items.size()]);
		}

		java.util.prefs.Preferences itemPrefs = getPreferences(prefs);
		for (IPersistentItem item : array) {
			item.save(itemPrefs);
		}

		doSave(t, itemPrefs);
	}

	public void add(IPersistentItem... children)
	{
		synchronized (items) {
			for (IPersistentItem item : children) {
				// Items already present by equals are skipped, so adding one twice keeps a single
				// entry.
				if (!items.contains(item)) {
					items.add(item);
				}
			}
		}
	}

	public void remove(IPersistentItem item)
	{
		synchronized (items) {
			if (items.contains(item)) {
				items.remove(item);
			}
		}
	}

	private final List<IPersistentItem> items = new ArrayList<>();
	private final String name;
	private final Class<? extends T> cls;
	private T t;
}
