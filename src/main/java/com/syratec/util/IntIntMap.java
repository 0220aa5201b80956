/*
 * Stores int-to-int pairs in an open-addressing hash table with linear probing, held in two
 * parallel arrays in which the key INVALID_KEY marks an empty slot and every lookup stops at the
 * first empty slot. The primitive methods get, put, addValue and remove return INVALID_VALUE when
 * the key had no entry, while the java.util.Map methods box through convertKey and convertValue,
 * turning null into NULL_KEY or NULL_VALUE and back. When an insert finds no more than three slots
 * per entry it first regrows to about four slots per entry, and remove shifts later entries of a
 * probe run back so no deletion markers are kept. The KeySet, Values and EntrySet views and all
 * iterators read the owner's arrays directly, and toByteArray and fromByteArray pack the entries
 * into a little-endian byte format.
 */
package com.syratec.util;

import java.io.Serializable;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;
import java.util.NoSuchElementException;
import java.util.Set;

public class IntIntMap implements Map<Integer, Integer>, Iterable<IntIntMap.Entry>, Serializable {
    private static final long serialVersionUID = 1L;
    /**
     * Returned by get, put, addValue and remove when the key had no entry; convertValue turns it
     * into null for the boxed API.
     */
    public static final int INVALID_VALUE = Integer.MIN_VALUE;
    /**
     * Stored in place of a null value passed through the boxed API, and turned back into null by
     * convertValue.
     */
    public static final int NULL_VALUE = -2147483647;
    /**
     * Stored in place of a null key passed through the boxed API, and turned back into null by
     * convertKey.
     */
    public static final int NULL_KEY = -2147483647;
    /**
     * Marks an empty slot in keys: alloc fills new tables with it, probes stop when they reach it,
     * and every scan over the slots skips it.
     */
    private static final int INVALID_KEY = Integer.MIN_VALUE;

    /**
     * Slot arrays of length tableSize, or null while tableSize is 0; values[i] is only read where
     * keys[i] is not INVALID_KEY, so values left in emptied slots are harmless.
     */
    private int[] keys;
    private int[] values;
    /**
     * Number of slots; 0 means the arrays are null, and put and addValue then allocate
     * DEF_INITIAL_SIZE slots on the first insert.
     */
    private int tableSize;
    /**
     * Number of occupied slots; get, containsKey and remove return early when it is 0, which also
     * keeps them from hashing with a zero modulus or touching null arrays.
     */
    private int size;

    /**
     * The table is grown once it has no more than MIN_FILL_FACTOR slots per entry
     */
    private static final int MIN_FILL_FACTOR = 3;

    /**
     * Number of slots per entry after the table has been grown
     */
    private static final int MAX_FILL_FACTOR = 4;

    /**
     * Default initial size
     */
    private static final int DEF_INITIAL_SIZE = 8;

    /**
     * Multiplier used for hashing
     */
    private static final long HASH_MULT = 2654435761L;

    /**
     * Allocates m.size() * 3 slots, unrounded, so all of m fits without regrowth: for 4 entries
     * the table has 12 slots, and at the fourth put size is 3 and 12 > 9, so it inserts in place.
     * An empty m leaves the arrays null, and null keys or values in m become NULL_KEY or
     * NULL_VALUE.
     */
    public IntIntMap(HashMap<Integer, Integer> m) {
        size = 0;
        alloc(m.size() * MIN_FILL_FACTOR);
        for (java.util.Map.Entry<Integer, Integer> entry : m.entrySet())
            put(convertKey(entry.getKey()), convertValue(entry.getValue()));
    }

    /**
     * Copies the counters and clones both arrays, so the copy has its own storage but the same
     * slot layout, which lets addValues take its same-index shortcut between the two.
     */
    public IntIntMap(IntIntMap m) {
        tableSize = m.tableSize;
        size = m.size;
        keys = m.keys == null ? null : m.keys.clone();
        values = m.values == null ? null : m.values.clone();
    }

    /**
     * Allocates initialCapacity * 3 slots without rounding; 0 or a negative capacity leaves the
     * arrays null until the first put.
     */
    public IntIntMap(int initialCapacity) {
        size = 0;
        alloc(initialCapacity * MIN_FILL_FACTOR);
    }

    /**
     * Starts without arrays; the first put or addValue allocates 8 slots.
     */
    public IntIntMap() {
        size = 0;
        alloc(0);
    }

    /**
     * Writes n as four little-endian bytes at pos; the pos++ steps only move the local copy, so
     * callers advance their own offset by 4.
     */
    private static void write(byte[] buf, int pos, int n) {
        buf[pos++] = (byte)((n >> 0) & 0xff);
        buf[pos++] = (byte)((n >> 8) & 0xff);
        buf[pos++] = (byte)((n >> 16) & 0xff);
        buf[pos++] = (byte)((n >> 24) & 0xff);
    }

    /**
     * Writes the low bytes of n, least significant first, until the remaining value is zero, and
     * returns how many were written. The mask after each shift clears the copied sign bits, so a
     * negative value ends after 4 bytes; 300 writes 0x2C, 0x01 and returns 2, and 0 writes nothing
     * and returns 0.
     */
    private static int writeVarLen(byte[] buf, int pos, int n) {
        int len = 0;
        while (n != 0) {
            len++;
            buf[pos++] = (byte)((n) & 0xff);
            n = (n >> 8) & 0xffffff;
        }
        return len;
    }

    /**
     * Reassembles len little-endian bytes into an int; len 0 yields 0, matching how writeVarLen
     * encodes zero as no bytes.
     */
    private static int readVarLenInt(byte[] buf, int pos, int len) {
        int n = 0;
        int shift = 0;
        while (len > 0) {
            int b = (int)((long)buf[pos++] & 0xff);
            n |= (b << shift);
            len--;
            shift += 8;
        }
        return n;
    }

    private static long readVarLenLong(byte[] buf, int pos, int len) {
        long n = 0;
        int shift = 0;
        while (len > 0) {
            long b = (long)buf[pos++] & 0xff;
            n |= (b << shift);
            len--;
            shift += 8;
        }
        return n;
    }

    private static int writeVarLen(byte[] buf, int pos, long n) {
        int len = 0;
        while (n != 0) {
            len++;
            buf[pos++] = (byte)((n) & 0xff);
            n = (n >> 8) & 0xffffffffffffffL;
        }
        return len;
    }

    /**
     * Inverse of write(int): masking each byte with 0xff stops negative bytes from sign-extending
     * over the higher bits.
     */
    private static int readInt(byte[] buf, int pos) {
        int n = 0;
        n |= ((int)buf[pos++] & 0xff) << 0;
        n |= ((int)buf[pos++] & 0xff) << 8;
        n |= ((int)buf[pos++] & 0xff) << 16;
        n |= ((int)buf[pos++] & 0xff) << 24;
        return n;
    }

    private static void write(byte[] buf, int pos, long n) {
        buf[pos++] = (byte)((n >> 0) & 0xff);
        buf[pos++] = (byte)((n >> 8) & 0xff);
        buf[pos++] = (byte)((n >> 16) & 0xff);
        buf[pos++] = (byte)((n >> 24) & 0xff);
        buf[pos++] = (byte)((n >> 32) & 0xff);
        buf[pos++] = (byte)((n >> 40) & 0xff);
        buf[pos++] = (byte)((n >> 48) & 0xff);
        buf[pos++] = (byte)((n >> 56) & 0xff);
    }

    private static long readLong(byte[] buf, int pos) {
        long n = 0;
        n |= ((long)buf[pos++] & 0xff) << 0;
        n |= ((long)buf[pos++] & 0xff) << 8;
        n |= ((long)buf[pos++] & 0xff) << 16;
        n |= ((long)buf[pos++] & 0xff) << 24;
        n |= ((long)buf[pos++] & 0xff) << 32;
        n |= ((long)buf[pos++] & 0xff) << 40;
        n |= ((long)buf[pos++] & 0xff) << 48;
        n |= ((long)buf[pos++] & 0xff) << 56;
        return n;
    }

    /**
     * Counts the bytes writeVarLen(int) will emit, using the same shift and mask, so toByteArray
     * can size its buffer before writing: 0 gives 0, 255 gives 1, 256 gives 2 and any negative
     * value gives 4.
     */
    private int intBytes(int v) {
        int cnt = 0;
        while (v != 0) {
            v = (v >> 8) & 0xffffff;
            cnt++;
        }
        return cnt;
    }

    private int longBytes(long v) {
        int cnt = 0;
        while (v != 0) {
            v = (v >> 8) & 0xffffffffffffffL;
            cnt++;
        }
        return cnt;
    }

    private int entryLen(int index) {
        int key = keys[index];
        if (keys[index] == IntIntMap.INVALID_KEY)
            return 0;
        int value = values[index];
        return intBytes(key) + intBytes(value);
    }

    /**
     * Leaves the byte at pos for a header, writes the key and then the value after it, and finally
     * stores the key length in the high nibble and the value length in the low nibble. For key 300
     * and value 5 it writes 0x21, 0x2C, 0x01, 0x05 and returns 4.
     */
    private int writeEntry(byte[] buf, int pos, int key, int value) {
        int len = 1;
        int len1 = writeVarLen(buf, pos + len, key);
        len += len1;
        int len2 = writeVarLen(buf, pos + len, value);
        len += len2;
        buf[pos] = (byte)((len1 << 4) | len2);
        return len;
    }

    /**
     * MAGIC marks the fixed-width layout of 8 bytes per entry, which only fromByteArray reads;
     * MAGIC2 marks the variable-length layout that toByteArray writes.
     */
    static public int MAGIC = 1296451913;
    static public int MAGIC2 = 1296451914;

    /**
     * Returns null for an empty map, which fromByteArray maps back to null. A first pass sums 1
     * header byte plus the key and value byte counts per entry, the buffer is sized to exactly 8
     * more, and a second pass writes the magic, the count and the entries in slot order; one entry
     * with key 300 and value 5 gives 4 data bytes and a 12-byte array.
     */
    public byte[] toByteArray() {
        if (size == 0)
            return null;
        int dataSize = 0;
        for (Entry e : this) {
            dataSize += 1 + intBytes(e.getKey()) + intBytes(e.getValue());
        }

        int sz = 8 + dataSize;
        byte[] buf = new byte[sz];
        int pos = 0;
        write(buf, pos, MAGIC2);
        pos += 4;
        write(buf, pos, size);
        pos += 4;

        // Relies on the iterator yielding the same entries as in the sizing pass; the check before
        // each entry throws IllegalStateException once the buffer is already full.
        for (Entry e : this) {
            // Write entry
            if (pos >= sz)
                throw new IllegalStateException("Unexpected number of items");
            pos += writeEntry(buf, pos, e.getKey(), e.getValue());
        }
        return buf;
    }

    /**
     * Null input gives null and fewer than 8 bytes is rejected; the little-endian header supplies
     * the magic and the entry count, the magic selects the layout, and any other magic throws.
     */
    public static IntIntMap fromByteArray(byte[] buf) throws Exception {
        if (buf == null)
            return null;
        if (buf.length < 8)
            throw new Exception("Invalid data format");

        int pos = 0;
        int magic = readInt(buf, pos);
        pos += 4;
        int size = readInt(buf, pos);
        pos += 4;

        if (magic == MAGIC) {
            // Computed in long so 8 * size cannot overflow; a negative size gives sz below 8,
            // which never equals a length already checked to be at least 8. Two entries need
            // exactly 24 bytes.
            long sz = 8L + 8L * size;
            if (sz != buf.length)
                throw new Exception("Invalid data format - size doesn't match");

            // Presized for size entries, so the puts below fill it without regrowth.
            IntIntMap map = new IntIntMap(size);

            // Reads a 4-byte key and a 4-byte value per step; the exact length check above
            // guarantees the buffer holds whole pairs.
            while (pos < buf.length) {
                int key = readInt(buf, pos);
                pos += 4;
                int value = readInt(buf, pos);
                pos += 4;
                map.put(key, value);
            }
            return map;
        } else if (magic == MAGIC2) {
            // Each entry takes at least its header byte, so a count above the remaining bytes
            // cannot be valid; this also bounds the presized allocation by the buffer length, e.g.
            // a 10-byte buffer allows at most 2 entries.
            if (size < 0 || size > buf.length - 8)
                throw new Exception("Invalid data format - size doesn't match");

            IntIntMap map = new IntIntMap(size);

            // For each counted entry, checks that the header byte exists and that both lengths it
            // declares fit in the remaining bytes before reading any of them.
            for (int i = 0; i < size; i++) {
                if (pos >= buf.length)
                    throw new Exception("Invalid data format - size doesn't match");
                byte lenByte = buf[pos];
                pos++;
                if (pos + ((lenByte >> 4) & 0x0f) + (lenByte & 0x0f) > buf.length)
                    throw new Exception("Invalid data format - size doesn't match");
                // Key length from the high nibble and value length from the low nibble, the same
                // split writeEntry uses.
                int keyLen = (lenByte >> 4) & 0x0f;
                int key = readVarLenInt(buf, pos, keyLen);
                pos += keyLen;
                int valueLen = lenByte & 0x0f;
                int value = readVarLenInt(buf, pos, valueLen);
                pos += valueLen;
                map.put(key, value);
            }
            return map;
        } else
            throw new Exception("Invalid data format - magic doesn't match");
    }

    /**
     * Boxes each occupied slot through convertKey and convertValue, so NULL_KEY becomes a null key
     * and NULL_VALUE or INVALID_VALUE become null values; capacity is size * 3, or 8 for an empty
     * map.
     */
    public HashMap<Integer, Integer> toHashMap() {
        HashMap<Integer, Integer> m = new HashMap<Integer, Integer>(size > 0 ? size * MIN_FILL_FACTOR : DEF_INITIAL_SIZE);
        if (size > 0) {
            for (int i = 0; i < tableSize; i++) {
                if (keys[i] != INVALID_KEY)
                    m.put(convertKey(keys[i]), convertValue(values[i]));
            }
        }
        return m;
    }

    /**
     * Slot count exposed to package code, e.g. to observe when the table regrows.
     */
    int getTableSize() {
        return tableSize;
    }

    /**
     * Replaces both arrays with fresh ones whose slots are all marked empty, or with null and
     * tableSize 0 for a non-positive request. It leaves size unchanged, so callers either reset
     * size or reinsert the old entries.
     */
    private void alloc(int tableSize) {
        if (tableSize > 0) {
            keys = new int[tableSize];
            values = new int[tableSize];
            this.tableSize = tableSize;
            Arrays.fill(keys, INVALID_KEY);
        } else {
            keys = null;
            values = null;
            this.tableSize = 0;
        }
    }

    /**
     * Goes through rehash, so a request below three slots per entry is raised and every size is
     * rounded.
     */
    public void setTableSize(int newSize) {
        rehash(newSize);
    }

    /**
     * Raises a request below size * 3 to size * 4, returns if it equals the current slot count,
     * rounds it, and reinserts every old entry by probing from its home slot in the new table.
     * With 3 entries in 8 slots, a request of 12 passes the check and rounds to 17.
     */
    private void rehash(int newSize) {
        // Adjust table size
        if (newSize < size * MIN_FILL_FACTOR)
            newSize = size * MAX_FILL_FACTOR;
        if (newSize == tableSize)
            return;
        // Rounds up to a multiple of 8 and adds one, the mask also clearing the sign bit: 20 and
        // 24 both become 25.
        newSize = ((newSize + 7) & 0x7ffffff8) + 1;
        // The old arrays are held in locals that shadow the fields and must be taken before alloc
        // replaces them; inside the loop this.keys and this.values are the new table.
        int keys[] = this.keys;
        int values[] = this.values;
        int oldSize = tableSize;
        alloc(newSize);
        if (size > 0) {
            int index, key, j;
            for (int i = 0; i < oldSize; i++) {
                key = keys[i];
                if (key == INVALID_KEY)
                    continue;
                index = hash(key, tableSize);
                // The new table has at least three slots per entry, so the bounded probe finds an
                // empty slot for each reinserted key.
                for (j = tableSize; j > 0; j--) {
                    if (this.keys[index] == INVALID_KEY) {
                        this.keys[index] = key;
                        this.values[index] = values[i];
                        break;
                    }
                    index++;
                    if (index >= tableSize)
                        index = 0;
                }
            }
        }
    }

    /**
     * Counts entries not sitting in their home slot, i.e. those displaced by probing.
     */
    int collisionCount() {
        int count = 0;
        for (int i = 0; i < tableSize; i++) {
            if (keys[i] != INVALID_KEY && i != hash(keys[i], tableSize)) {
                count++;
            }
        }
        return count;
    }

    /**
     * Recounts occupied slots independently of size, so package code can check the counter against
     * the table.
     */
    int keySetSize() {
        int count = 0;
        for (int i = 0; i < tableSize; i++) {
            if (keys[i] != INVALID_KEY)
                count++;
        }
        return count;
    }

    /**
     * The int key is widened to long before the multiply, so the product does not wrap at 32 bits;
     * the shift drops the low 8 bits and the mask keeps 24 bits with the sign cleared, so the
     * remainder lies in [0, module). For key 1, 2654435761 >> 8 is 10368889, and modulo 17 that is
     * slot 11.
     */
    int hash(int key, int module) {
        return (int)(((key * HASH_MULT) >> 8) & 0xffffff) % module;
    }

    @Override
    public int size() {
        return size;
    }

    @Override
    public boolean isEmpty() {
        return size == 0;
    }

    /**
     * Probes from the key's home slot, wrapping at the end: a matching key gives true, an empty
     * slot gives false, and at most tableSize slots are visited.
     */
    public boolean containsKey(int key) {
        if (size == 0)
            return false;
        {
            int index = hash(key, tableSize);
            int k, j;
            for (j = tableSize; j > 0; j--) {
                k = keys[index];
                if (k == key)
                    return true;
                if (k == INVALID_KEY)
                    return false;
                index++;
                if (index >= tableSize)
                    index = 0;
            }
        }
        return false;
    }

    /**
     * A null key is looked up as NULL_KEY; any non-Integer gives false.
     */
    @Override
    public boolean containsKey(Object key) {
        if (key != null && !(key instanceof Integer))
            return false;
        return containsKey(convertKey((Integer)key));
    }

    /**
     * Scans every slot, checking the key first so values left in empty slots never match.
     */
    public boolean containsValue(int value) {
        if (size == 0)
            return false;
        for (int i = 0; i < tableSize; i++) {
            if (keys[i] != INVALID_KEY && values[i] == value)
                return true;
        }
        return false;
    }

    /**
     * Prints each occupied slot with its home slot, marks the displaced ones, and then compares
     * the slot count with the number of entries the iterator yields.
     */
    void dump() {
        int cnt = 0;
        System.out.println("size=" + size);
        for (int i = 0; i < tableSize; i++) {
            if (keys[i] != INVALID_KEY) {
                cnt++;
                int hi = hash(keys[i], tableSize);
                System.out.println("[" + i + "/" + hi + "] " + keys[i] + (hi != i ? "  -- collision" : ""));
            }
        }
        int entryCount = 0;
        for (Entry e : this) {
            entryCount++;
        }
        System.out.println("cnt=" + cnt + ", entryCount=" + entryCount);
    }

    /**
     * A null value is looked up as NULL_VALUE.
     */
    @Override
    @Deprecated
    public boolean containsValue(Object o) {
        if (o != null && !(o instanceof Integer))
            return false;
        return containsValue(convertValue((Integer)o));
    }

    /**
     * Both INVALID_VALUE, meaning no entry, and NULL_VALUE, meaning a stored null, become null, so
     * boxed callers see null in either case.
     */
    private static final Integer convertValue(int v) {
        return (v == INVALID_VALUE) || (v == NULL_VALUE) ? null : v;
    }

    private static final int convertValue(Integer v) {
        return v == null ? NULL_VALUE : v.intValue();
    }

    /**
     * INVALID_KEY and NULL_KEY both become null.
     */
    private static final Integer convertKey(int v) {
        return (v == INVALID_KEY) || (v == NULL_KEY) ? null : v;
    }

    private static final int convertKey(Integer v) {
        return v == null ? NULL_KEY : v.intValue();
    }

    /**
     * Non-Integer keys give null; otherwise the primitive lookup is boxed, so a missing key also
     * gives null.
     */
    @Override
    @Deprecated
    public Integer get(Object key) {
        if (key != null && !(key instanceof Integer))
            return null;
        return convertValue(get(convertKey((Integer)key)));
    }

    /**
     * Probes from the home slot and returns the stored value on a match or INVALID_VALUE at the
     * first empty slot; the final throw is reached only if every slot is occupied and none
     * matches.
     */
    public int get(int key) {
        if (size == 0)
            return INVALID_VALUE;
        {
            int index = hash(key, tableSize);
            int k, j;
            for (j = tableSize; j > 0; j--) {
                k = keys[index];
                if (k == key)
                    return values[index];
                if (k == INVALID_KEY)
                    return INVALID_VALUE;
                index++;
                if (index >= tableSize)
                    index = 0;
            }
        }
        throw new IllegalStateException("Should not go here");
    }

    /**
     * Null key or value become NULL_KEY or NULL_VALUE; the previous value is boxed, so a new key
     * gives null.
     */
    @Override
    @Deprecated
    public Integer put(Integer key, Integer value) {
        return convertValue(put(convertKey(key), convertValue(value)));
    }

    /**
     * The first insert into a map without arrays allocates 8 slots and stores directly. Otherwise
     * it probes: a matching key is overwritten and its old value returned; at the first empty slot
     * the key goes in when the table has more than three slots per current entry, or else the
     * table regrows to size * 4 first. With 3 entries in 8 slots, 8 > 9 fails, so rehash(12) gives
     * 17 slots and the key becomes the fourth entry.
     */
    public int put(int key, int value) {
        int index;
        if (tableSize == 0) {
            alloc(DEF_INITIAL_SIZE);
            index = hash(key, tableSize);
            keys[index] = key;
            values[index] = value;
            size = 1;
        } else {
            index = hash(key, tableSize);
            int k, j;
            for (j = tableSize; j > 0; j--) {
                k = keys[index];
                if (k == key) {
                    int oldValue = values[index];
                    values[index] = value;
                    return oldValue;
                }
                if (k == INVALID_KEY) {
                    if (tableSize > size * MIN_FILL_FACTOR) {
                        keys[index] = key;
                        values[index] = value;
                        size++;
                    } else {
                        // Every entry moves during rehash, so the empty slot found earlier means
                        // nothing now and the key is probed again from its new home slot.
                        rehash(size * MAX_FILL_FACTOR);
                        index = hash(key, tableSize);
                        for (j = tableSize; j > 0; j--) {
                            k = keys[index];
                            if (k == INVALID_KEY) {
                                keys[index] = key;
                                values[index] = value;
                                size++;
                                break;
                            }
                            index++;
                            if (index >= tableSize)
                                index = 0;
                        }
                        if (j == 0)
                            throw new IllegalStateException("Should not go here");
                    }
                    return INVALID_VALUE;
                }
                index++;
                if (index >= tableSize)
                    index = 0;
            }
            throw new IllegalStateException("Should not go here");
        }
        // Reached only from the first-allocation branch, where the key is new, so it returns
        // INVALID_VALUE like the other insert path.
        return INVALID_VALUE;
    }

    /**
     * Uses the same probing and growth as put, but adds value to an existing entry's value
     * (wrapping on int overflow) and returns the value before the addition; a new key stores value
     * as given and returns INVALID_VALUE. With 5 stored, addValue(k, 3) stores 8 and returns 5.
     */
    public int addValue(int key, int value) {
        int index;
        if (tableSize == 0) {
            alloc(DEF_INITIAL_SIZE);
            index = hash(key, tableSize);
            keys[index] = key;
            values[index] = value;
            size = 1;
            return INVALID_VALUE;
        } else {
            index = hash(key, tableSize);
            int k, j;
            for (j = tableSize; j > 0; j--) {
                k = keys[index];
                if (k == key) {
                    int oldValue = values[index];
                    values[index] += value;
                    return oldValue;
                }
                if (k == INVALID_KEY) {
                    if (tableSize > size * MIN_FILL_FACTOR) {
                        keys[index] = key;
                        values[index] = value;
                        size++;
                    } else {
                        rehash(size * MAX_FILL_FACTOR);
                        index = hash(key, tableSize);
                        for (j = tableSize; j > 0; j--) {
                            k = keys[index];
                            if (k == INVALID_KEY) {
                                keys[index] = key;
                                values[index] = value;
                                size++;
                                break;
                            }
                            index++;
                            if (index >= tableSize)
                                index = 0;
                        }
                        if (j == 0)
                            throw new IllegalStateException("Should not go here");
                    }
                    return IntIntMap.INVALID_VALUE;
                }
                index++;
                if (index >= tableSize)
                    index = 0;
            }
        }
        throw new IllegalStateException("Should not go here");
    }

    /**
     * For each occupied slot of m: when both tables have the same slot count and this map holds
     * the same key at the same index, that slot is this key's only entry, so the value is added
     * without probing; otherwise addValue does the lookup. An addValue that regrows this table
     * changes its slot count, after which all remaining entries take the addValue path.
     */
    public void addValues(IntIntMap m) {
        if (m.size == 0)
            return;
        for (int i = 0; i < m.tableSize; i++) {
            if (m.keys[i] == INVALID_KEY)
                continue;
            if (tableSize == m.tableSize && keys[i] == m.keys[i])
                values[i] += m.values[i];
            else
                addValue(m.keys[i], m.values[i]);
        }
    }

    /**
     * Probes for the key; on a match it empties the slot, decrements size and shifts later entries
     * of the run back so probes that stop at the first empty slot still find them. Returns the
     * removed value, or INVALID_VALUE for an empty map or a missing key.
     */
    public int remove(int key) {
        if (size == 0)
            return INVALID_VALUE;
        {
            int index = hash(key, tableSize);
            int k, j;
            for (j = tableSize; j > 0; j--) {
                k = keys[index];
                if (k == key) {
                    int oldValue = values[index];
                    keys[index] = INVALID_KEY;
                    size--;
                    // Re-arrange elements
                    {
                        int nextIndex = index;
                        while (true) {
                            // Steps to the next slot, wrapping from the last slot to 0.
                            nextIndex = nextIndex >= tableSize - 1 ? 0 : nextIndex + 1;
                            int nextKey = keys[nextIndex];
                            if (nextKey == INVALID_KEY)
                                break;
                            int nextHash = hash(nextKey, tableSize);
                            // An entry already in its home slot can never move to an earlier slot.
                            if (nextHash == nextIndex)
                                continue;
                            // diff is the distance from the entry's home slot to the hole; values
                            // beyond half the table are corrected by one table length to account
                            // for wrapping. With 17 slots, hole 0 and home 16, -16 becomes 1 and
                            // the entry moves; with hole 3 and home 5, diff is -2 and it stays.
                            int diff = index - nextHash;
                            if (diff > tableSize / 2)
                                diff -= tableSize;
                            else if (diff < -tableSize / 2)
                                diff += tableSize;
                            // A negative diff means the home slot lies after the hole, and moving
                            // the entry there would put it where probes starting at its home never
                            // look.
                            if (diff < 0)
                                continue;
                            values[index] = values[nextIndex];
                            keys[index] = keys[nextIndex];
                            keys[nextIndex] = INVALID_KEY;
                            // The moved entry's old slot becomes the new hole, and the scan
                            // continues past it.
                            index = nextIndex;
                        }
                    }
                    return oldValue;
                }
                if (k == INVALID_KEY)
                    return INVALID_VALUE;
                index++;
                if (index >= tableSize)
                    index = 0;
            }
        }
        throw new IllegalStateException("Should not go here");
    }

    /**
     * Non-Integer keys give null; a null key is removed as NULL_KEY, and a missing key gives null.
     */
    @Override
    @Deprecated
    public Integer remove(Object key) {
        if (key != null && !(key instanceof Integer))
            return null;
        return convertValue(remove(convertKey((Integer)key)));
    }

    /**
     * Presizes to t.size * 4 when this table has fewer than t.size * 3 slots, so the puts below
     * regrow less often; entries of t overwrite matching keys here. With t holding 5 entries and
     * this map 8 slots and at most 6 entries, rehash(20) gives 25 slots.
     */
    public void putAll(IntIntMap t) {
        if (t.isEmpty())
            return;
        if (tableSize < t.size * MIN_FILL_FACTOR)
            rehash(t.size * MAX_FILL_FACTOR);
        for (int i = 0; i < t.tableSize; i++) {
            if (t.keys[i] != INVALID_KEY)
                put(t.keys[i], t.values[i]);
        }
    }

    /**
     * Drops both arrays; the next put allocates 8 fresh slots.
     */
    @Override
    public void clear() {
        size = 0;
        alloc(0);
    }

    /**
     * Keeps the allocated arrays and only marks every slot empty; the old values stay in place but
     * are never read.
     */
    public void removeAll() {
        size = 0;
        if (tableSize > 0)
            Arrays.fill(keys, INVALID_KEY);
    }

    /**
     * Only another IntIntMap can be equal: sizes must match and each key here must map to the same
     * value through the other map's get, so the two tables may differ in size and slot order.
     */
    @Override
    public boolean equals(Object o) {
        if (o == null)
            return false;
        if (o instanceof IntIntMap) {
            IntIntMap map = (IntIntMap)o;
            if (size != map.size)
                return false;
            if (size == 0)
                return true;
            for (int i = 0; i < tableSize; i++) {
                int key = keys[i];
                if (key != INVALID_KEY) {
                    if (values[i] != map.get(key))
                        return false;
                }
            }
            return true;
        }
        return false;
    }

    /**
     * Sums a per-entry mix of key and value, truncated to int; since addition ignores order, equal
     * maps with different table sizes or slot layouts give the same result, and an empty map gives
     * 0.
     */
    @Override
    public int hashCode() {
        int sum = 0;
        if (size > 0) {
            long itemHash;
            for (int i = 0; i < tableSize; i++) {
                int key = keys[i];
                if (key != INVALID_KEY) {
                    itemHash = (HASH_MULT * key + values[i]) * HASH_MULT;
                    sum += (int)itemHash;
                }
            }
        }
        return sum;
    }

    /**
     * Refers to a slot by index rather than holding a copy, so its getters read whatever that slot
     * holds now; the Iterator hands out one Entry and repositions it on each next().
     */
    public class Entry {
        private int index;

        Entry(int index) {
            this.index = index;
        }

        void setIndex(int index) {
            this.index = index;
        }

        public int getKey() {
            return keys[index];
        }

        public int getValue() {
            return values[index];
        }

        /**
         * Writes the new value into the slot and returns the previous one.
         */
        public int setValue(int value) {
            int oldValue = values[index];
            values[index] = value;
            return oldValue;
        }

        /**
         * Removes the key currently in this slot through the map's remove, which may move a later
         * entry into the slot; an empty slot throws.
         */
        public void remove() {
            if (keys[index] == INVALID_KEY)
                throw new IllegalStateException("No item to remove");
            IntIntMap.this.remove(keys[index]);
        }
    }

    /**
     * Walks the slots in order; index is the slot last returned, -1 before the first next().
     */
    public class Iterator implements java.util.Iterator<Entry> {
        private int index = -1;
        private Entry item;

        @Override
        public boolean hasNext() {
            if (isEmpty())
                return false;
            for (int i = index + 1; i < tableSize; i++)
                if (keys[i] != INVALID_KEY)
                    return true;
            return false;
        }

        @Override
        public Entry next() {
            if (isEmpty())
                throw new NoSuchElementException();
            index++;
            while (index < tableSize) {
                if (keys[index] != INVALID_KEY) {
                    if (item == null)
                        item = new Entry(index);
                    else
                        item.setIndex(index);
                    return item;
                }
                index++;
            }
            throw new NoSuchElementException();
        }

        @Override
        public void remove() {
            if (item == null)
                throw new IllegalStateException("No item to remove");
            // Removes the entry last returned by next(). A later entry may move into this slot, so
            // the index steps back to visit it. Resetting item makes a second remove throw.
            IntIntMap.this.remove(keys[index]);
            index--;
            item = null;
        }
    }

    @Override
    public Iterator iterator() {
        return new Iterator();
    }

    @Override
    @Deprecated
    public Set<java.util.Map.Entry<Integer, Integer>> entrySet() {
        return new EntrySet(this);
    }

    @Override
    @Deprecated
    public Set<Integer> keySet() {
        return new KeySet(this);
    }

    @Override
    public void putAll(Map<? extends Integer, ? extends Integer> t) {
        for (java.util.Map.Entry<? extends Integer, ? extends Integer> e : t.entrySet())
            put(convertKey(e.getKey()), convertValue(e.getValue()));
    }

    /**
     * Removes only the first entry, in slot order, whose value is v; the key check skips values
     * left in empty slots.
     */
    public boolean removeValue(int v) {
        if (size == 0)
            return false;
        for (int i = 0; i < tableSize; i++) {
            if (values[i] == v && keys[i] != INVALID_KEY) {
                remove(keys[i]);
                return true;
            }
        }
        return false;
    }

    /**
     * Removes every entry whose value is v, returning true if any was removed.
     */
    public boolean removeValues(int v) {
        if (size == 0)
            return false;
        boolean res = false;
        for (int i = 0; i < tableSize; i++) {
            if (values[i] == v && keys[i] != INVALID_KEY) {
                remove(keys[i]);
                // A later entry may have moved into slot i, so check it again.
                i--;
                res = true;
            }
        }
        return res;
    }

    /**
     * Boxes each value, so NULL_VALUE and INVALID_VALUE become null, and removes the entry when c
     * does not contain it; a null in c therefore keeps null-valued entries.
     */
    @Deprecated
    public boolean retainValues(Collection<?> c) {
        boolean res = false;
        for (int i = 0; i < tableSize; i++) {
            if (keys[i] == INVALID_KEY)
                continue;
            Integer v = convertValue(values[i]);
            if (!c.contains(v)) {
                remove(keys[i]);
                // A later entry may have moved into slot i, so check it again.
                i--;
                res = true;
            }
        }
        return res;
    }

    /**
     * Boxes each key, so NULL_KEY becomes null, and removes the entry when c does not contain it.
     */
    @Deprecated
    public boolean retainKeys(Collection<?> c) {
        boolean res = false;
        for (int i = 0; i < tableSize; i++) {
            if (keys[i] == INVALID_KEY)
                continue;
            Integer v = convertKey(keys[i]);
            if (!c.contains(v)) {
                remove(keys[i]);
                // A later entry may have moved into slot i, so check it again.
                i--;
                res = true;
            }
        }
        return res;
    }

    @Deprecated
    public Object[] valueArray() {
        // Sized to size, which is exactly how many values the filling method writes.
        Object[] v = new Object[size];
        valueArray(v);
        return v;
    }

    /**
     * Writes the boxed values in slot order into the first size positions, so v must hold at least
     * size elements; keyArray uses the same order, so the two arrays line up index by index while
     * the map is unchanged.
     */
    @Deprecated
    public void valueArray(Object[] v) {
        if (size > 0) {
            int cnt = 0;
            for (int i = 0; i < tableSize; i++)
                if (keys[i] != INVALID_KEY)
                    v[cnt++] = convertValue(values[i]);
        }
    }

    @Deprecated
    public Object[] keyArray() {
        Object[] v = new Object[size];
        keyArray(v);
        return v;
    }

    /**
     * Writes the boxed keys in slot order into the first size positions, so v must hold at least
     * size elements.
     */
    @Deprecated
    public void keyArray(Object[] v) {
        if (size > 0) {
            int cnt = 0;
            for (int i = 0; i < tableSize; i++)
                if (keys[i] != INVALID_KEY)
                    v[cnt++] = convertKey(keys[i]);
        }
    }

    @Override
    @Deprecated
    public Collection<Integer> values() {
        return new Values(this);
    }

    /**
     * Key view backed by m: adding throws, while removal, retention and clear change m.
     */
    private static class KeySet implements Set<Integer> {
        private IntIntMap m;

        private class Iterator implements java.util.Iterator<Integer> {
            /**
             * index is the slot last returned; removed stops a second remove for the same element.
             */
            int index = -1;
            boolean removed;

            public Iterator() {
            }

            @Override
            public boolean hasNext() {
                if (m.isEmpty())
                    return false;
                for (int i = index + 1; i < m.tableSize; i++)
                    if (m.keys[i] != INVALID_KEY)
                        return true;
                return false;
            }

            @Override
            public Integer next() {
                if (m.isEmpty())
                    throw new NoSuchElementException();
                index++;
                while (index < m.tableSize) {
                    if (m.keys[index] != INVALID_KEY) {
                        removed = false;
                        return convertKey(m.keys[index]);
                    }
                    index++;
                }
                throw new NoSuchElementException();
            }

            @Override
            public void remove() {
                // Removal needs a slot returned by next() that still holds an entry and was not
                // already removed through this iterator.
                if (removed || index < 0 || index >= m.tableSize || m.keys[index] == INVALID_KEY)
                    throw new IllegalStateException("No item to remove");
                m.remove(m.keys[index]);
                // A later entry may have moved into this slot, so it is visited again.
                index--;
                removed = true;
            }
        }

        public KeySet(IntIntMap m) {
            this.m = m;
        }

        @Override
        public boolean add(Integer o) {
            throw new UnsupportedOperationException("add() is not supported by keySet");
        }

        @Override
        public boolean addAll(Collection<? extends Integer> c) {
            throw new UnsupportedOperationException("addAll() is not supported by keySet");
        }

        @Override
        public void clear() {
            m.clear();
        }

        @Override
        public boolean contains(Object o) {
            if (o != null && !(o instanceof Integer))
                return false;
            return m.containsKey(convertKey((Integer)o));
        }

        @Override
        public boolean containsAll(Collection<?> c) {
            for (Object o : c) {
                if (!contains(o))
                    return false;
            }
            return true;
        }

        @Override
        public boolean isEmpty() {
            return m.isEmpty();
        }

        @Override
        public java.util.Iterator<Integer> iterator() {
            return new Iterator();
        }

        @Override
        public boolean remove(Object o) {
            if (o != null && !(o instanceof Integer))
                return false;
            // The primitive remove returns INVALID_VALUE for a missing key, which becomes false.
            return m.remove(convertKey((Integer)o)) != INVALID_VALUE;
        }

        @Override
        public boolean removeAll(Collection<?> c) {
            boolean res = false;
            for (Object o : c)
                res = remove(o) || res;
            return res;
        }

        @Override
        public boolean retainAll(Collection<?> c) {
            // Retention is done by m, which compares boxed keys with c.
            return m.retainKeys(c);
        }

        @Override
        public int size() {
            return m.size();
        }

        @Override
        public Object[] toArray() {
            return m.keyArray();
        }

        @Override
        public <T> T[] toArray(T[] a) {
            // Arrays.copyOf returns an array of a's runtime type with exactly size elements, and
            // keyArray then overwrites all of them, so the result is never longer than size.
            Object[] t = Arrays.copyOf(a, m.size());
            m.keyArray(t);
            return (T[])t;
        }
    }

    /**
     * Value view backed by m: adding throws, and removal by value goes through removeValue or
     * removeValues.
     */
    private static class Values implements Collection<Integer> {
        IntIntMap m;

        private class Iterator implements java.util.Iterator<Integer> {
            /**
             * index is the slot last returned; removed stops a second remove for the same element.
             */
            int index = -1;
            boolean removed;

            public Iterator() {
            }

            @Override
            public boolean hasNext() {
                if (m.isEmpty())
                    return false;
                for (int i = index + 1; i < m.tableSize; i++)
                    if (m.keys[i] != INVALID_KEY)
                        return true;
                return false;
            }

            @Override
            public Integer next() {
                if (m.isEmpty())
                    throw new NoSuchElementException();
                index++;
                while (index < m.tableSize) {
                    if (m.keys[index] != INVALID_KEY) {
                        removed = false;
                        return convertValue(m.values[index]);
                    }
                    index++;
                }
                throw new NoSuchElementException();
            }

            @Override
            public void remove() {
                // Removal needs a slot returned by next() that still holds an entry and was not
                // already removed through this iterator.
                if (removed || index < 0 || index >= m.tableSize || m.keys[index] == INVALID_KEY)
                    throw new IllegalStateException("No item to remove");
                m.remove(m.keys[index]);
                // A later entry may have moved into this slot, so it is visited again.
                index--;
                removed = true;
            }
        }

        public Values(IntIntMap m) {
            this.m = m;
        }

        @Override
        public boolean add(Integer o) {
            throw new UnsupportedOperationException("add() is not supported by Map.values()");
        }

        @Override
        public boolean addAll(Collection<? extends Integer> c) {
            throw new UnsupportedOperationException("addAll() is not supported by Map.values()");
        }

        @Override
        public void clear() {
            m.clear();
        }

        @Override
        public boolean contains(Object o) {
            // A null is looked up as NULL_VALUE.
            return m.containsValue(convertValue((Integer)o));
        }

        @Override
        public boolean containsAll(Collection<?> c) {
            for (Object item : c) {
                if (!contains(item))
                    return false;
            }
            return true;
        }

        @Override
        public boolean isEmpty() {
            return m.isEmpty();
        }

        @Override
        public java.util.Iterator<Integer> iterator() {
            return new Iterator();
        }

        @Override
        public boolean remove(Object o) {
            // Removes only the first entry in slot order holding this value.
            return m.removeValue(convertValue((Integer)o));
        }

        @Override
        public boolean removeAll(Collection<?> c) {
            boolean res = false;
            for (Object o : c)
                res = m.removeValues(convertValue((Integer)o)) || res;
            return res;
        }

        @Override
        public boolean retainAll(Collection<?> c) {
            // Retention is done by m, which compares boxed values with c.
            return m.retainValues(c);
        }

        @Override
        public int size() {
            return m.size();
        }

        @Override
        public Object[] toArray() {
            return m.valueArray();
        }

        @Override
        public <T> T[] toArray(T[] a) {
            // Same sizing as KeySet.toArray: an array of a's runtime type with exactly size
            // elements, filled with boxed values.
            Object[] t = Arrays.copyOf(a, m.size());
            m.valueArray(t);
            return (T[])t;
        }
    }

    /**
     * Boxed entry view backed by m that supports iteration, size, clear and toArray; membership
     * tests and removal by object throw UnsupportedOperationException.
     */
    private static class EntrySet implements Set<java.util.Map.Entry<Integer, Integer>> {
        private IntIntMap m;

        private class Iterator implements java.util.Iterator<java.util.Map.Entry<Integer, Integer>> {
            /**
             * index is the slot last returned; item is the single Entry handed out and
             * repositioned on each next(), and null until the first next() or after a remove.
             */
            int index = -1;
            Entry item;

            public Iterator() {
            }

            @Override
            public boolean hasNext() {
                if (m.isEmpty())
                    return false;
                for (int i = index + 1; i < m.tableSize; i++)
                    if (m.keys[i] != INVALID_KEY)
                        return true;
                return false;
            }

            @Override
            public Entry next() {
                if (m.isEmpty())
                    throw new NoSuchElementException();
                index++;
                while (index < m.tableSize) {
                    if (m.keys[index] != INVALID_KEY) {
                        if (item == null)
                            item = new Entry(index);
                        else
                            item.setIndex(index);
                        return item;
                    }
                    index++;
                }
                throw new NoSuchElementException();
            }

            @Override
            public void remove() {
                if (item == null)
                    throw new IllegalStateException("No item to remove");
                m.remove(m.keys[index]);
                // A later entry may have moved into this slot, so it is visited again.
                index--;
                item = null;
            }
        }

        /**
         * Boxed view of one slot of m by index; reads pass through convertKey and convertValue, so
         * marker values appear as null.
         */
        private class Entry implements java.util.Map.Entry<Integer, Integer> {
            private int index;

            public Entry(int index) {
                this.index = index;
            }

            public void setIndex(int index) {
                this.index = index;
            }

            @Override
            public Integer getKey() {
                return convertKey(m.keys[index]);
            }

            @Override
            public Integer getValue() {
                return convertValue(m.values[index]);
            }

            /**
             * Stores a null value as NULL_VALUE and returns the previous value boxed.
             */
            @Override
            public Integer setValue(Integer value) {
                Integer oldValue = getValue();
                m.values[index] = convertValue(value);
                return oldValue;
            }
        }

        public EntrySet(IntIntMap m) {
            this.m = m;
        }

        @Override
        public boolean add(java.util.Map.Entry<Integer, Integer> o) {
            throw new UnsupportedOperationException("add() is not supported by entrySet");
        }

        @Override
        public boolean addAll(Collection<? extends java.util.Map.Entry<Integer, Integer>> c) {
            throw new UnsupportedOperationException("addAll() is not supported by entrySet");
        }

        @Override
        public void clear() {
            m.clear();
        }

        @Override
        public boolean contains(Object o) {
            throw new UnsupportedOperationException("contains() is not supported by entrySet");
        }

        @Override
        public boolean containsAll(Collection<?> c) {
            throw new UnsupportedOperationException("containsAll() is not supported by entrySet");
        }

        @Override
        public boolean isEmpty() {
            return m.isEmpty();
        }

        @Override
        public java.util.Iterator<java.util.Map.Entry<Integer, Integer>> iterator() {
            return new Iterator();
        }

        @Override
        public boolean remove(Object o) {
            throw new UnsupportedOperationException("remove() is not supported by entrySet");
        }

        @Override
        public boolean removeAll(Collection<?> c) {
            throw new UnsupportedOperationException("removeAll() is not supported by entrySet");
        }

        @Override
        public boolean retainAll(Collection<?> c) {
            throw new UnsupportedOperationException("retainAll() is not supported by entrySet");
        }

        @Override
        public int size() {
            return m.size();
        }

        @Override
        public Object[] toArray() {
            // Creates a separate Entry for each occupied slot, each bound to its slot index rather
            // than holding a copy of the pair.
            Object[] t = new Object[m.size()];
            int index = 0;
            for (int i = 0; i < m.tableSize; i++)
                if (m.keys[i] != INVALID_KEY) {
                    t[index] = new Entry(i);
                    index++;
                }
            return t;
        }

        @Override
        public <T> T[] toArray(T[] a) {
            // Builds the same array of slot-bound entries as toArray, without using a.
            Object[] t = new Object[m.size()];
            int index = 0;
            for (int i = 0; i < m.tableSize; i++)
                if (m.keys[i] != INVALID_KEY) {
                    t[index] = new Entry(i);
                    index++;
                }
            return (T[])t;
        }
    }
}
