package com.syratec.util;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

/**
 * Class implements lookup graph and tracks dependencies between them.
 * @param <T> objects type
 */
public class DependencyResolver<T> {

    /**
     * vertix types for recursive processing
     *
     */
    private enum NodeType {
        WHITE,
        GRAY,
        BLACK
    };

    /**
     * class for single graph node;
     * Class is not thread safe by itself; use it with external locks
     *
     */
    private class Item {

        /**
         * vertics type
         */
        NodeType type;
        /**
         * name of vertix
         */
        final String name;
        /**
         * underlying object
         */
        T t;
        /**
         * dependent vertices; assume to be never null; duplicates and null values is prohibited
         */
        public final Set<Item> children;
        /**
        * parent vertices; duplicates are forbidden <br>
        */
        public final Set<Item> parents = new HashSet<Item>();

        /**
         * constructs vertix object. Must be constructed in locked mode only!
         * @param tObject real object
         * @param aName vertix name assume to be not identical for all vertices
         * @param dependson other vertices
         */
        public Item(T tObject, String aName, Set<Item> dependson) {
            this.t = tObject;
            this.name = aName;
            this.children = dependson;
        }

        /**
         * creates a stub for vertix (for tracking dependencies)
         * @param aName vertix name
         */
        public Item(String aName) {
            this.name = aName;
            this.children = new HashSet<Item>();
        }

        public String toString() {
            return String.format("Name=%s; color=%s; childs=%d; parents=%d", name, type, children.size(), parents.size());
        }

        /**
         * Identity is the name only, so child and parent sets hold at most one vertex per name,
         * and a stub and the later real item with that name count as the same vertex.
         */
        @Override
        public int hashCode() {
            return name.hashCode();
        }

        @Override
        public boolean equals(Object obj) {
            if (obj == null) {
                return false;
            }
            try {
                return this.name.equals(((Item) obj).name);
            } catch (Exception e) {
                return false;
            }
        }
    }

    /**
     * lock for dependencies graph; used for all graph manipulations
     */
    private final Lock lock = new ReentrantLock();
    /**
     * mappings from vertices names to vertices
     */
    private final Map<String, Item> names = new HashMap<String, Item>();
    /**
     * mapping from objects to their names
     */
    private final Map<T, String> items = new HashMap<T, String>();
    /**
     * populated when processing was successful; set to null when graph updates
     */
    private List<T> resolved = null;

    /**
     * recursive walk for Topological sort
     * @param v vertix for process
     * @param out Topological sort
     */
    private void dfs(Item v, List<T> out) {

        // GRAY marks a vertex still on the current walk, so reaching it again means a cycle; BLACK
        // vertices are finished and are skipped, so each vertex is emitted at most once.
        switch (v.type) {
            case BLACK:
                return;
            case GRAY:
                throw new IllegalArgumentException("Cyclic dependency on " + v.name);
            case WHITE:
                v.type = NodeType.GRAY;
                // Children are the vertex's dependencies and are walked before the vertex is
                // added, so every object comes after the objects it depends on.
                for (Item cv : v.children) {
                    dfs(cv, out);
                }
                v.type = NodeType.BLACK;

                // Stubs made only from a dependency name have no object and are never emitted; a
                // null list means a cycle-only scan.
                if (v.t != null && out != null) {
                    out.add(v.t);
                }

        }
    }

    /**
     * resolves dependencies and returns Topological sort; requires locking by top level functions
     */
    private List<T> update() throws IllegalArgumentException {
        List<T> result = new ArrayList<T>();

        for (Item v : names.values()) {
            v.type = NodeType.WHITE;
        }

        // Resetting all colours first lets every call start clean; vertices already reached from
        // an earlier root are BLACK and are skipped here.
        for (Item v : names.values()) {
            dfs(v, result);
        }

        return result;
    }

    /**
     * check dependencies for errors (loops) only; requires locking by top level functions
     * @param start start vertice for scan
     */
    private void check(Item start) throws IllegalArgumentException {

        for (Item v : names.values()) {
            v.type = NodeType.WHITE;
        }

        // Only vertices reachable from the new one are walked, since a new cycle must pass through
        // it.
        dfs(start, null);
    }

    /**
     * Adds single object to graph with its dependencies
     * @param object object for addition
     * @param name object name under which it would been accessible
     * @param dependencies dependencies
     * @exception IllegalArgumentException in case of incorrect configuration - when null passed, self loop detected or cyclic dependencies observed
     */
    public void add(T object, String name, Set<String> dependencies) {
        // Arguments are checked before taking the lock, so bad input never touches the graph.
        if (object == null || dependencies == null || name == null) {
            throw new IllegalArgumentException("null passed");
        }

        if (dependencies.contains(name)) {
            throw new IllegalArgumentException("Can't depend on itself");
        }

        lock.lock();
        try {
            // The map is keyed by the object itself, so the same object cannot be added twice,
            // even under another name.
            if (items.containsKey(object)) {
                throw new IllegalArgumentException("Already has a name " + name);
            }
            Item named = names.get(name);
            if (named != null && named.t != null) {
                throw new IllegalArgumentException("Name already used " + name);
            }

            Set<Item> deps = new HashSet<Item>();
            for (String dep : dependencies) {
                Item depItem = names.get(dep);
                if (depItem == null) {
                    // An unknown dependency gets a stub now; a later add with that name fills in
                    // its object and keeps its edges.
                    names.put(dep, (depItem = new Item(dep)));
                }
                deps.add(depItem);
            }

            Item theItem = names.get(name);
            final boolean wasStub = theItem != null;
            final Set<Item> added = new HashSet<Item>(deps);
            if (theItem == null) {
                names.put(name, (theItem = new Item(object, name, deps)));
            } else {
                added.removeAll(theItem.children);
                theItem.t = object;
                theItem.children.addAll(deps);
            }
            items.put(object, name);

            for (Item dep : deps) { //recontruct parent graph
                dep.parents.add(theItem);
            }

            resolved = null;
            try {
                check(theItem);
            } catch (IllegalArgumentException iae) {
                // The lock is reentrant, so remove can lock again while add still holds it; the
                // rejected object is taken out before the exception is rethrown.
                if (wasStub) {
                    // A former stub goes back to a stub, so edges from earlier objects stay.
                    items.remove(object);
                    theItem.t = null;
                    theItem.children.removeAll(added);
                    for (Item dep : added) {
                        dep.parents.remove(theItem);
                    }
                } else {
                    remove(object, false);
                }
                throw iae;
            }
        } finally {
            lock.unlock();
        }

    }

    /**
     * removes an object from dependencies graph;
     * class doesn't prevent deletion of objects which will start heavy cascading removal of objects
     * @param object object for deletion
     * @param keepDependencies set to true to keep dependencies
     * @return true in case of successful deletion; false if object was not found
     */
    public boolean remove(T object, boolean keepDependencies) {
        lock.lock();
        try {
            String name = items.remove(object);
            if (name == null) {
                return false;
            }
            // Objects and names are kept in step under the lock, so a missing vertex here means
            // the two maps no longer agree.
            Item theItem = names.remove(name);
            if (theItem == null) {
                throw new IllegalStateException("No item with name " + name);
            }
            if (keepDependencies) {
                removeKeepDep(theItem);
            } else {
                removeWithDep(theItem);
            }

            resolved = null;


        } finally {
            lock.unlock();
        }
        return true;
    }

    private void removeKeepDep(Item theItem) {
        // remove item from parents
        for (Item parent : theItem.parents) {
            // With A depending on B and B on C, removing B this way leaves A depending on C, so
            // the order between them is kept.
            parent.children.remove(theItem);
            // move child's deps to parent
            parent.children.addAll(theItem.children);
        }
        // move child's deps to each children's parents
        for (Item child : theItem.children) {
            child.parents.remove(theItem);
            child.parents.addAll(theItem.parents);
        }
    }

    private void removeWithDep(Item theItem) {
        // remove item from parents
        for (Item parent : theItem.parents) {
            parent.children.remove(theItem);
        }

        for (Item child : theItem.children) {
            child.parents.remove(theItem);
        }

    }

    /**
     * returns dependencies graph Topological sort; lock the object for a short time
     * @return sorted graph or throws IllegalArgumentException in case of cyclic dependency
     */
    public List<T> resolve() {
        lock.lock();
        try {
            if (resolved == null) {
                resolved = update();
            }
            // The same list is returned to every caller until the graph changes.
            return resolved;
        } finally {
            lock.unlock();
        }
    }
}
