/*
 * Combines several Preferences nodes into one, reading each key from the first node that holds it
 * and writing only to the first node. The create factories return a single node unwrapped and wrap
 * two or more, and node() builds child combinations the same way, so navigation keeps the
 * layering. Clearing, flushing, syncing, removal and listener registration act on every node in
 * list order, while path, naming, key listing and export describe only the first. When no node
 * holds a key, a private node that answers every read with the caller's default takes its place.
 */
package com.syratec.cc.ui;

import com.syratec.util.Logger;

import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.prefs.BackingStoreException;
import java.util.prefs.NodeChangeListener;
import java.util.prefs.PreferenceChangeListener;
import java.util.prefs.Preferences;

public final class MultiPreferences extends Preferences {
    private static final Logger LOG = new Logger(MultiPreferences.class);
    /**
     * Shared fallback returned by getPreferences; it holds no data and throws on anything other
     * than a read.
     */
    private static final Preferences DEFAULT_PREFERENCES = new DefaultPreferences();

    /**
     * Ordered by priority: index 0 takes all writes and answers path and name queries, and later
     * nodes only supply values the earlier ones lack.
     */
    private final List<Preferences> preferences;

    public static Preferences create(final List<Preferences> preferences) {
        // An empty list is rejected, and a single node is returned as is, so callers cannot rely
        // on getting a MultiPreferences.
        if (preferences.size() == 0) throw new IllegalArgumentException("there are no preferences");
        if (preferences.size() == 1) return preferences.get(0);
        return new MultiPreferences(preferences);
    }

    public static Preferences create(final Preferences... preferences) {
        // For example, create(userNode, systemNode) reads a key from userNode when it is set
        // there, and otherwise from systemNode.
        return create(Arrays.asList(preferences));
    }

    /**
     * Dots become slashes under the user root, so "com.syratec.cc" gives the node
     * "com/syratec/cc"; the result is a plain node, not a combination.
     */
    public static Preferences userNodeForPackage(final String packageName) {
        return userNodeForPackageOrClass(packageName);
    }

    public static Preferences userNodeForClass(final String className) {
        return userNodeForPackageOrClass(className);
    }

    private MultiPreferences(final List<Preferences> preferences) {
        // Copied so later changes to the caller's list cannot add, drop or reorder layers.
        this.preferences = new ArrayList<Preferences>(preferences);
    }

    @Override
    public String absolutePath() {
        return getActualPreferences().absolutePath();
    }

    @Override
    public void addNodeChangeListener(final NodeChangeListener listener) {
        // Registered on every node, so the listener hears changes in any layer, not only the
        // writable one.
        for (final Preferences preference : preferences) {
            preference.addNodeChangeListener(listener);
        }
    }

    @Override
    public void addPreferenceChangeListener(final PreferenceChangeListener listener) {
        for (final Preferences preference : preferences) {
            preference.addPreferenceChangeListener(listener);
        }
    }

    @Override
    public String[] childrenNames() throws BackingStoreException {
        return getActualPreferences().childrenNames();
    }

    @Override
    public void clear() throws BackingStoreException {
        // Clears every layer; an exception from one ends the loop and leaves the later nodes as
        // they were.
        for (final Preferences preference : preferences) {
            preference.clear();
        }
    }

    @Override
    public void exportNode(final OutputStream stream) throws IOException, BackingStoreException {
        getActualPreferences().exportNode(stream);
    }

    @Override
    public void exportSubtree(final OutputStream stream) throws IOException, BackingStoreException {
        getActualPreferences().exportSubtree(stream);
    }

    @Override
    public void flush() throws BackingStoreException {
        for (final Preferences preference : preferences) {
            preference.flush();
        }
    }

    @Override
    public String get(final String key, final String def) {
        // Every typed getter uses this lookup: the node is chosen by whether it stores any value
        // for the key, then asked for the typed value. If the first node lacks "size" and the
        // second holds "12", getInt("size", 0) returns 12 from the second.
        return getPreferences(key).get(key, def);
    }

    @Override
    public boolean getBoolean(final String key, final boolean def) {
        return getPreferences(key).getBoolean(key, def);
    }

    @Override
    public byte[] getByteArray(final String key, final byte[] def) {
        return getPreferences(key).getByteArray(key, def);
    }

    @Override
    public double getDouble(final String key, final double def) {
        return getPreferences(key).getDouble(key, def);
    }

    @Override
    public float getFloat(final String key, final float def) {
        return getPreferences(key).getFloat(key, def);
    }

    @Override
    public int getInt(final String key, final int def) {
        return getPreferences(key).getInt(key, def);
    }

    @Override
    public long getLong(final String key, final long def) {
        return getPreferences(key).getLong(key, def);
    }

    @Override
    public boolean isUserNode() {
        return getActualPreferences().isUserNode();
    }

    @Override
    public String[] keys() throws BackingStoreException {
        // Lists only the first node's keys, so keys that get can still read from later layers are
        // left out.
        return getActualPreferences().keys();
    }

    @Override
    public String name() {
        return getActualPreferences().name();
    }

    @Override
    public Preferences node(final String pathName) {
        // The first node's child is always created, since writes go there.
        final List<Preferences> children = new ArrayList<Preferences>();
        children.add(preferences.get(0).node(pathName));
        // For an absolute path only the first node's child is used; for a relative path the other
        // layers add their child only if it already exists, so navigating creates no nodes in
        // them.
        if (!pathName.startsWith("/")) {
            for (int i = 1; i < preferences.size(); ++i) {
                try {
                    if (preferences.get(i).nodeExists(pathName)) {
                        children.add(preferences.get(i).node(pathName));
                    }
                } catch (final BackingStoreException e) {
                    // A layer whose backing store fails is logged and left out of the combination
                    // instead of failing the whole call.
                    LOG.error("can't get node for " + preferences.get(i).absolutePath(), e);
                }
            }
        }
        // When only the first node's child was collected, create returns that node itself.
        return create(children);
    }

    @Override
    public boolean nodeExists(final String pathName) throws BackingStoreException {
        // True as soon as any layer has the path, even if the first does not.
        for (int i = 0; i < preferences.size(); ++i) {
            if (preferences.get(i).nodeExists(pathName)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public Preferences parent() {
        // A combination of nodes has no single parent to return.
        throw new UnsupportedOperationException("can't get parent for MultiPreferences");
    }

    @Override
    public void put(final String key, final String value) {
        // Writes go only to the first node, so on the next read the new value shadows any value
        // for the key in later layers.
        getActualPreferences().put(key, value);
    }

    @Override
    public void putBoolean(final String key, final boolean value) {
        getActualPreferences().putBoolean(key, value);
    }

    @Override
    public void putByteArray(final String key, final byte[] value) {
        getActualPreferences().putByteArray(key, value);
    }

    @Override
    public void putDouble(final String key, final double value) {
        getActualPreferences().putDouble(key, value);
    }

    @Override
    public void putFloat(final String key, final float value) {
        getActualPreferences().putFloat(key, value);
    }

    @Override
    public void putInt(final String key, final int value) {
        getActualPreferences().putInt(key, value);
    }

    @Override
    public void putLong(final String key, final long value) {
        getActualPreferences().putLong(key, value);
    }

    @Override
    public void remove(final String key) {
        // Removes the key from every layer; removing it only from the first would let a later
        // layer's value show through.
        for (final Preferences preference : preferences) {
            preference.remove(key);
        }
    }

    @Override
    public void removeNode() throws BackingStoreException {
        for (final Preferences preference : preferences) {
            // Removes the node in each layer in turn; an exception from one leaves the later ones
            // in place.
            preference.removeNode();
        }
    }

    @Override
    public void removeNodeChangeListener(final NodeChangeListener listener) {
        for (final Preferences preference : preferences) {
            preference.removeNodeChangeListener(listener);
        }
    }

    @Override
    public void removePreferenceChangeListener(final PreferenceChangeListener listener) {
        for (final Preferences preference : preferences) {
            preference.removePreferenceChangeListener(listener);
        }
    }

    @Override
    public void sync() throws BackingStoreException {
        for (final Preferences preference : preferences) {
            preference.sync();
        }
    }

    @Override
    public String toString() {
        return getActualPreferences().toString();
    }

    private Preferences getPreferences(final String key) {
        // Each layer is probed with a null default, so a key counts as present only where a value
        // is stored; the first such layer in list order wins.
        for (final Preferences preferences : this.preferences) {
            if (preferences.get(key, null) != null) {
                return preferences;
            }
        }
        // No layer holds the key, so the caller's default comes back unchanged.
        return DEFAULT_PREFERENCES;
    }

    private Preferences getActualPreferences() {
        return preferences.get(0);
    }

    private static Preferences userNodeForPackageOrClass(final String pathName) {
        return userRoot().node(pathName.replace(".", "/"));
    }

    private static final class DefaultPreferences extends Preferences {
        @Override
        public String absolutePath() {
            throw new UnsupportedOperationException();
        }

        @Override
        public void addNodeChangeListener(final NodeChangeListener listener) {
            throw new UnsupportedOperationException();
        }

        @Override
        public void addPreferenceChangeListener(final PreferenceChangeListener listener) {
            throw new UnsupportedOperationException();
        }

        @Override
        public String[] childrenNames() {
            throw new UnsupportedOperationException();
        }

        @Override
        public void clear() throws BackingStoreException {
            throw new UnsupportedOperationException();
        }

        @Override
        public void exportNode(final OutputStream stream) {
            throw new UnsupportedOperationException();
        }

        @Override
        public void exportSubtree(final OutputStream stream) {
            throw new UnsupportedOperationException();
        }

        @Override
        public void flush() {
            throw new UnsupportedOperationException();
        }

        @Override
        public String get(final String key, final String def) {
            return def;
        }

        @Override
        public boolean getBoolean(final String key, final boolean def) {
            return def;
        }

        @Override
        public byte[] getByteArray(final String key, final byte[] def) {
            return def;
        }

        @Override
        public double getDouble(final String key, final double def) {
            return def;
        }

        @Override
        public float getFloat(final String key, final float def) {
            return def;
        }

        @Override
        public int getInt(final String key, final int def) {
            return def;
        }

        @Override
        public long getLong(final String key, final long def) {
            return def;
        }

        @Override
        public boolean isUserNode() {
            throw new UnsupportedOperationException();
        }

        @Override
        public String[] keys() {
            throw new UnsupportedOperationException();
        }

        @Override
        public String name() {
            throw new UnsupportedOperationException();
        }

        @Override
        public Preferences node(final String pathName) {
            throw new UnsupportedOperationException();
        }

        @Override
        public boolean nodeExists(final String pathName) throws BackingStoreException {
            throw new UnsupportedOperationException();
        }

        @Override
        public Preferences parent() {
            throw new UnsupportedOperationException();
        }

        @Override
        public void put(final String key, final String value) {
            throw new UnsupportedOperationException();
        }

        @Override
        public void putBoolean(final String key, final boolean value) {
            throw new UnsupportedOperationException();
        }

        @Override
        public void putByteArray(final String key, final byte[] value) {
            throw new UnsupportedOperationException();
        }

        @Override
        public void putDouble(final String key, final double value) {
            throw new UnsupportedOperationException();
        }

        @Override
        public void putFloat(final String key, final float value) {
            throw new UnsupportedOperationException();
        }

        @Override
        public void putInt(final String key, final int value) {
            throw new UnsupportedOperationException();
        }

        @Override
        public void putLong(final String key, final long value) {
            throw new UnsupportedOperationException();
        }

        @Override
        public void remove(final String key) {
            throw new UnsupportedOperationException();
        }

        @Override
        public void removeNode() throws BackingStoreException {
            throw new UnsupportedOperationException();
        }

        @Override
        public void removeNodeChangeListener(final NodeChangeListener listener) {
            throw new UnsupportedOperationException();
        }

        @Override
        public void removePreferenceChangeListener(final PreferenceChangeListener listener) {
            throw new UnsupportedOperationException();
        }

        @Override
        public void sync() throws BackingStoreException {
            throw new UnsupportedOperationException();
        }

        @Override
        public String toString() {
            // Uses only the class name and hash code, so printing this object does not hit the
            // throwing methods.
            return getClass().getName() + "@" + hashCode();
        }
    }
}
