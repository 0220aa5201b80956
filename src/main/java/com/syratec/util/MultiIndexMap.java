package com.syratec.util;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;

/**
 *  A {@code MultiIndexMap} consists of one or more indexes of values by keys. Each index maps a key,
 *  obtained from the value by a key extractor, to a value or to a collection of values.
 *
 *  <p>There are two types of key extractors: <i>unique</i> and <i>non-unique</i>.
 *  A <i>non-unique</i> key extractor is an instance of a class implementing both {@link KeyExtractor} and
 *  {@link NonUniqueKey} interfaces and corresponds to a non-unique index which maps a key to a collection of
 *  values, so that there can be several values for each key in the index.
 *  Any other key extractor is <i>unique</i> and corresponds to a unique index which maps a key to a value.
 *
 *  <p>Key extractors allow to avoid storing an explicit key with the value. Instead, any of the above-mentioned
 *  indexes can extract a key from a value on-the-fly when building or adjusting the index.
 *
 *  <p>The following rules apply:
 *  <ul>
 *
 *  <li>
 *      Each value of type {@code V} is added in all the indexes corresponding to key extractors of type
 *      {@code ? extends KeyExtractor<V, ?>}.
 *
 *  <li>
 *      {@link #add(Object)} only inserts a value when it does not conflict with an existing value in
 *      <b>any</b> of its indexes.
 *
 *  <li>
 *      {@link #put(Object)} removes all conflicting values from <b>all</b> indexes and inserts the new
 *      value instead.
 *  </ul>
 *
 *  <p>Thus, if the value of type {@code V} contains the {@code id} {@code int} field, then a
 *  {@code MultiIndexMap<V>} can be defined as
 *  <pre>
 *
 *      MultiIndexMap<V> multiIndexMap = new MultiIndexMap<V>( new KeyExtractorId() );
 *
 *  </pre>
 *
 *  <p>Values can be retrieved in several different ways. The {@link #getCollection(Object)} allows to fetch a
 *  collection of values from the index whose key type is the class of the key. {@link #get(Object)} allows to
 *  fetch a single value from such an index. If several indexes share the key type, the index has to be given
 *  explicitly. In the example above, in order to retrieve a value by an integer {@code id} {@code 777} one can use
 *  <pre>
 *
 *      final V value = multiIndexMap.get( KeyExtractorId.class, 777 );
 *
 *  </pre>
 *
 */
public class MultiIndexMap<V> implements Iterable<V> {
    private static final String RCSID = "$Id$";

    /**
     * Initial capacity given to every index by the constructor that takes only extractor
     * instances.
     */
    static final int DEFAULT_CAPACITY = 16;

/** If there is a unique index in this MultiIndexMap, the size of it is used as resulting {@link #size()} */
    Index<V> uniqueIndex = null;

    /**
     * The position of an index in this list is the number accepted by get, remove, getCollection
     * and getKeys. It follows the order of the constructor arguments, and the rollback loops walk
     * this list by position.
     */
    private ArrayList<Index<V>> indexes = new ArrayList<Index<V>>();
/** Indexes by key type; a key type shared by several indexes maps to {@code null}. */
    private HashMap<Type, Index<V>> indexesByType = new HashMap<Type, Index<V>>();
    /**
     * One entry per extractor class; addTypeAndIndex rejects a class registered twice.
     */
    private HashMap<Class<?>, Index<V>> indexesByExtractor = new HashMap<Class<?>, Index<V>>();

//
//  CREATORS -----------------------------------------------------------------------------------------------------|---
//
//  copy constructor
/**
 *  Creates a new {@code MultiIndexMap<V>} as a copy of specified {@code src} {@code MultiIndexMap<V>}.
 *  Each index in the source {@code MultiIndexMap<V>} is cloned.
 */
    @SuppressWarnings("unchecked")
    public MultiIndexMap(final MultiIndexMap<V> src) {
        // Clones keep the source order, so index numbers mean the same in the copy.
        indexes = new ArrayList<Index<V>>( src.indexes.size() );

        for( final Index<V> idx : src.indexes ) {
            final Index<V> cloneIdx = idx.clone();
            indexes.add( cloneIdx );

            // Identity comparison picks out which clone takes the role of the unique index.
            if( src.uniqueIndex == idx ) {
                uniqueIndex = cloneIdx;
            }
        }

        // Sized so that all entries fit under the default 0.75 load factor without a rehash; e.g.
        // 3 indexes give a capacity of 4.
        indexesByType = new HashMap<Type, Index<V>>( Math.round( indexes.size() / 0.75f ) );
        indexesByExtractor = new HashMap<Class<?>, Index<V>>( Math.round( indexes.size() / 0.75f ) );

        for( final Index<V> i : indexes ) {
            indexesByType.put( i.keyType(), indexesByType.containsKey( i.keyType() ) ? null : i );
            indexesByExtractor.put( i.keyExtractor().getClass(), i );
        }
    }


/**
 *  Creates a new {@code MultiIndexMap<V>} with a given initial capacity and a specified set of classes of
 *  {@code KeyExtractor} instances. The set of key values for non-unique indexes is adjusted automatically as
 *  values are added to a {@code MultiIndexMap<V>}.
 *
 *  @exception IllegalArgumentException if at least one of specified classes cannot be instantiated.
 *  @exception IllegalArgumentException if a class of key extractor is specified more than once in {@code extractors}
 */
    public MultiIndexMap(final int capacity,
                         @SuppressWarnings("unchecked")  // due to varargs creation
                         final Class<? extends KeyExtractor<V, ?>>... extractors ) throws IllegalArgumentException {
        // Each class needs an accessible no-argument constructor; any failure to create one is
        // rethrown as IllegalArgumentException that keeps the cause.
        for( final Class<? extends KeyExtractor<V, ?>> extractor : extractors ) {
            KeyExtractor<V, ?> keyExtractor = null;
            try {
                keyExtractor = extractor.newInstance();
            }
            catch( final Exception e ) {
                throw new IllegalArgumentException( "Cannot instantiate " + extractor.toString(), e );
            }

            addTypeAndIndex( capacity, keyExtractor );
        }

        finishInternals();
    }


//
/**
 *  Creates the index for a key extractor, taking the key type from its {@code KeyExtractor} type arguments,
 *  and registers it by extractor class and by key type.
 *
 *  @exception IllegalArgumentException if the same key extractor class is registered twice
 */
    private void addTypeAndIndex(final int capacity, final KeyExtractor<V, ?> keyExtractor ) {
        // Position of KeyExtractor among the interfaces the extractor class declares directly.
        // getInterfaces and getGenericInterfaces list them in the same order, so this position
        // selects the matching parameterized type. An interface inherited from a superclass is not
        // seen here.
        int keyExtractorIdx = 0;
        int i = 0;

        boolean isUnique = true;
        Index<V> idx = null;

        for( final Class<?> iface : keyExtractor.getClass().getInterfaces() ) {
            if( iface.equals( KeyExtractor.class ) ) {
                keyExtractorIdx = i;
            }
            else if( iface.equals( NonUniqueKey.class ) ) {
                // Implementing the NonUniqueKey marker is the only thing that makes an index
                // non-unique.
                isUnique = false;
            }

            ++i;
        }

        final ParameterizedType pt =
                (ParameterizedType) keyExtractor.getClass().getGenericInterfaces()[ keyExtractorIdx ];
        // Argument 1 is K in KeyExtractor<V, K>. It must be a plain class; a parameterized key
        // type fails this cast with ClassCastException.
        final Class<?> keyType = Class.class.cast( pt.getActualTypeArguments()[ 1 ] );

        if( isUnique ) {
            idx = new UniqueIndex<V>( keyType, keyExtractor, capacity );
            // When there are several unique extractors, the last one becomes uniqueIndex and
            // drives size() and iteration.
            uniqueIndex = idx;
        }
        else {
            idx = new NonUniqueIndex<V>( keyType, keyExtractor, capacity );
        }

        indexes.add( idx );

        // A non-null previous mapping means this extractor class was already registered.
        if( null != indexesByExtractor.put( keyExtractor.getClass(), idx ) ) {
            throw new IllegalArgumentException( "Duplicte extractor specified " + keyExtractor.getClass() );
        }

        if( !indexesByType.containsKey( keyType ) ) {
            indexesByType.put( keyType, idx );
        }
        else {
            // Null marks a key type shared by several indexes; getIndexByType tells it apart from
            // an absent type with containsKey.
            indexesByType.put( keyType, null );
        }
    }


//
/**
 *  Does post-constructing initializations
 */
    private void finishInternals() {
        // The set of indexes is fixed after construction, so spare list capacity is released.
        indexes.trimToSize();
    }


//
/**
 *  Creates a new {@code MultiIndexMap<V>} with a given initial capacity. The set of key values for non-unique
 *  indexes is adjusted automatically as values are added to a {@code MultiIndexMap<V>}.
 *
 *  @param capacity the initial capacity of indexes
 *  @param extractors implementations of the {@link KeyExtractor} interface,
 *      for nonunique keys also implementing {@link NonUniqueKey}.
 *
 *  @exception IllegalArgumentException if the same key extractor is specified more than once.
 */
    @SuppressWarnings("unchecked")
    public MultiIndexMap(final int capacity, final KeyExtractor<V, ?>... extractors ) throws IllegalArgumentException {
        for( final KeyExtractor<V, ?> extractor : extractors ) {
            addTypeAndIndex(capacity, extractor);
        }

        finishInternals();
    }


/**
 *  Creates a new {@code MultiIndexMap<V>} with default capacity. The set of key values for non-unique
 *  indexes is adjusted automatically as values are added to a {@code MultiIndexMap<V>}.
 *
 *  @param extractors implementations of the {@link KeyExtractor} interface,
 *      for nonunique keys also implementing {@link NonUniqueKey}.
 *
 *  @exception IllegalArgumentException if the same key extractor is specified more than once.
 *
 *  @see #DEFAULT_CAPACITY
 */
    @SafeVarargs
    public MultiIndexMap(final KeyExtractor<V, ?>... extractors) throws IllegalArgumentException {
        for( final KeyExtractor<V, ?> extractor : extractors ) {
            addTypeAndIndex(DEFAULT_CAPACITY, extractor);
        }

        finishInternals();
    }


//
//  MANIPULATORS -------------------------------------------------------------------------------------------------|---
//
/**
 *  Adds a new value into a {@code MultiIndexMap<V>}.
 *
 *  @param val a value to be added into this {@code MultiIndexMap<V>}.
 *
 *  @return {@code true} if this {@code MultiIndexMap<V>} did not already contain this or conflicting
 *      value(s), {@code false} otherwise.
 *
 *  @exception NullPointerException if a specified value is {@code null}
 */
    public boolean add(final V val) {
        checkNullValue( val );

        V old = null;
        int i = 0;
        boolean added = false;

        try {
            for( ; i < indexes.size(); ++i ) {
                final Index<V> idx = indexes.get( i );
                // A non-null result is a conflict that left this index unchanged, so i steps back
                // to the last index that actually took the value.
                old = idx.putIfAbsent( val );

                if( null != old ) {
                    --i;
                    break;  // need removing
                }
            }
        }
        catch( final RuntimeException e ) {
            // Making old non-null forces the finally block to undo indexes 0..i-1 before the
            // exception propagates.
            old = val;
            --i;
            throw e;
        }
        catch( final Error e ) {
            old = val;
            --i;
            throw e;
        }
        finally {
            if( old == null ) {
                added = true;
            }
            else {
                // Undoes the insertion in reverse order. Example: with 3 indexes and a conflict at
                // index 2, i is 1, so the value is removed from index 1 and then from index 0.
                for( ; i >= 0; --i ) {
                    final Index<V> idx = indexes.get( i );
                    idx.removeLastAdded( val );
                }
                added = false;
            }
        }

        return added;
    }


//
    /**
     *  Adds a value, provided it is strictly absent from the given index and does not conflict in any other index.
     *
     *  @param number position of the index in which the value must not be present yet
     *  @param val Value to be added
     *
     *  @return {@code true} if value was added, {@code false} if some conflict with other indexes or already in index
     *
     *  @exception NullPointerException if a value is {@code null}
     */
    public boolean addIfAbsentInKey( final int number, final V val )
            throws NullPointerException {
        checkNullValue(val);

        // look for dups in target index
        final Index<V> targetIdx = indexes.get(number);

        // The target index is tried first and must not hold the value at all, not merely hold no
        // conflicting one.
        final boolean addedToTargetIdx = targetIdx.putIfStrictlyAbsent(val);

        if (!addedToTargetIdx) {
            targetIdx.remove(val);
            return false;
        }

        // now insert into other indexes as normal
        V old = null;
        int i = 0;
        boolean added = false;

        try {
            for (; i < indexes.size(); ++i) {
                // The target index already holds the value from the strict insertion above.
                if (number != i) {
                    final Index<V> idx = indexes.get(i);
                    old = idx.putIfAbsent(val);

                    if (null != old) {
                        --i;
                        break;  // need removing
                    }
                }
            }
        } catch (final RuntimeException e) {
            old = val;
            --i;
            throw e;
        } catch (final Error e) {
            old = val;
            --i;
            throw e;
        } finally {
            if (old == null) {
                added = true;
            } else {
                for (; i >= 0; --i) {
                    // The target index is skipped here and undone separately below, whichever
                    // index the conflict came from.
                    if (number != i) {
                        final Index<V> idx = indexes.get(i);
                        idx.removeLastAdded(val);
                    }
                }

                (indexes.get(number)).removeLastAdded(val);
                added = false;
            }
        }

        return added;
    }

    /**
     *  Adds a new value into a {@code MultiIndexMap<V>}.
     *
     *  @param extractor a class of a key extractor specifying to which index
     *      the specified value shall not exist before adding.
     *  @param val a value to be added into this {@code MultiIndexMap<V>}.
     *
     *  @return {@code true} if this {@code MultiIndexMap<V>} did not contain a specified value
     *          to a specified index before, {@code false} otherwise.
     *
     *  @exception NullPointerException if a specified value is {@code null}
     */
    public boolean addIfAbsentInKey(@SuppressWarnings("unchecked")
                                    final Class<? extends KeyExtractor<V, ?>> extractor,
                                    final V val)
            throws NullPointerException {
        checkNullExtractor(extractor);

        final Index<V> idx = indexesByExtractor.get(extractor);
        if (null != idx) {
            // Translates the extractor to its position so the positional overload does the work.
            return addIfAbsentInKey(indexes.indexOf(idx), val);
        }

        // An unknown extractor is reported as ClassCastException, as in get, remove, getCollection
        // and getKeys.
        throw new ClassCastException("Unknown key extractor " + extractor);
    }


/**
 *  Stores a value in the index.<p>
 *  Values conflicting with the new one in any index are removed from all indexes and returned.
 *
 *  @param newVal Value to be stored.
 *
 *  @return A <b>collection</b> of previous values conflicting with the specified value.<br>
 *      Returns an empty collection if no previous values were appropriate with specified value
 *      in any index of this map.
 *
 *  @exception NullPointerException if a specified value is {@code null}
 */
    @SuppressWarnings( "unchecked" )
    public Collection<V> put(final V newVal) throws NullPointerException {
        checkNullValue( newVal );

        V oldVal = null;
        int i = 0;
        ArrayList<V> oldValues = null;

        try {
            for( ; i < indexes.size(); ++i ) {
                final Index<V> idx = indexes.get( i );
                // A non-null result is the value this index displaced for the new value's key.
                oldVal = idx.add( newVal );

                if( oldVal != null ) {
                    if( oldValues == null ) {
                        oldValues = new ArrayList<V>();
                    }
                    oldValues.add( oldVal );

                    int j = 0;
                    try {
                        for( ; j < indexes.size(); ++j ) {
                            if( j != i ) {
                                // The displaced value is taken out of every other index, so it
                                // leaves the map entirely and not just this index.
                                indexes.get( j ).remove( oldVal );
                            }
                        }
                    }
                    finally {   // rollback
                        // j stops short of the end only when a remove threw. The displaced value
                        // is then re-added to the indexes it was removed from and to the index it
                        // was displaced from, and it is dropped from the result.
                        if( j < indexes.size() ) {
                            for( int k = j; k >= 0; --k ) {
                                indexes.get( k ).add( oldVal ); // re-add those removed
                            }
                            idx.add( oldVal );  // re-add in the key-conflicting index
                            oldValues.remove( oldValues.size() - 1 );
                        }
                    }
                }
            }
        }
        finally {   // remove added value from indices where it was added before catching the exception
            // i stops short of the end only when the loop was left by an exception. The new value
            // is then removed from indexes 0..i in reverse, and the values displaced so far are
            // re-added.
            if( i < indexes.size() ) {
                for( ; i >= 0; --i ) {
                    final Index<V> idx = indexes.get( i );
                    idx.removeLastAdded( newVal );
                }

                // restore the values removed so far
                for( final V old : (null != oldValues) ? oldValues : Collections.<V>emptyList() ) {
                    add( old );
                }
            }
        }

        // return result
        if( null != oldValues ) {
            return oldValues;
        }

        // With no conflicts the caller gets an empty, immutable list.
        return Collections.<V>emptyList();
    }


//
//  ACCESSORS ----------------------------------------------------------------------------------------------------|---
//
/**
 *  Returns a value from a map, specified by a key from a given index position.
 *
 *  @param number index position
 *  @param key key to search with
 *
 *  @return the value mapped to the specified key in a specified index
 *      or {@code null} if the value is absent in a map.
 *
 *  @exception ClassCastException if the type of the key is not appropriate with the type of the key in this index
 *  @exception IndexOutOfBoundsException if the specified {@code number} is out of valid range
 *  @exception NullPointerException if the specified key is {@code null}
 */
    @SuppressWarnings( "unchecked" )
    public <K> V get(final int number, final K key) throws ClassCastException, IndexOutOfBoundsException, NullPointerException {
        checkNullKey( key );

        final Index<V> idx = indexes.get( number );
        // Null when no value has this key in that index.
        return idx.getValue( key );
    }


/**
 *  Returns a value from a map, specified by a key from a given index.
 *
 *  @param extractor class of the key extractor of the index
 *  @param key key to search with
 *
 *  @return the value mapped to the specified key in a specified index
 *      or {@code null} if the value is absent in a map.
 *
 *  @exception ClassCastException if the key extractor is unknown
 *      or if the type of the key is not appropriate with the type of the key in this index
 *  @exception NullPointerException if the specified extractor or key is {@code null}
 */
    @SuppressWarnings("unchecked")
    public <K> V get( final Class<? extends KeyExtractor<V, ?>> extractor, final K key )
            throws ClassCastException, NullPointerException {
        checkNullExtractor( extractor );
        checkNullKey( key );

        final Index<V> idx = indexesByExtractor.get( extractor );
        if( null != idx ) {
            return idx.getValue( key );
        }

        throw new ClassCastException( "Unknown key extractor " + extractor );
    }


/**
 *  Returns a value from a map, specified by a key.
 *  Index, where the key is to be searched for, is found based on the exact class of the key.
 *
 *  @param key key instance to search with
 *
 *  @return the value mapped to the key in the index for the key's class
 *      or {@code null} if the value is absent in a map.
 *
 *  @exception AmbiguousKeyTypeException if several indexes have the key class as their key type.
 *  @exception ClassCastException if no index has the key class as its key type
 *  @exception IllegalArgumentException in the case of incompatibility between the expected key type and the actual
 *      {@code Class.isInstance(Object)} result. Should never happen.
 *  @exception NullPointerException if the specified key is {@code null}
 */
    @SuppressWarnings( "unchecked" )
    public <K> V get(final K key)
            throws AmbiguousKeyTypeException, ClassCastException, IllegalArgumentException, NullPointerException {
        checkNullKey( key );

        // The index is chosen by the exact runtime class of the key, so a key whose class is a
        // subclass of the index's key type finds no index and gets ClassCastException.
        final Index<V> idx = getIndexByType( key );
        return idx.getValue( key );
    }


/**
 *  Removes a given value from a map.<br>
 *
 *  @param val value to be removed
 *
 *  @return {@code true} if the value was removed.
 *
 *  @exception NullPointerException if a specified value is {@code null}
 */
    public boolean removeValue (final V val) throws NullPointerException {
        checkNullValue( val );

        // If the unique index lacks the value, no index holds it, so false is returned without
        // touching any index.
        if( null != uniqueIndex ) { // avoid an unnecessary remove() pass over all indexes
            if( !uniqueIndex.contains( val ) ) {
                return false;
            }
        }

        V found = null;
        V old = null;
        int i = 0;

        try {
            for( ; i < indexes.size(); ++i ) {
                final Index<V> idx = indexes.get( i );
                found = idx.remove( val );

                // A value missing from the first indexes is skipped. Once it has been removed from
                // an earlier index, a missing entry stops the loop so the earlier removals are
                // undone.
                if (found == null) {
                    if( old != null ) { // removed from an earlier index but missing here
                        break;
                    }
                }
                else {
                    old = found;
                }
            }
        }
        catch( final RuntimeException e ) {
            // Clearing found makes the finally block re-add old to the indexes it was already
            // removed from.
            found = null;
            --i;
            throw e;
        }
        catch( final Error e ) {
            found = null;
            --i;
            throw e;
        }
        finally {   // rollback
            // Re-adds the removed value to indexes 0..i, in reverse order.
            if (old != null && found == null) {
                for( ; i >= 0; --i ) {
                    indexes.get( i ).add( old );
                }
            }
        }

        // True only when the value came out of every index, ending with the last one.
        return (old != null && found != null);
    }


    // Removes the value(s) mapped to the key in the given index from all indexes; returns the first one removed
    private <K> V removeAll(final Index<V> idx, final K key) {
        // Returns the value found under the key, or for a non-unique index the first value of its
        // collection, taken before any removal.
        V val = null;
        if (idx.isUnique()) {
            val = idx.getValue( key );
            if (null != val) {
                // removeValue removes the value from every index, including idx.
                removeValue( val ); // NB. this will remove it also from idx
            }
        }
        else if (idx.isNonUnique()) {
            final Collection<V> values = idx.getCollection( key, true );
            if (values != null && values.size() > 0) {
                val = values.iterator().next();
                for(final V v : values) {
                    removeValue( v ); // NB. this will remove it also from idx
                }
            }
        }
        else assert false : "Unknow index type";
        return val;
    }

/**
 *  Removes a value from a map, specified by a key.
 *  Index, where the key is to be searched for, is found based on the exact class of the key.
 *
 *  @param key key instance to search with
 *
 *  @return the value (or the first of the values) mapped to the key in the index for the key's class
 *      or {@code null} if the value is absent in a map.
 *
 *  @exception AmbiguousKeyTypeException if several indexes have the key class as their key type.
 *  @exception ClassCastException if no index has the key class as its key type
 *  @exception NullPointerException if the specified key is {@code null}
 */
    @SuppressWarnings("unchecked")
    public <K> V remove(K key) throws AmbiguousKeyTypeException, ClassCastException, NullPointerException {
        checkNullKey( key );

        final Index<V> idx = getIndexByType( key );
        return removeAll(idx, key); // NB. this will remove it also from idx
    }

/**
 *  Removes a value from a map, specified by a key and the index.
 *
 *  @param number index position
 *  @param key key instance to search with
 *
 *  @return value previously mapped to specified key in this index
 *      or {@code null} if the index was already empty for the specified key.
 *
 *  @exception ClassCastException if the type of the key is not appropriate
 *      with the type of the key in this index
 *  @exception IndexOutOfBoundsException if the specified {@code number} is out of valid range
 *  @exception NullPointerException if the specified key is {@code null}
 */
    @SuppressWarnings("unchecked")
    public <K> V remove(final int number, final K key) throws ClassCastException, IndexOutOfBoundsException, NullPointerException {
        checkNullKey( key );

        final Index<V> idx = indexes.get( number );
        return removeAll(idx, key); // NB. this will remove it also from idx
    }

/**
 *  Removes a value from a map, specified by a key and the index.
 *
 *  @param extractor class of the key extractor of the index
 *  @param key key instance to search with
 *
 *  @return value previously mapped to specified key in this index
 *      or {@code null} if the index was already empty for the specified key.
 *
 *  @exception ClassCastException if the key extractor is unknown
 *      or if the type of the key is not appropriate with the type of the key in this index
 *  @exception NullPointerException if the specified extractor or key is {@code null}
 */
    public <K> V remove(final Class<? extends KeyExtractor<V, ?>> extractor, final K key )
            throws ClassCastException, NullPointerException {
        checkNullExtractor( extractor );
        checkNullKey( key );

        final Index<V> idx = indexesByExtractor.get( extractor );
        if( null != idx ) {
            return removeAll( idx, key ); // NB. this will remove it also from idx
        }

        throw new ClassCastException( "Unknown key extractor " + extractor );
    }


//
/**
 *  Returns the number of values stored in this {@code MultiIndexMap<V>}.
 */
    public int size() {
        // All indexes hold the same values, so the unique index or else index 0 gives the count. A
        // map built with no extractors throws IndexOutOfBoundsException here.
        if( null != uniqueIndex ) {
            return uniqueIndex.size();
        }

        return indexes.get( 0 ).size();
    }


//
/**
 *  Returns {@code true} if this map contains no values.
 */
    public boolean isEmpty() {
        return (size() == 0);
    }


//
    /**
     *  Removes all values from all indexes.
     */
    @SuppressWarnings({"unchecked"})
    public void clear() {
        for(final Iterator<Index<V>> i = indexes.iterator(); i.hasNext(); ) {
            i.next().clear();
        }
    }


//
/**
 *  Checks the sizes of all indexes, for debugging purposes.
 */
    @SuppressWarnings("unchecked")
    boolean checkSizeConsistency() {
        int size;
        final Iterator<Index<V>> i = indexes.iterator();
        // When uniqueIndex is set, the iterator still starts at index 0, so every index is
        // compared with it. Otherwise index 0 is consumed as the reference. With no indexes at
        // all, next() throws NoSuchElementException.
        if( null != uniqueIndex ) {
            size = uniqueIndex.size();
        }
        else {
            size = i.next().size();
        }

        while( i.hasNext() ) {
            if( size != i.next().size() ) {
                return false;
            }
        }

        return true;
    }


//
// CONTENT -----------------------------------------------------------------------------------------------------------
//
/**
 *  Returns values specified by a given index.
 *
 *  <p>This method specifies an index and a key. Result is a unmodifiable collection of values from a {@code MultiIndexMap},
 *  corresponding to the key in an index specified by its position.</p>
 *
 *  @param number index position
 *  @param key key
 *
 *  @return a collection of key-appropriate values from a specified index or an empty collection if there is none.
 *
 *  @exception ClassCastException if the type of the key is not appropriate with the type of the key in this index
 *  @exception IndexOutOfBoundsException if the specified {@code number} is out of valid range
 *  @exception NullPointerException if the specified key is {@code null}
 */
    public <K> Collection<V> getCollection(final int number, final K key) throws ClassCastException, IndexOutOfBoundsException, NullPointerException {
        checkNullKey( key );

        final Index<V> idx = indexes.get( number );
        final Collection<V> values = idx.getCollection( key, false );

        // A null collection from the index means the key is absent. Callers get a read-only view
        // and cannot change the index through it.
        return (null != values) ? Collections.unmodifiableCollection( values ) : Collections.<V>emptyList();
    }

/**
 *  Returns values specified by a given index.
 *
 *  <p>This method specifies an index and a key. Result is a unmodifiable collection of values from a {@code MultiIndexMap},
 *  corresponding to the key in an index specified by class of an extractor.</p>
 *
 *  @param extractor class of the key extractor of the index
 *  @param key key
 *
 *  @return a collection of key-appropriate values from a specified index or an empty collection if there is none.
 *
 *  @exception ClassCastException if the key extractor is unknown
 *      or if the type of the key is not appropriate with the type of the key in this index
 *  @exception NullPointerException if the specified extractor or key is {@code null}
 */
    @SuppressWarnings("unchecked")
    public <K> Collection<V> getCollection(final Class<? extends KeyExtractor<V, ?>> extractor, final K key )
            throws ClassCastException, NullPointerException {
        checkNullExtractor( extractor );
        checkNullKey( key );

        final Index<V> idx = indexesByExtractor.get( extractor );
        if( null != idx ) {
            final Collection<V> values = idx.getCollection( key, false );
            return (null != values) ? Collections.unmodifiableCollection( values ) : Collections.<V>emptyList();
        }

        throw new ClassCastException( "Unknown key extractor " + extractor );
    }


/**
 *  Returns values specified by a key.
 *
 *  <p>The index is chosen by the exact class of the key. Result is a unmodifiable collection of values
 *  from a {@code MultiIndexMap} corresponding to the key in that index.</p>
 *
 *  @param key key instance to search with
 *
 *  @return a collection of values corresponding to the key; an empty collection if there is no such key.
 *
 *  @exception AmbiguousKeyTypeException if several indexes have the key class as their key type.
 *  @exception ClassCastException if no index has the key class as its key type
 *  @exception NullPointerException if the specified key is {@code null}
 */
    @SuppressWarnings("unchecked")
    public <K> Collection<V> getCollection(final K key) throws AmbiguousKeyTypeException, ClassCastException, NullPointerException {
        checkNullKey( key );

        final Index<V> idx = getIndexByType( key );
        final Collection<V> values = idx.getCollection( key, false );

        return (null != values) ? Collections.unmodifiableCollection( values ) : Collections.<V>emptyList();
    }


//
/**
 *  Returns the unmodifiable collection of keys in a given index position.
 *
 *  @param number index position
 *
 *  @return the collection of keys from the specified index
 *
 *  @exception IndexOutOfBoundsException if the specified {@code number} is not a valid index number
 */
    @SuppressWarnings( "unchecked" )
    public <K> Collection<K> getKeys(final int number) throws IndexOutOfBoundsException {
        final Index<V> idx = indexes.get( number );
        return (Collection<K>) Collections.unmodifiableCollection( idx.getKeys() );
    }


/**
 *  Returns the unmodifiable collection of keys in a given index.
 *
 *  @param extractor class of a key extractor class corresponding to the index to traverse
 *
 *  @return the collection of keys from the specified index
 *
 *  @exception ClassCastException if the key extractor is unknown
 *  @exception NullPointerException if the specified extractor is {@code null}
 */
    @SuppressWarnings( "unchecked" )
    public <K> Collection<K> getKeys(final Class<? extends KeyExtractor<V, K>> extractor )
            throws ClassCastException, NullPointerException {
        checkNullExtractor( extractor );

        final Index<V> idx = indexesByExtractor.get( extractor );
        if( null != idx ) {
            return (Collection<K>) Collections.unmodifiableCollection( idx.getKeys() );
        }

        throw new ClassCastException( "Unknown key extractor " + extractor );
    }


//
// UTILS ---------------------------------------------------------------------------------------------------------|---
//
/**
 *  Performs a {@code null} check of a {@code key} and throws a {@code NullPointerException} if it is {@code null}.
 *
 *  @param key key to be checked for nullity
 *
 *  @exception NullPointerException if the specified key is {@code null}
 */
    static void checkNullKey(final Object key) throws NullPointerException {
        if( null == key ) {
            throw new NullPointerException( "Null keys are not allowed in com.syratec.util.MultiIndexMap" );
        }
    }

/**
 *  Performs a {@code null} check of a {@code value} and throws a {@code NullPointerException} if it is {@code null}.
 *
 *  @param val value to be checked for nullity
 *
 *  @exception NullPointerException if the specified value is {@code null}
 */
    private void checkNullValue(final Object val) throws NullPointerException {
        if( null == val ) {
            throw new NullPointerException( "Null values are not allowed in " + getClass().getName() );
        }
    }


//
/**
 *  Performs a {@code null} check of a class of a {@code extractor} and throws a {@code NullPointerException} if it is {@code null}.
 *
 *  @param val an extractor class to be checked for nullity
 *
 *  @exception NullPointerException if the specified extractor is {@code null}
 */
    private void checkNullExtractor(final Object val) throws NullPointerException {
        if( null == val ) {
            throw new NullPointerException( "Null key extractors are not allowed in " + getClass().getName() );
        }
    }


/**
 *  Returns an index, for the given {@code key}, based on the exact class of the key.
 *
 *  @param key key instance to search with
 *
 *  @return the corresponding index
 *
 *  @exception AmbiguousKeyTypeException if several indexes have the key class as their key type.
 *  @exception ClassCastException if no index has the key class as its key type
 */
    private <K> Index<V> getIndexByType(final K key) throws AmbiguousKeyTypeException, ClassCastException {
        // Looked up by exact class, not by assignability.
        final Index<V> idx = indexesByType.get( key.getClass() );

        if( null != idx ) {
            return idx;
        }

        // The key is present but mapped to null, which marks a key type shared by several indexes.
        if( indexesByType.containsKey( key.getClass() ) ) { // here -- null object (i.e. ambiguous key type)
            throw new AmbiguousKeyTypeException( "Ambiguous key type: " + key.getClass() );
        }

        throw new ClassCastException( "No key of type " + key.getClass() );
    }


//
/**
 *  Returns a {@code String} representation of this instance: the number of indexes and of values.
 */
    @Override
    public String toString() {
        return new StringBuffer()
                .append( indexes.size() )
                .append( " indexes, " )
                .append( size() )
                .append( " value(s)\n" )
                .toString();
    }

    @Override
    public Iterator<V> iterator() {
        if (null != uniqueIndex) {
            // Iterates over the same index that size() counts: the unique index if there is one,
            // else index 0.
            return new MultiIndexMapIterator<V>(this, uniqueIndex.iterator());
        }

        return new MultiIndexMapIterator<V>(this, indexes.get(0).iterator());
    }

} // MultiIndexMap
