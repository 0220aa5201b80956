package com.syratec.util;

import java.io.Serializable;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;
import java.util.NoSuchElementException;
import java.util.Set;

/**
 * A container array-based map to store `long`-`int` pairs.
 *
 */
public class LongIntMap implements java.util.Map<Long, Integer>, Iterable<LongIntMap.Entry>, Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * A constant that may be used as a return value of number-based get/put operations
     *
     */
    public static final int INVALID_VALUE = Integer.MIN_VALUE;

    /**
     * A constant that may be used as a stored value in regular map operations. The value will be converted
     * to null in given object's methods (`get()`, for example).
     *
     */
    public static final int NULL_VALUE = Integer.MIN_VALUE + 1;

    /**
     * A constant that may be used as a key value in regular map operations. The value will be converted
     * to null in given object's methods (`containsKey()`, for example).
     *
     */
    public static final long NULL_KEY = Long.MIN_VALUE + 1;

    /**
     * A constant which shows that the given key can never be present on the map normally.
     * Marks the cell as empty.
     *
     */
    private static final long INVALID_KEY = Long.MIN_VALUE;

    /**
     * An array (`long[]`) to store keys
     *
     */
    private long[] keys;

    /**
     * An array (`int[]`) to store values
     *
     */
    private int[] values;

    /**
     * The size of backing array
     *
     */
    private int tableSize;

    /**
     * The number of elements stored in the map
     *
     */
    private int size;

    /**
     * Minimum fill factor (as `size*MIN_FILL_FACTOR` vs `tableSize`). If an insert finds that `tableSize` is not
     * above `size*MIN_FILL_FACTOR`, the table is rehashed before the new key is stored
     *
     */
    private static final int MIN_FILL_FACTOR = 3;

    /**
     * Growth factor: when the table is rehashed because it got too full, it is rebuilt with
     * `size*MAX_FILL_FACTOR` cells
     *
     */
    private static final int MAX_FILL_FACTOR = 4;

    /**
     * The size of backing table allocated by the first insert into a map that has no backing arrays yet
     *
     */
    private static final int DEF_INITIAL_SIZE = 8;

    /**
     * A constant used to multiply keys in `hash()`
     *
     */
    private static final long HASH_MULT = 2654435761L;

    /**
     * Constructs map from other map (i.e. `HashMap` instance).
     *
     * @param m
     */
    public LongIntMap(HashMap<Long, Integer> m) {
        size = 0;

        // Preallocated like LongIntMap(int), so m.size() entries fit without a rebuild. Null keys
        // and values from m are stored as NULL_KEY and NULL_VALUE.
        alloc(m.size() * MIN_FILL_FACTOR);

        for (java.util.Map.Entry<Long, Integer> entry : m.entrySet()) {
            this.put(convertKey(entry.getKey()), convertValue(entry.getValue()));
        }
    }

    /**
     * Constructs map which is a copy of other map.
     *
     * @param m
     */
    public LongIntMap(LongIntMap m) {
        this.tableSize = m.tableSize;
        this.size = m.size;

        // The arrays are cloned, so the copy and the source can be changed independently.
        this.keys = m.keys == null ? null : m.keys.clone();
        this.values = m.values == null ? null : m.values.clone();
    }

    /**
     * Creates a empty map
     *
     * @param initialCapacity
     */
    public LongIntMap(int initialCapacity) {
        this.size = 0;
        // Allocates initialCapacity*MIN_FILL_FACTOR cells, so that many keys fit without a
        // rebuild. A capacity of 0 or less leaves the arrays unallocated until the first insert.
        alloc(initialCapacity * MIN_FILL_FACTOR);
    }

    /**
     * Creates an empty map
     *
     */
    public LongIntMap() {
        this.size = 0;
        // No arrays are allocated; the first put() or addValue() allocates DEF_INITIAL_SIZE cells.
        alloc(0);
    }

    /*
     * Serialization related
     */

    /**
     * Convert the given `int` value to 4 bytes and write them to `buf`
     *
     * @param buf
     * @param pos
     * @param n
     */
    private static void write(byte[] buf, int pos, int n)
    {
        // Lowest byte first; readInt() reads in the same order.
        buf[pos++] = (byte) ((n >>  0) & 0xff);
        buf[pos++] = (byte) ((n >>  8) & 0xff);
        buf[pos++] = (byte) ((n >> 16) & 0xff);
        buf[pos++] = (byte) ((n >> 24) & 0xff);
    }

    /**
     * Returns `int` restored from the buffer (cf. write())
     *
     * @param buf
     * @param pos
     * @return
     */
    private static int readInt(byte[] buf, int pos)
    {
        int n = 0;

        // Little-endian, matching write(byte[], int, int): 0x01020304 is read back from 04 03 02
        // 01.
        n |= (buf[pos++] & 0xff) <<  0;
        n |= (buf[pos++] & 0xff) <<  8;
        n |= (buf[pos++] & 0xff) << 16;
        n |= (buf[pos++] & 0xff) << 24;

        return n;
    }

    /**
     * Convert given `long` value to 8 bytes and write them to `buf`
     *
     * @param buf
     * @param pos
     * @param n
     */
    private static void write(byte[] buf, int pos, long n)
    {
        buf[pos++] = (byte) ((n >>  0) & 0xff);
        buf[pos++] = (byte) ((n >>  8) & 0xff);
        buf[pos++] = (byte) ((n >> 16) & 0xff);
        buf[pos++] = (byte) ((n >> 24) & 0xff);
        buf[pos++] = (byte) ((n >> 32) & 0xff);
        buf[pos++] = (byte) ((n >> 40) & 0xff);
        buf[pos++] = (byte) ((n >> 48) & 0xff);
        buf[pos++] = (byte) ((n >> 56) & 0xff);
    }

    /**
     * Returns `long` restored from the buffer (cf. write())
     *
     * @param buf
     * @param pos
     * @return
     */
    private static long readLong(byte[] buf, int pos)
    {
        long n = 0;

        // 0xffL makes each term a long; with an int mask, shifts of 32 and above would wrap modulo
        // 32.
        n |= (buf[pos++] & 0xffL) <<  0;
        n |= (buf[pos++] & 0xffL) <<  8;
        n |= (buf[pos++] & 0xffL) << 16;
        n |= (buf[pos++] & 0xffL) << 24;
        n |= (buf[pos++] & 0xffL) << 32;
        n |= (buf[pos++] & 0xffL) << 40;
        n |= (buf[pos++] & 0xffL) << 48;
        n |= (buf[pos++] & 0xffL) << 56;

        return n;
    }

    /**
     * Encode the value using var-length encoding format (from lower byte to higher).
     * For example, performed with `int n = 7357545`, the following result is given:<br/>
     * ```
     * buf[pos+0] = (n >>  0) & 0xff; // write low byte in position 0
     * buf[pos+1] = (n >>  8) & 0xff; // write middle byte in position 1
     * buf[pos+2] = (n >> 16) & 0xff; // write high byte in position 2
     * ```
     *
     * In case of var-length encoding, only actually filled bytes are written. If `n` is 0, no bytes are written (the `length` will be 0)
     *
     * <br/>
     * ***Note:***
     * * This function performs no checks that buffer is long enough!
     *
     * @param buf A buffer to write data to
     * @param pos A position in buffer
     * @param n A number to encode
     * @return The number of bytes that `n` takes in byte buffer
     */
    private static int writeVarLen(byte[] buf, int pos, int n)
    {
        int len = 0;

        // The shift is arithmetic, so a negative n would never reach 0; masking off the top byte
        // after each shift ends the loop. Negative values always take all 4 bytes. Example:
        // 7357545 is written as 0x69, 0x44, 0x70 with length 3. A value of 0 writes nothing and
        // returns 0.
        for (; n != 0; n = (n >> 8) & 0x00FFFFFF) {
            len++;
            buf[pos++] = (byte)(n & 0xFF);
        }

        return len;
    }

    /**
     * Read int from the given buffer that was written with `writeVarLen(buf, pos, length)
     *
     * @param buf
     * @param pos
     * @param len
     * @return
     */
    private static int readVarLenInt(byte[] buf, int pos, int len) {
        int n = 0;
        int shift = 0;

        while (len > 0) {
            // Masking with 0xFF undoes the sign extension of the byte. Bytes beyond len count as
            // zero, which matches the encoder dropping only high zero bytes.
            int b = buf[pos++] & 0xFF;
            n = n | (b << shift);

            len--;
            shift += 8;
        }

        return n;
    }

    /**
     * Read long from the given buffer that was written with `writeVarLen(buf, pos, length)
     *
     * @param buf
     * @param pos
     * @param len
     * @return
     */
    private static long readVarLenLong(byte[] buf, int pos, int len) {
        long n = 0;
        int shift = 0;

        while (len > 0) {
            // The mask is a long, so shifts of 32 and more act on a long.
            long b = buf[pos++] & 0xFFL;
            n = n | (b << shift);

            len--;
            shift += 8;
        }

        return n;
    }

    /**
     * Encode the value using var-length encoding format (from lower byte to higher).
     * For example, performed with `long n = 7357545`, the following result is given:<br/>
     * ```
     * buf[pos+0] = (n >>  0) & 0xff; // write low byte in position 0
     * buf[pos+1] = (n >>  8) & 0xff; // write middle byte in position 1
     * buf[pos+2] = (n >> 16) & 0xff; // write high byte in position 2
     * ```
     *
     * <br/>
     * ***Note:***
     *
     * * This function performs no checks that buffer is long enough!
     *
     * @param buf A buffer to write data to
     * @param pos A position in buffer
     * @param n A number to encode
     * @return The number of bytes written. In case of var-length encoding, only actually filled bytes are written. If `n` is 0, no
     * bytes are written (the `length` will be 0)
     */
    private static int writeVarLen(byte[] buf, int pos, long n)
    {
        int len = 0;

        // Same masking as the int version; a negative key always takes all 8 bytes.
        for (; n != 0; n = (n >> 8) & 0x00FFFFFFFFFFFFFFL) {
            len++;
            buf[pos++] = (byte)(n & 0xFF);
        }

        return len;
    }

    /**
     * Returns the number of bytes occupied by the given `int` value if used in var-int encoding (see `writeVarLen()`)
     *
     * @param v
     * @return
     */
    private int intBytes(int v) {
        int cnt = 0;

        // Must stay in step with writeVarLen(int), so that toByteArray() sizes its buffer exactly.
        while (v != 0) {
            v = (v >> 8) & 0x00FFFFFF;
            cnt++;
        }

        return cnt;
    }

    /**
     * Returns the number of bytes occupied by the given `long` value if used in var-int encoding (see `writeVarLen()`)
     *
     * @param v
     * @return
     */
    private int longBytes(long v) {
        int cnt = 0;

        // Must stay in step with writeVarLen(long); the sizing pass in toByteArray() relies on it.
        while (v != 0) {
            v = (v >> 8) & 0x00FFFFFFFFFFFFFFL;
            cnt++;
        }

        return cnt;
    }

    /**
     * Returns the number of bytes needed for the var-length encoded key and value of the entry at `index`
     * (the meta-byte is not included), or 0 if the cell is empty
     *
     * @param index
     * @return
     */
    private int entryLen(int index) {
        long key = keys[index];
        if (keys[index] == INVALID_KEY) return 0;

        int value = values[index];

        return longBytes(key) + intBytes(value);
    }

    /**
     * Write `k-v` entry to `buf` in var-length encoded format
     *
     * ***Note:*** no checks are performed that buffer is long enough!
     *
     * @param buf
     * @param pos
     * @param key
     * @param value
     * @return The number of bytes written
     */
    private int writeEntry(byte[] buf, int pos, long key, int value) {
        int len = 1;

        int len1 = writeVarLen(buf, pos + len, key);
        len += len1;

        int len2 = writeVarLen(buf, pos + len, value);
        len += len2;

        // The meta byte is filled in last because both lengths are known only after writing. Its
        // slot at pos is reserved by starting len at 1. A key length is at most 8 and a value
        // length at most 4, so each fits in a nibble. Example: key 1 and value 300 give meta 0x12,
        // then bytes 0x01, 0x2C, 0x01, 4 bytes in all.
        buf[pos] = (byte)((len1 << 4) | len2); // store meta byte
        return len;
    }

    /**
     * A magic value marking serialized `byte[]` data with fixed-length entries (8-byte key, 4-byte value).
     * This format is only read by `fromByteArray()`.
     */
    public static int MAGIC = 0x4D464949;

    /**
     * A magic value that is written into the head of serialized `byte[]` data by `toByteArray()` and marks
     * the var-length entry format
     */
    public static int MAGIC2 = 0x4D46494A;

    /**
     * Serialize the contents of a map into a `byte[]` array. Format is as follows:
     * * head section (8 bytes):
     *   * magic (4 bytes)
     *   * size: the number of `k-v` entries following (4 bytes)
     * * entries (k:long, v:int). Instead of 12-byte fixed length each entry, the map writes the following:
     *   * meta-byte: one byte containing the entry's key and value lengths:
     *     * lower nibble holds value size
     *     * upper nibble holds key size
     *   * key, stored as a byte-sequence, lower byte first
     *   * value, stored as a byte-sequence, lower byte first
     *
     * @return Serialized `byte[]` data, or null if the map is empty
     */
    public byte[] toByteArray() {
        // An empty map serializes to null, and fromByteArray(null) returns null, so an empty map
        // comes back as null rather than as an empty instance.
        if (size == 0) return null;

        int dataSize = 0;
        // The first pass computes the exact encoded size, so the buffer is allocated once. Each
        // entry takes one meta byte plus its var-length key and value.
        for (Iterator it = this.iterator(); it.hasNext(); ) {
            Entry e = it.next();
            dataSize += 1 + longBytes(e.getKey()) + intBytes(e.getValue());
        }

        // The 8 header bytes hold the magic and the entry count.
        int sz = 4 + 4 + dataSize;

        byte[] buf = new byte[sz];

        int pos = 0;

        write(buf, pos, MAGIC2);
        pos += 4;

        write(buf, pos, size);
        pos += 4;

        for (Iterator it = this.iterator(); it.hasNext(); ) {
            Entry e = it.next();

            // Stops a write past the buffer if the second pass finds more entries than the first.
            if (pos >= sz) {
                throw new IllegalStateException("Unexpected number of items");
            }

            pos += writeEntry(buf, pos, e.getKey(), e.getValue());
        }

        return buf;
    }

    /**
     * Deserialize the map from the given `byte[]` array. Format is described in `toByteArray()`
     *
     * @param buf Serialized `byte[]` data
     * @return The new instance of deserialized data
     * @throws Exception
     */
    public static LongIntMap fromByteArray(byte[] buf) throws Exception {
        if (buf == null) return null;
        // Fewer than 8 bytes cannot hold the magic and count header.
        if (buf.length < 8) throw new Exception("Invalid data format");

        int pos = 0;
        int magic = readInt(buf, pos);
        pos += 4;

        int size = readInt(buf, pos);
        pos += 4;

        if (magic == MAGIC) {
            // In the fixed-length format every entry is 8 key bytes plus 4 value bytes, so the
            // length must be exactly 8 + 12*size.
            int sz = 8 + (12 * size);
            if (sz != buf.length) {
                throw new Exception("Invalid data format - size doesn't match");
            }

            // A capacity of size gives size*MIN_FILL_FACTOR cells, which is enough for size
            // inserts without a rebuild: before the last insert the count is size-1, and 3*size >
            // 3*(size-1).
            LongIntMap map = new LongIntMap(size);

            while (pos < buf.length) {
                long key = readLong(buf, pos);
                pos += 8;

                int value = readInt(buf, pos);
                pos += 4;

                map.put(key, value);
            }

            return map;
        } else if (magic == MAGIC2) {
            // The entry count comes from the header, and each entry's extent is given by its own
            // meta byte.
            LongIntMap map = new LongIntMap(size);

            for (int i = 0; i < size; i++) {
                int kvLen = buf[pos++];

                // buf[pos] is a signed byte, so a meta byte for an 8-byte key (0x8n) arrives
                // negative. The shift and the 0x0F mask still recover 8.
                int keyLen = (kvLen >> 4) & 0x0F;
                long key = readVarLenLong(buf, pos, keyLen);
                pos += keyLen;

                int valueLen = kvLen & 0x0F;
                int value = readVarLenInt(buf, pos, valueLen);
                pos += valueLen;

                map.put(key, value);
            }

            return map;
        } else {
            throw new Exception("Invalid data format - magic doesn't match");
        }
    }

    /**
     * Returns map contents as `java.util.HashMap`
     *
     * @return HashMap being filled with current content
     */
    public HashMap<Long, Integer> toHashMap() {
        // Sized like the map's own table; an empty map gets DEF_INITIAL_SIZE.
        HashMap<Long, Integer> m = new HashMap<>((size > 0) ? size * MIN_FILL_FACTOR : DEF_INITIAL_SIZE);

        if (size > 0) {
            for (int i = 0; i < tableSize; i++) {
                if (keys[i] != INVALID_KEY) {
                    m.put(convertKey(keys[i]), convertValue(values[i]));
                }
            }
        }

        return m;
    }

    /**
     * Package-private accessor for the size of the backing table
     *
     * @return Current table size
     */
    int getTableSize() { return tableSize; }

    /**
     * Allocates the new tableSize for hash table (and fill it with invalid key)
     *
     * @param tableSize
     */
    private void alloc(int tableSize) {
        if (tableSize > 0) {
            this.keys = new long[tableSize];
            this.values = new int[tableSize];
            this.tableSize = tableSize;

            // Java zero-fills new arrays and 0 is a valid key, so every cell must be marked empty
            // explicitly. Values in empty cells are never read.
            Arrays.fill(keys, INVALID_KEY); // fill with INVALID_KEY
        } else {
            this.keys = null;
            this.values = null;
            this.tableSize = 0;
        }
    }

    /**
     * Sets the capacity of map by rebuilding the backing table (see `rehash()`). If new capacity is less than
     * `size * MIN_FILL_FACTOR`, it is replaced with `size * MAX_FILL_FACTOR`
     *
     * @param newSize New capacity of the map
     */
    public void setTableSize(int newSize) {
        rehash(newSize);
    }

    /**
     * Rebuilds hashtable with given table size. If newSize is less than `size * MIN_FILL_FACTOR`, it is replaced
     * with `size * MAX_FILL_FACTOR`. If it then equals the current table size, nothing happens; otherwise it is
     * rounded up to a multiple of 8 plus one
     *
     * @param newSize
     */
    private void rehash(int newSize) {
        // A requested size too small for the current entries is replaced, so setTableSize() never
        // goes below the fill limit. Example: 10 entries and a request of 20 give 40, which is
        // rounded to 41.
        if (newSize <  size * MIN_FILL_FACTOR) {
            newSize = size * MAX_FILL_FACTOR;
        }

        // Compared before rounding, so only an exact match with the current length skips the
        // rebuild.
        if (newSize == tableSize) return;

        // Rounds up to a multiple of 8 and adds one, so rebuilt tables always have an odd length:
        // 12 becomes 17 and 8 becomes 9. The mask also clears the sign bit.
        newSize = ((newSize + 7) & 0x7FFFFFF8) + 1;

        // The old arrays and length are saved before alloc() replaces the fields. The local size
        // here is the old table length, not the entry count.
        long[] k = keys;
        int[] v = values;
        int size = tableSize;

        alloc(newSize);

        // alloc() leaves this.size untouched, so it still holds the number of entries to move.
        if (this.size > 0) {
            for (int i = 0; i < size; i++) {
                long key = k[i];

                if (key != INVALID_KEY) {
                    int index = hash(key, tableSize);
                    // Each key is placed by linear probing from its home cell. The new table has
                    // more cells than entries, so an empty cell is always found.
                    for (int j = tableSize; j > 0; j--) {
                        if (keys[index] == INVALID_KEY) {
                            keys[index] = key;
                            values[index] = v[i];
                            break;
                        }

                        if (++index >= tableSize) index = 0;
                    }
                }
            }
        }
    }

    /**
     * @return Number of hashtable entries that are not placed in their own positions
     */
    int collisionCount() {
        int count = 0;

        for (int i = 0; i < tableSize; i++) {
            // An entry counts as a collision when probing placed it away from its home cell.
            if (keys[i] != INVALID_KEY && i != hash(keys[i], tableSize)) count++;
        }

        return count;
    }

    /**
     * @return Number of hashtable entries that are filled
     */
    int keySetSize() {
        int count = 0;

        // count the number of non-invalid keys in the hashtable
        for (int i = 0; i < tableSize; i++) {
            if (keys[i] != INVALID_KEY) count++;
        }

        return count;
    }

    /**
     * Core hash function. Computes a hash for given `key` for given `module`
     *
     * @param key Numeric key
     * @param module Module size
     * @return Hash value for given key
     */
    int hash(long key, int module) {
        // Multiplies by HASH_MULT, drops the low 8 bits and keeps the next 24, so the value before
        // the modulo is always in 0..16777215 and never negative. For key 1: 2654435761 >> 8 =
        // 10368889, and 10368889 % 8 = 1. The modulus must be positive; callers check size or
        // tableSize first, so it is never 0.
        return (int)(((HASH_MULT * key) >> 8) & 0xFFFFFFL) % module;
    }

    public int size() {
        return this.size;
    }

    public boolean isEmpty() {
        return size == 0;
    }

    /**
     * This function returns true if `key` is contained in the map, false otherwise
     *
     * @param key
     * @return Returns true in case of success, false otherwise
     */
    public boolean containsKey(long key) {
        if (this.size == 0) return false;

        int index = hash(key, tableSize);
        for (int j = tableSize; j > 0; j--) {
            long k = keys[index];

            if (k == key) {
                return true;
            }

            if (k == INVALID_KEY) return false;
            if (++index >= tableSize) index = 0;
        }

        return false;
    }

    /**
     * Check if key is contained in map
     *
     * @param key
     * @return
     */
    public boolean containsKey(Object key) {
        // Only Long and null are accepted here; any other type, including Integer, returns false.
        if (key != null && !(key instanceof Long)) return false;
        return containsKey(convertKey((Long)key));
    }

    /**
     * This function returns true if `value` is contained in the map, false otherwise
     *
     * @param value
     * @return Returns true in case of success, false otherwise
     */
    public boolean containsValue(int value) {
        if (this.size == 0) return false;

        for (int i = 0; i < this.tableSize; i++) {
            if (keys[i] != INVALID_KEY && values[i] == value) return true;
        }

        return false;
    }

    void dump() {
        int cnt = 0;

        System.out.println("size=" + size);

        for (int i = 0; i < tableSize; i++) {
            if (keys[i] != INVALID_KEY) {
                cnt++;

                int hi = hash(keys[i], tableSize);

                // Prints each cell index with the key's home cell and flags a mismatch. The final
                // line lets the scan count be checked against the iterator count.
                System.out.println("[" + i + "/" + hi + "] " + keys[i] + ((hi != i) ? "  -- collision" : ""));
            }
        }

        int entryCount = 0;

        for (Iterator it = iterator(); it.hasNext();) {
            Entry e = it.next();
            entryCount++;
        }

        System.out.println("cnt=" + cnt + ", entryCount=" + entryCount);
    }

    /**
     * Check if value is contained in map
     *
     * @param value
     * @return
     */
    @Override
    @Deprecated
    public boolean containsValue(Object value) {
        if (value != null && !(value instanceof Integer)) return false;
        return containsValue(convertValue((Integer) value));
    }

    /**
     * Convert value of type `int` (as used in internal structures) to `Integer` (as external interface requires).
     * This will convert `INVALID_VALUE` or `NULL_VALUE` to `null`
     *
     * @param v
     * @return Integer value for given `v`
     */
    private static final Integer convertValue(int v) {
        // Both sentinels read back as null. Through the Object-based methods, a stored NULL_VALUE
        // or INVALID_VALUE looks the same as a missing key.
        return (v != INVALID_VALUE && v != NULL_VALUE) ? (Integer)v : null;
    }

    /**
     * Convert value of type Integer (as external interface requires) to `int` (as used in internal structures).
     * This will convert `null` to `NULL_VALUE`
     *
     * @param v
     * @return `int` value for given `v`
     */
    private static final int convertValue(Integer v) { return (v == null) ? NULL_VALUE : (int)v; }

    /**
     * Convert key of type `long` (as used in internal structures) to `Long` (as external interface requires).
     * This will convert `INVALID_KEY` or `NULL_KEY` to `null`
     *
     * @param v
     * @return
     */
    private static final Long convertKey(long v) { return (v != INVALID_KEY && v != NULL_KEY) ? (Long)v : null; }

    /**
     * Convert value of type Long (as external interface requires) to `long` (as used in internal structures).
     * This will convert `null` to `NULL_KEY`
     *
     * @param v
     * @return
     */
    private static final long convertKey(Long v) { return (v == null) ? NULL_KEY : (long)v; }

    /**
     * Lets Integer keys from the Object-based methods be widened to long; null maps to NULL_KEY.
     */
    private static final long convertKey(Integer v) { return (v == null) ? NULL_KEY : v.longValue(); }

    /**
     * Retrieves item from the container for given `key`
     *
     * @param key
     * @return The value that was stored for given `key`, or `null` if it is not found.
     */
    @Override
    @Deprecated
    public Integer get(Object key) {
        if (key != null && !(key instanceof Long)) {
            // Integer keys are widened to long, so get(5) finds the key 5L.
            if (key instanceof Integer) return convertValue(get(convertKey((Integer)key)));
            return null;
        }
        // A null key is looked up as NULL_KEY.
        return convertValue(get(convertKey((Long) key)));
    }

    /**
     * Retrieves item from the container for given `key`
     *
     * @param key
     * @return The value that was stored for given `key`, or `INVALID_VALUE` if it is not found.
     */
    public int get(long key) {
        // Also covers a cleared map, whose arrays are null and whose tableSize is 0.
        if (this.size == 0) return INVALID_VALUE;

        int index = hash(key, this.tableSize);
        for (int j = tableSize; j > 0; j--) {
            long k = keys[index];

            if (k == key) {
                return values[index];
            }

            // An empty cell ends the probe run, so the key is absent. INVALID_VALUE can also be
            // stored as a value, so this return cannot be told apart from a stored one.
            if (k == INVALID_KEY) return INVALID_VALUE;
            if (++index >= tableSize) index = 0;
        }

        // Reached only if every cell is occupied, which the fill rule in put() prevents.
        throw new IllegalStateException("Should not go here");
    }

    /**
     * Stores `value` in map by `key`
     *
     * @param key
     * @param value
     * @return Previously stored value; `null` if not existed
     */
    @Override
    @Deprecated
    public Integer put(Long key, Integer value) {
        // A null key or value is stored as NULL_KEY or NULL_VALUE. For a new key, the returned
        // INVALID_VALUE becomes null.
        return convertValue(put(convertKey(key), convertValue(value)));
    }

    /**
     * Stores `value` in map by `key`
     *
     * @param key
     * @param value
     * @return Previously stored value; `INVALID_VALUE` if not existed
     */
    public int put(long key, int value) {
        // First insert into an unallocated map. The fresh table is empty, so the key goes straight
        // into its home cell.
        if (this.tableSize == 0) {
            alloc(DEF_INITIAL_SIZE);
            int index = hash(key, this.tableSize);
            keys[index] = key;
            values[index] = value;
            this.size = 1;
            return INVALID_VALUE;
        }

        // Long.MIN_VALUE marks empty cells, so it cannot be stored as a key.
        int index = hash(key, this.tableSize);
        for (int j = tableSize; j > 0; j--) {
            long k = keys[index];

            // An existing key is overwritten in place without the fill check, since size does not
            // change.
            if (k == key) {
                int oldValue = values[index];
                values[index] = value;
                return oldValue;
            }

            if (k == INVALID_KEY) {
                // An empty cell is used only while tableSize stays above size*MIN_FILL_FACTOR.
                // This keeps at least two thirds of the cells empty, so every probe ends at an
                // empty cell. Example: with 8 cells and 3 entries, 8 > 9 fails, so the table is
                // rebuilt through rehash(12) to 17 cells before the fourth key goes in.
                if (this.tableSize > size * MIN_FILL_FACTOR) {
                    keys[index] = key;
                    values[index] = value;
                    this.size++;
                    return INVALID_VALUE;
                } else {
                    rehash(size * MAX_FILL_FACTOR);
                    // The rebuild moved every entry, so the probe restarts from the key's home
                    // cell in the new table.
                    index = hash(key, this.tableSize);
                    for (j = tableSize; j > 0; j--) {
                        k = keys[index];
                        if (k == INVALID_KEY) {
                            keys[index] = key;
                            values[index] = value;
                            this.size++;
                            return INVALID_VALUE;
                        } else {
                            if (++index >= tableSize) index = 0;
                        }
                    }

                    throw new IllegalStateException("Should not go here");
                }
            } else {
                if (++index >= tableSize) index = 0;
            }
        }

        throw new IllegalStateException("Should not go here");
    }

    /**
     * Add `value` to value that is stored for given `key`, or store value as is if `key` is not contained in map. An analog for
     * the following:
     * ```
     * map.put(key, map.get(key) + value)
     * ```
     *
     * @param key
     * @param value
     * @return The previous value associated with specified key, or `INVALID_VALUE` if there was no mapping for the key
     */
    public int addValue(long key, int value) {
        if (this.tableSize == 0) {
            alloc(DEF_INITIAL_SIZE);

            int index = hash(key, this.tableSize);
            keys[index] = key;
            values[index] = value;
            this.size = 1;
            return INVALID_VALUE;
        }

        int index = hash(key, this.tableSize);
        for (int j = tableSize; j > 0; j--) {
            long k = keys[index];

            if (k == key) {
                int oldValue = values[index];
                // The sum wraps around on int overflow.
                values[index] += value;
                return oldValue;
            }

            if (k == INVALID_KEY) {
                if (this.tableSize > size * MIN_FILL_FACTOR) {
                    keys[index] = key;
                    values[index] = value;
                    this.size++;
                    return INVALID_VALUE;
                } else {
                    rehash(size * MAX_FILL_FACTOR);
                    index = hash(key, this.tableSize);
                    for (j = tableSize; j > 0; j--) {
                        k = keys[index];
                        if (k == INVALID_KEY) {
                            keys[index] = key;
                            values[index] = value;
                            this.size++;
                            return INVALID_VALUE;
                        } else {
                            if (++index >= tableSize) index = 0;
                        }
                    }
                }
            }

            if (++index >= tableSize) index = 0;
        }

        throw new IllegalStateException("Should not go here");
    }

    /**
     * Add all `values` from `m' to the values in current map
     *
     * @param m Another LongIntMap
     */
    public void addValues(LongIntMap m) {
        if (m.size == 0) return;

        for (int i = 0; i < m.tableSize; i++) {
            if (m.keys[i] != INVALID_KEY) {
                // With equal table lengths, a key has the same home cell in both maps. When this
                // cell already holds the same key, the value is added in place without probing.
                if (tableSize == m.tableSize && keys[i] == m.keys[i]) {
                    values[i] += m.values[i];
                } else {
                    this.addValue(m.keys[i], m.values[i]);
                }
            }
        }
    }

    /**
     * Remove key and return value for given key.
     *
     * @param key A value for which mapping must be removed
     * @return The previous value associated with specified key, or `INVALID_VALUE` if there was no mapping for the key
     */
    public int remove(long key) {
        if (this.size == 0) return INVALID_VALUE;

        int index = hash(key, tableSize);
        for (int j = tableSize; j > 0; j--) {
            long k = keys[index];

            if (k == key) {
                int oldValue = values[index];
                keys[index] = INVALID_KEY;
                size--;

                // Backward-shift deletion. Leaving a hole would cut the probe chain of later keys,
                // so keys in the run after the removed cell are pulled back into the hole until an
                // empty cell ends the run.
                int nextIndex = index;
                while (true) {
                    nextIndex = (nextIndex >= tableSize - 1) ? 0 : nextIndex + 1;
                    long nextKey = keys[nextIndex];

                    if (nextKey == INVALID_KEY) break;

                    int nextHash = hash(nextKey, tableSize);

                    // A key sitting in its home cell is never moved; the scan just goes on past
                    // it.
                    if (nextHash != nextIndex) {
                        // diff is the distance from the key's home cell forward to the hole,
                        // folded into -tableSize/2..tableSize/2 to allow for wrap-around. A
                        // non-negative diff means the hole lies on the key's probe path, so the
                        // key may move there. Example with 9 cells: the hole is at 0 and a key at
                        // 1 has home 8. Then 0 - 8 = -8 folds to 1, so the key moves to 0.
                        int diff = index - nextHash;
                        if (diff > tableSize / 2)
                            diff -= tableSize;
                        else if (diff < -tableSize / 2)
                            diff += tableSize;

                        if (diff >= 0) {
                            values[index] = values[nextIndex];
                            keys[index] = keys[nextIndex];
                            keys[nextIndex] = INVALID_KEY;
                            // The vacated cell becomes the new hole, and the scan continues from
                            // there.
                            index = nextIndex;
                        }
                    }
                }

                return oldValue;
            }

            if (k == INVALID_KEY) return INVALID_VALUE;
            if (++index >= tableSize) index = 0;
        }

        throw new IllegalStateException("Should not go here");
    }

    /**
     * Remove the mapping for key
     *
     * @param key A value for which mapping must be removed
     * @return The previous value associated with key
     */
    @Override
    @Deprecated
    public Integer remove(Object key) {
        if (key != null && !(key instanceof Long)) {
            if (key instanceof Integer) return convertValue(remove(convertKey((Integer)key)));
            return null;
        }
        return convertValue(remove(convertKey((Long)key)));
    }

    /**
     * Add all entries from `t` to the current map
     *
     * @param t An source map
     */
    public void putAll(LongIntMap t) {
        if (t.isEmpty()) return;

        // Grows once up front, so the puts below do not trigger repeated rebuilds.
        if (tableSize < t.size * MIN_FILL_FACTOR) {
            rehash(t.size * MAX_FILL_FACTOR);
        }

        for (int i = 0; i < t.tableSize; i++) {
            if (t.keys[i] != INVALID_KEY) {
                this.put(t.keys[i], t.values[i]);
            }
        }
    }

    /**
     * Remove all items from the container (the capacity of the underlying array is set to 0).
     *
     * See also:
     *
     * * removeAll()
     *
     */
    public void clear() {
        this.size = 0;
        // Drops the arrays; the next insert allocates DEF_INITIAL_SIZE cells again.
        alloc(0);
    }

    /**
     * Remove all elements from the container keeping the capacity of backing arrays
     *
     * See also:
     *
     * * clear()
     *
     */
    public void removeAll() {
        this.size = 0;
        // Keeps the arrays and only marks every cell empty. Old values stay in place but are never
        // read.
        if (tableSize > 0) Arrays.fill(keys, INVALID_KEY);
    }

    /**
     * Check if the given object represents the same content as the current map
     *
     * @param o An instance of LongIntMap class
     * @return
     */
    @Override
    public boolean equals(Object o) {
        if (o == null) return false;

        if (o instanceof LongIntMap) {
            LongIntMap map = (LongIntMap)o;

            // Only content is compared, not table length or layout, so maps built with different
            // capacities can be equal.
            if (size != map.size) return false;
            if (size == 0) return true;

            for (int i = 0; i < tableSize; i++) {
                long key = keys[i];
                if (key != INVALID_KEY) {
                    if (values[i] != map.get(key)) {
                        return false;
                    }
                }
            }

            return true;
        }

        return false;
    }

    /**
     * Compute the map's hash code
     *
     * @return Hash code of the map
     */
    @Override
    public int hashCode() {
        int sum = 0;

        if (this.size > 0) {
            for (int i = 0; i < tableSize; i++) {
                long key = keys[i];
                if (key != INVALID_KEY) {
                    // Each entry's contribution depends only on its key and value, and the
                    // contributions are summed. The result therefore does not depend on table
                    // length or cell order, in line with equals(). The long product is truncated
                    // to its low 32 bits.
                    long itemHash = (HASH_MULT * key + values[i]) * HASH_MULT;
                    sum += (int)itemHash;
                }
            }
        }

        return sum;
    }

    /**
     * An element of map that is relied to some it's index. This is an internal helper class that is used
     * only in some operations with the map
     *
     */
    public class Entry {
        /**
         * Entry holds only a cell index and reads the backing arrays when called. It stays
         * meaningful only while the map is not rebuilt.
         */
        private int index;

        Entry(int index) {
            this.index = index;
        }

        void setIndex(int index) {
            this.index = index;
        }

        /**
         * Returns key for the entry
         *
         * @return
         */
        public long getKey() {
            return keys[index];
        }

        /**
         * Returns current value for the entry
         *
         * @return Current value stored for the element
         */
        public int getValue() {
            return values[index];
        }

        /**
         * Set new value for the entry and return old value (which is set previously)
         *
         * @param value Value to be set
         * @return Previously stored value
         */
        public int setValue(int value) {
            int oldValue = values[index];
            values[index] = value;
            return oldValue;
        }

        /**
         * Remove entry from the container
         */
        public void remove() {
            if (keys[index] == INVALID_KEY) throw new IllegalStateException("No item to remove");
            LongIntMap.this.remove(keys[index]);
        }
    }

    /**
     * An iterator class
     *
     */
    public class Iterator implements java.util.Iterator<Entry> {
        /**
         * An index of iterator, this is position value in `keys[]`. -1 means "not init'ed yet"
         *
         */
        private int index = -1;

        /**
         * Current item
         *
         */
        private Entry item;

        @Override
        public boolean hasNext() {
            if (isEmpty()) return false;

            // Scans forward from the current position, so hasNext() can take up to tableSize steps
            // on a sparse table.
            for (int i = index + 1; i < tableSize; i++) {
                if (keys[i] != INVALID_KEY) {
                    return true;
                }
            }

            return false;
        }

        @Override
        public Entry next() {
            if (isEmpty()) throw new NoSuchElementException();

            for (index++; index < tableSize; index++) {
                if (keys[index] != INVALID_KEY) {
                    // A single Entry is reused and re-pointed on each next(), so an Entry kept
                    // from an earlier call reflects the latest position.
                    if (item == null) {
                        item = new Entry(this.index);
                    } else {
                        item.setIndex(this.index);
                    }
                    return this.item;
                }
            }

            throw new NoSuchElementException();
        }

        @Override
        public void remove() {
            if (item == null) throw new IllegalStateException("No item to remove");

            LongIntMap.this.remove(keys[index]);
            index--;
            item = null;
        }
    }

    /**
     * Create a new iterator instance
     *
     * @return
     */
    @Override
    public Iterator iterator() {
        return new Iterator();
    }

    /**
     * Returns set of all entries of current map.
     *
     * The returned set contains instances of `Map.Entry<Long, Integer>`. Note that the implementation is not complete:
     * only iteration, `size()`, `isEmpty()`, `clear()` and `toArray()` are supported.
     *
     * ***Note:*** The new instance of set is created on each call.
     */
    @Override
    @Deprecated
    public Set<java.util.Map.Entry<Long, Integer>> entrySet() {
        return new EntrySet(this);
    }

    /**
     * Returns the instance of set to iterate over map's keys. Adding to the set is not supported; removing
     * keys from it removes them from the map.
     *
     * ***Note:*** The new instance is created for each call.
     */
    @Override
    @Deprecated
    public Set<Long> keySet() {
        return new KeySet(this);
    }

    /**
     * Add items from `t` to the current map; items are added as by the `put(Long, Integer)` method, existing items are overwritten
     *
     * @param t
     */
    public void putAll(Map<? extends Long, ? extends Integer> t) {
        for (java.util.Map.Entry<? extends Long, ? extends Integer> e: t.entrySet()) {
            this.put(convertKey(e.getKey()), convertValue(e.getValue()));
        }
    }

    // custom methods

    /**
     * Remove first occurrence of value `v`
     *
     * @param v
     * @return `true` if successful, `false` if `v` not found
     */
    public boolean removeValue(int v) {
        if (this.size == 0) return false;

        for (int i = 0; i < this.tableSize; i++) {
            // Scans in table order, so the first occurrence is the one in the lowest cell index,
            // not the earliest inserted.
            if (values[i] == v && keys[i] != INVALID_KEY) {
                remove(keys[i]);
                return true;
            }
        }

        return false;
    }

    /**
     * Remove all values `v` and return `true` if at least one value was successfully removed, `false` otherwise
     *
     * @param v
     * @return `true` if at least one value was removed, `false` otherwise
     */
    public boolean removeValues(int v) {
        if (this.size == 0) return false;

        boolean res = false;

        for (int i = 0; i < this.tableSize; i++) {
            if (values[i] == v && keys[i] != INVALID_KEY) {
                remove(keys[i]);
                i--;
                res = true;
            }
        }

        return res;
    }

    /**
     * Remove all values that are not in `c`. `c` is a `java.util.Collection` instance containing
     * `Integer` values
     *
     * @param c
     * @return `true` if at least one entry was removed, `false` otherwise
     */
    @Deprecated
    public boolean retainValues(Collection<?> c) {
        boolean res = false;

        for (int i = 0; i < this.tableSize; i++) {
            if (keys[i] != INVALID_KEY) {
                Integer v = convertValue(values[i]);
                // Entries holding NULL_VALUE or INVALID_VALUE are looked up in c as null.
                if (!c.contains(v)) {
                    remove(keys[i]);
                    i--;
                    res = true;
                }
            }
        }

        return res;
    }

    /**
     * Remove all keys that are not in `c`. `c` is a `java.util.Collection` instance containing
     * `Long` values
     *
     * @param c
     * @return `true` if at least one entry was removed, `false` otherwise
     */
    @Deprecated
    public boolean retainKeys(Collection<?> c) {
        boolean res = false;

        for (int i = 0; i < this.tableSize; i++) {
            if (keys[i] != INVALID_KEY) {
                Long v = convertKey(keys[i]);
                // Entries holding NULL_KEY are looked up in c as null.
                if (!c.contains(v)) {
                    remove(keys[i]);
                    i--;
                    res = true;
                }
            }
        }

        return res;
    }

    /**
     * Return array of all values. This function is somewhat similar to `toArray()` method, see it for details
     *
     * ***Note:*** The returned array is a new instance, not related to backing structures.
     */
    @Deprecated
    public Object[] valueArray() {
        Object[] v = new Object[this.size];
        valueArray(v);
        return v;
    }

    /**
     * Fill given array `v` with all values from current map
     *
     * @param v
     */
    @Deprecated
    public void valueArray(Object[] v) {
        // v must have room for size elements; values are written in table order.
        if (this.size > 0) {
            int cnt = 0;
            for (int i = 0; i < tableSize; i++) {
                if (keys[i] != INVALID_KEY) {
                    v[cnt++] = convertValue(values[i]);
                }
            }
        }
    }

    /**
     * Return array of all keys. This function is somewhat similar to `toArray()` method, see it for details
     *
     * ***Note:*** The returned array is a new instance, not related to backing structures.
     */
    @Deprecated
    public Object[] keyArray() {
        Object[] v = new Object[this.size];
        keyArray(v);
        return v;
    }

    /**
     * Fill given array `v` with all keys from current map
     *
     * @param v
     */
    @Deprecated
    public void keyArray(Object[] v) {
        // v must have room for size elements; keys are written in table order, matching
        // valueArray().
        if (this.size > 0) {
            int cnt = 0;
            for (int i = 0; i < tableSize; i++) {
                if (keys[i] != INVALID_KEY) {
                    v[cnt++] = convertKey(keys[i]);
                }
            }
        }
    }

    // end of custom methods

    @Override
    @Deprecated
    public Collection<Integer> values() {
        return new Values(this);
    }

    /**
     * A set view of current map's keys. Adding elements is not supported and throws an exception;
     * removing keys and clearing go through to the map
     *
     */
    private static class KeySet implements Set<Long> {
        private LongIntMap m;

        public KeySet(LongIntMap m) {
            this.m = m;
        }

        @Override
        public boolean add(Long o) {
            throw new UnsupportedOperationException("add() is not supported by keySet");
        }

        @Override
        public boolean addAll(Collection<? extends Long> c) {
            throw new UnsupportedOperationException("addAll() is not supported by keySet");
        }

        @Override
        public void clear() {
            // Clearing the view clears the whole map and releases its arrays.
            m.clear();
        }

        @Override
        public boolean contains(Object o) {
            if (o != null && !(o instanceof Long)) return false;
            return m.containsKey(convertKey((Long) o));
        }

        @Override
        public boolean containsAll(Collection<?> c) {
            for (Object o: c) {
                if (!contains(o)) return false;
            }

            return true;
        }

        @Override
        public boolean isEmpty() {
            return m.isEmpty();
        }

        /**
         * A key set iterator class. It skips empty cells of the backing table during iteration
         *
         */
        private class Iterator implements java.util.Iterator<Long> {
            int index = -1;
            boolean removed;

            @Override
            public boolean hasNext() {
                if (m.isEmpty()) return false;

                for (int i = index + 1; i < m.tableSize; i++) {
                    if (m.keys[i] != INVALID_KEY) {
                        return true;
                    }
                }

                return false;
            }

            @Override
            public Long next() {
                if (m.isEmpty()) throw new NoSuchElementException();

                for (index++; index < m.tableSize; index++) {
                    if (m.keys[index] != INVALID_KEY) {
                        removed = false;
                        return convertKey(m.keys[index]);
                    }
                }

                throw new NoSuchElementException();
            }

            @Override
            public void remove() {
                if (removed || index < 0 || index >= m.tableSize || m.keys[index] == INVALID_KEY) throw new IllegalStateException("No item to remove");

                m.remove(m.keys[index]);
                index--;
                removed = true;
            }
        }

        /**
         * Returns the set iterator
         *
         * @return
         */
        @Override
        public java.util.Iterator<Long> iterator() {
            return new Iterator();
        }

        @Override
        public boolean remove(Object o) {
            if (o != null && !(o instanceof Long)) return false;
            // remove(long) returns INVALID_VALUE when the key was not present.
            return m.remove(convertKey((Long)o)) != LongIntMap.INVALID_VALUE;
        }

        @Override
        public boolean removeAll(Collection<?> c) {
            boolean res = false;
            for (Object o: c) {
                res = remove(o) || res;
            }

            return res;
        }

        @Override
        public boolean retainAll(Collection<?> c) {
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
            Object[] t = (a.length >= m.size()) ? a : Arrays.copyOf(a, m.size());
            m.keyArray(t);
            if (t.length > m.size()) t[m.size()] = null;
            return (T[])t;
        }
    }

    /**
     * A collection view of current map's values. Adding elements is not supported and throws an exception;
     * removing values and clearing go through to the map
     *
     */
    private static class Values implements Collection<Integer> {
        LongIntMap m;

        public Values(LongIntMap m) {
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
            return m.containsValue(convertValue((Integer)o));
        }

        @Override
        public boolean containsAll(Collection<?> c) {
            for (Object item: c) {
                if (!contains(item)) return false;
            }

            return true;
        }

        @Override
        public boolean isEmpty() {
            return m.isEmpty();
        }

        /**
         * A values iterator class. It skips empty cells of the backing table during iteration
         *
         */
        private class Iterator implements java.util.Iterator<Integer> {
            int index = -1;
            boolean removed;

            @Override
            public boolean hasNext() {
                if (m.isEmpty()) return false;

                for (int i = index + 1; i < m.tableSize; i++) {
                    if (m.keys[i] != INVALID_KEY) {
                        return true;
                    }
                }

                return false;
            }

            @Override
            public Integer next() {
                if (m.isEmpty()) throw new NoSuchElementException();

                for (index++; index < m.tableSize; index++) {
                    if (m.keys[index] != INVALID_KEY) {
                        removed = false;
                        return convertValue(m.values[index]);
                    }
                }

                throw new NoSuchElementException();
            }

            @Override
            public void remove() {
                if (removed || index < 0 || index >= m.tableSize || m.keys[index] == INVALID_KEY) throw new IllegalStateException("No item to remove");

                m.remove(m.keys[index]);
                index--;
                removed = true;
            }
        }

        /**
         * Returns the collection iterator
         *
         * @return
         */
        @Override
        public java.util.Iterator<Integer> iterator() {
            return new Iterator();
        }

        @Override
        public boolean remove(Object o) {
            return m.removeValue(convertValue((Integer)o));
        }

        @Override
        public boolean removeAll(Collection<?> c) {
            boolean res = false;
            for (Object o: c) {
                res = m.removeValues(convertValue((Integer)o)) || res;
            }

            return res;
        }

        @Override
        public boolean retainAll(Collection<?> c) {
            return m.retainValues(c);
        }

        /**
         * ***Note:*** Runs in O(1)
         *
         * @return
         */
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
            Object[] t = (a.length >= m.size()) ? a : Arrays.copyOf(a, m.size());
            m.valueArray(t);
            if (t.length > m.size()) t[m.size()] = null;
            return (T[])t;
        }
    }

    /**
     * A set view of current map's entries. Only iteration, size queries, clearing and `toArray()` are supported;
     * other operations throw an exception
     *
     */
    private static class EntrySet implements Set<java.util.Map.Entry<Long, Integer>> {
        private LongIntMap m;

        public EntrySet(LongIntMap m) {
            this.m = m;
        }

        /**
         * An entry set iterator class. It skips empty cells of the backing table during iteration
         *
         */
        private class Iterator implements java.util.Iterator<java.util.Map.Entry<Long, Integer>> {
            int index = -1;
            Entry item;

            @Override
            public boolean hasNext() {
                if (m.isEmpty()) return false;

                for (int i = index + 1; i < m.tableSize; i++) {
                    if (m.keys[i] != INVALID_KEY) {
                        return true;
                    }
                }

                return false;
            }

            @Override
            public Entry next() {
                if (m.isEmpty()) throw new NoSuchElementException();

                for (index++; index < m.tableSize; index++) {
                    if (m.keys[index] != INVALID_KEY) {
                        // Same reuse as the map's own iterator: every next() returns the same
                        // Entry, pointed at the new cell.
                        if (item == null) {
                            this.item = new Entry(index);
                        } else {
                            this.item.setIndex(index);
                        }
                        return this.item;
                    }
                }

                throw new NoSuchElementException();
            }

            @Override
            public void remove() {
                if (item == null) throw new IllegalStateException("No item to remove");

                m.remove(m.keys[index]);
                index--;
                item = null;
            }
        }

        /**
         * An entry set key class. It should be used as a container for a key-value entry returned by iterator.
         *
         */
        private class Entry implements java.util.Map.Entry<Long, Integer> {
            /**
             * Index of value in backing array.
             *
             */
            private int index;

            public Entry(int index) {
                this.index = index;
            }

            public void setIndex(int index) {
                this.index = index;
            }

            @Override
            public Long getKey() {
                return convertKey(m.keys[index]);
            }

            @Override
            public Integer getValue() {
                return convertValue(m.values[this.index]);
            }

            @Override
            public Integer setValue(Integer value) {
                int oldValue = m.values[this.index];
                // A null value is stored as NULL_VALUE.
                m.values[this.index] = convertValue(value);
                return convertValue(oldValue);
            }

        }

        @Override
        public boolean add(java.util.Map.Entry<Long, Integer> o) {
            throw new UnsupportedOperationException("add() is not supported by entrySet");
        }

        @Override
        public boolean addAll(Collection<? extends java.util.Map.Entry<Long, Integer>> c) {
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
        public java.util.Iterator<java.util.Map.Entry<Long, Integer>> iterator() {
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
            Object[] t = new Object[m.size()];

            int index = 0;
            for (int i = 0; i < m.tableSize; i++) {
                if (m.keys[i] != INVALID_KEY) {
                    // Unlike the iterator, this gives each element its own Entry, so the array
                    // elements stay distinct.
                    t[index] = new Entry(i);
                    index++;
                }
            }

            return t;
        }

        @Override
        public <T> T[] toArray(T[] a) {
            Object[] t = new Object[m.size()];

            int index = 0;
            for (int i = 0; i < m.tableSize; i++) {
                if (m.keys[i] != INVALID_KEY) {
                    t[index] = new Entry(i);
                    index++;
                }
            }

            return (T[])t;
        }
    }
}
