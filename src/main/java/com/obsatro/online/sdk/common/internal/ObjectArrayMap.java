/*
 * Implements a map on two parallel arrays: hashes keeps key hash codes in ascending order, and
 * array keeps each key at 2i with its value at 2i+1. Lookups binary-search the hashes and then
 * scan neighbours that share the same hash. put and removeAt shift entries to keep that order.
 * Arrays with 4 or 8 slots are recycled through static free lists that all instances share under
 * the class lock. The methods are not synchronized, and a size change seen in the middle of an
 * operation throws ConcurrentModificationException. A null key is stored under hash 0.
 */
package com.obsatro.online.sdk.common.internal;

import java.util.ConcurrentModificationException;
import java.util.Map;

public class ObjectArrayMap<K, V> {

    /**
     * Head of the free list of 4-slot pairs. Each cached Object[] holds the next cached array in
     * slot 0 and its own int[] of hashes in slot 1. largeCache works the same way for 8 slots.
     */
    public static Object[] smallCache;
    public static int smallCacheSize;
    public static Object[] largeCache;
    public static int largeCacheSize;
    /**
     * Its length is the capacity; only the first size entries are live.
     */
    public int[] hashes;
    public Object[] array;
    public int size;

    public ObjectArrayMap(){

        hashes = AnalyticsLogger.EMPTY_INTS;
        array = AnalyticsLogger.EMPTY_OBJECTS;
        size = 0;

    }

    /**
     * Installs a hashes array of length i and an object array of length 2i. When i is 4 or 8 and
     * the matching list is not empty, it reuses a cached pair and clears the two link slots.
     * Otherwise it allocates new arrays. It does not copy entries, so callers keep the old arrays
     * and copy from them.
     */
    private void allocArrays(int i)
    {
        if (i == 8) {
            synchronized (ObjectArrayMap.class) {
                if (largeCache != null) {
                    final Object[] array2 = largeCache;
                    this.array = array2;
                    largeCache = (Object[])array2[0];
                    this.hashes = (int[])array2[1];
                    array2[1] = (array2[0] = null);
                    --largeCacheSize;
                    return;
                }
            }
        }
        else if (i == 4) {
            synchronized (ObjectArrayMap.class) {
                if (smallCache != null) {
                    final Object[] array3 = smallCache;
                    this.array = array3;
                    smallCache = (Object[])array3[0];
                    this.hashes = (int[])array3[1];
                    array3[1] = (array3[0] = null);
                    --smallCacheSize;
                    return;
                }
            }
        }
        this.hashes = new int[i];
        this.array = new Object[i << 1];
    }


    /**
     * Grows to exactly n slots when the arrays are smaller, copying the live entries and recycling
     * the old arrays. A smaller n changes nothing.
     */
    public final void ensureCapacity(final int n) {
        final int size = this.size;
        final int[] hashes = this.hashes;
        if (hashes.length < n) {
            final Object[] array = this.array;
            this.allocArrays(n);
            if (this.size > 0) {
                System.arraycopy(hashes, 0, this.hashes, 0, size);
                System.arraycopy(array, 0, this.array, 0, size << 1);
            }
            recycle(hashes, array, size);
        }
        if (this.size == size) {
            return;
        }
        throw new ConcurrentModificationException();
    }

    /**
     * Switches to the shared empty arrays before recycling, so the recycled arrays are no longer
     * referenced by this map.
     */
    public void clear() {
        final int size = this.size;
        if (size > 0) {
            final int[] hashes = this.hashes;
            final Object[] array = this.array;
            this.hashes = AnalyticsLogger.EMPTY_INTS;
            this.array = AnalyticsLogger.EMPTY_OBJECTS;
            this.size = 0;
            recycle(hashes, array, size);
        }
        if (this.size > 0) {
            throw new ConcurrentModificationException();
        }
    }


    public final boolean containsKey(Object obj) {
        return this.indexOfKeyObject(obj) >= 0;
    }

    public final boolean containsValue(Object o) {
        return this.indexOfValue(o) >= 0;
    }

    public final V get(Object o) {
        return (V) this.getOrDefault(o, null);
    }

    /**
     * get returns null both for a key mapped to null and for a missing key. Only a non-null
     * default or containsKey tells the two apart.
     */
    public final V getOrDefault(Object o, V v) {
        final int indexOfKeyObject = this.indexOfKeyObject(o);
        V v2;
        if (indexOfKeyObject >= 0) {
            v2 = (V)this.array[(indexOfKeyObject << 1) + 1];
        }
        else {
            v2 = v;
        }
        return v2;
    }

    public final K keyAt(final int n) {
        return (K)this.array[n << 1];
    }

    public final boolean isEmpty() {
        return this.size <= 0;
    }

    public final int size() {
        return size;
    }

    // Keeps up to ten spare arrays of each base size for reuse.
    public static void recycle(int[] hashes, Object[] array, int size) {
        int index;
        if (hashes.length == 8) {
            synchronized(ObjectArrayMap.class) {
                if (largeCacheSize < 10) {
                    array[0] = largeCache;
                    array[1] = hashes;
                    index = (size << 1) - 1;

                    while(true) {
                        if (index < 2) {
                            largeCache = array;
                            ++largeCacheSize;
                            break;
                        }

                        array[index] = null;
                        --index;
                    }
                }
            }
        } else {
            if (hashes.length != 4) {
                return;
            }

            synchronized(ObjectArrayMap.class) {
                if (smallCacheSize < 10) {
                    array[0] = smallCache;
                    array[1] = hashes;
                    index = (size << 1) - 1;

                    while(true) {
                        if (index < 2) {
                            smallCache = array;
                            ++smallCacheSize;
                            break;
                        }

                        array[index] = null;
                        --index;
                    }
                }
            }
        }

    }

    /**
     * Returns the entry index of the key, or a negative value when it is absent. After the binary
     * search lands on some entry with hash index1, the method checks that entry, then scans
     * forward and backward through the run of equal hashes. On a miss it returns the complement of
     * the slot just past the run. For example, with hashes [3,5,5,9], an absent key with hash 5
     * gives ~3, and put inserts it at index 3.
     */
    public final int indexOfKey(final int index1, final Object o) {
        final int n = this.size;
        if (n == 0) {
            return -1;
        }
        int binarySearch;
        try {
            binarySearch = AnalyticsLogger.binarySearch(this.hashes, n, index1);
        }
        catch (ArrayIndexOutOfBoundsException ex) {
            throw new ConcurrentModificationException();
        }
        if (binarySearch < 0) {
            return binarySearch;
        }
        if (o.equals(this.array[binarySearch << 1])) {
            return binarySearch;
        }
        int index2 = binarySearch + 1;
        while (index2 < n && this.hashes[index2] == index1) {
            if (o.equals(this.array[index2 << 1])) {
                return index2;
            }
            ++index2;
        }
        for (int i = binarySearch - 1; i >= 0 && this.hashes[i] == index1; --i) {
            if (o.equals(this.array[i << 1])) {
                return i;
            }
        }
        return ~index2;
    }

    public final int indexOfKeyObject(final Object o) {
        int indexOfKey;
        if (o == null) {
            indexOfKey = this.indexOfNullKey();
        }
        else {
            indexOfKey = this.indexOfKey(o.hashCode(), o);
        }
        return indexOfKey;
    }

    /**
     * Same search as indexOfKey with hash 0, matching null by reference. Non-null keys whose hash
     * is 0 share the run and are skipped.
     */
    public final int indexOfNullKey() {
        final int n = this.size;
        if (n == 0) {
            return -1;
        }
        int binarySearch;
        try {
            binarySearch = AnalyticsLogger.binarySearch(this.hashes, n, 0);
        }
        catch (ArrayIndexOutOfBoundsException ex) {
            throw new ConcurrentModificationException();
        }
        if (binarySearch < 0) {
            return binarySearch;
        }
        if (this.array[binarySearch << 1] == null) {
            return binarySearch;
        }
        int index1 = binarySearch + 1;
        while (index1 < n && this.hashes[index1] == 0) {
            if (this.array[index1 << 1] == null) {
                return index1;
            }
            ++index1;
        }
        for (int i = binarySearch - 1; i >= 0 && this.hashes[i] == 0; --i) {
            if (this.array[i << 1] == null) {
                return i;
            }
        }
        return ~index1;
    }

    /**
     * Scans the odd value slots in order and returns the first match as an entry index (slot j
     * gives entry j >> 1).
     */
    final int indexOfValue(final Object o) {
        final int n = this.size << 1;
        final Object[] array = this.array;
        if (o == null) {
            for (int i = 1; i < n; i += 2) {
                if (array[i] == null) {
                    return i >> 1;
                }
            }
        }
        else {
            for (int j = 1; j < n; j += 2) {
                if (o.equals(array[j])) {
                    return j >> 1;
                }
            }
        }
        return -1;
    }

    /**
     * Accepts another ObjectArrayMap or any java.util.Map. Sizes must match, and every key here
     * must map to an equal value there; a null value counts only when the other map contains the
     * key. A ClassCastException or NullPointerException from the other map gives false.
     */
    @Override
    public final boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        try {
            if(o instanceof ObjectArrayMap){
                ObjectArrayMap other = (ObjectArrayMap) o;
                if (this.size != other.size) {
                    return false;
                }
                int i = 0;
                while (true) {
                    if (i >= this.size) {
                        break;
                    }
                    Object key = this.keyAt(i);
                    Object value = this.valueAt(i);
                    Object otherValue = other.getOrDefault(key, null);
                    if (value == null) {
                        if (otherValue != null || !other.containsKey(key)) {
                            return false;
                        }
                    } else if (!value.equals(otherValue)) {
                        return false;
                    }

                    ++i;
                }
                return true;
            }
            if(o instanceof Map){
                Map map = (Map)o;
                if(this.size != map.size()){
                    return false;
                }
                for(int i1 = 0; i1 < this.size; ++i1){
                    Object key = keyAt(i1);
                    Object value = valueAt(i1);
                    Object mapObj = map.get(key);
                    if(value == null){
                        if(mapObj != null || !map.containsKey(key)){
                            return false;
                        }
                    }else if(!value.equals(mapObj)){
                        return false;
                    }
                }
                return true;
            }
        }
        catch (ClassCastException ex) {
        }
        catch (NullPointerException ex2) {
        }
        return false;
    }


    public final V valueAt(final int n) {
        return (V)this.array[(n << 1) + 1];
    }

    /**
     * Sums the stored key hash XOR the value hash, using 0 for null values and for the null key.
     * This is the java.util.Map hashing rule, so equal maps give equal results.
     */
    @Override
    public int hashCode() {
        final int[] hashes = this.hashes;
        int n = 0;
        final Object[] array = this.array;
        int n2 = 1;
        for (int size = this.size, i = 0; i < size; ++i, n2 += 2) {
            final Object o = array[n2];
            final int n4 = hashes[i];
            int hashCode;
            if (o == null) {
                hashCode = 0;
            }
            else {
                hashCode = o.hashCode();
            }
            n += (hashCode ^ n4);
        }
        return n;
    }

    /**
     * When this map is empty, the source arrays are copied whole because they are already sorted.
     * Otherwise each entry goes through put, so an existing key has its value replaced.
     */
    public void putAll(ObjectArrayMap<? extends K, ? extends V> map) {
        final int size = map.size;
        this.ensureCapacity(this.size + size);
        final int size2 = this.size;
        int i = 0;
        if (size2 == 0) {
            if (size > 0) {
                System.arraycopy(map.hashes, 0, this.hashes, 0, size);
                System.arraycopy(map.array, 0, this.array, 0, size << 1);
                this.size = size;
            }
        }
        else {
            while (i < size) {
                this.put(map.keyAt(i), map.valueAt(i));
                ++i;
            }
        }
    }


    /**
     * Replaces the value and returns the old one when the key exists. Otherwise it takes the
     * insertion slot from the complemented search result, grows the arrays if they are full,
     * shifts the tail up one entry and returns null.
     */
    public V put(final K k, final V v) {
        final int size = this.size;
        int hashCode;
        int indexOfKeyObject;
        if (k == null) {
            hashCode = 0;
            indexOfKeyObject = this.indexOfNullKey();
        }
        else {
            hashCode = k.hashCode();
            indexOfKeyObject = this.indexOfKey(hashCode, k);
        }
        if (indexOfKeyObject >= 0) {
            final int n3 = (indexOfKeyObject << 1) + 1;
            final Object[] array = this.array;
            final Object o = array[n3];
            array[n3] = v;
            return (V)o;
        }
        final int n4 = ~indexOfKeyObject;
        final int[] hashes = this.hashes;
        if (size >= hashes.length) {
            // New capacity is 4 below four entries, 8 from four to seven, and 1.5 times the size
            // from eight up. For example, size 8 grows to 12 and size 12 grows to 18.
            int n5 = 8;
            if (size >= 8) {
                n5 = (size >> 1) + size;
            }
            else if (size < 4) {
                n5 = 4;
            }
            final Object[] array2 = this.array;
            this.allocArrays(n5);
            // Entries are copied using the size read on entry, so any change to size means the map
            // was modified meanwhile.
            if (size != this.size) {
                throw new ConcurrentModificationException();
            }
            final int[] hashes2 = this.hashes;
            if (hashes2.length > 0) {
                System.arraycopy(hashes, 0, hashes2, 0, hashes.length);
                System.arraycopy(array2, 0, this.array, 0, array2.length);
            }
            recycle(hashes, array2, size);
        }
        if (n4 < size) {
            final int[] hashes3 = this.hashes;
            System.arraycopy(hashes3, n4, hashes3, n4 + 1, size - n4);
            final Object[] array3 = this.array;
            System.arraycopy(array3, n4 << 1, array3, n4 + 1 << 1, this.size - n4 << 1);
        }
        final int size2 = this.size;
        if (size == size2) {
            final int[] hashes4 = this.hashes;
            if (n4 < hashes4.length) {
                hashes4[n4] = hashCode;
                final Object[] array4 = this.array;
                final int n6 = n4 << 1;
                array4[n6] = k;
                array4[n6 + 1] = v;
                this.size = size2 + 1;
                return null;
            }
        }
        throw new ConcurrentModificationException();
    }

    /**
     * A key mapped to null counts as absent: its value is replaced and null is returned.
     */
    public final V putIfAbsent(K o, V put) {
        V v = this.getOrDefault(o,null);

        if(v == null){
            return (V) this.put(o, put);
        }
        return v;

    }

    public final V remove(Object o) {
        int i = this.indexOfKeyObject(o);
        return (V) (i >= 0 ? this.removeAt(i) : null);
    }

    public V removeAt(int i) {
        Object[] array = this.array;
        int keyIndex = i << 1;
        Object obj2 = array[keyIndex + 1];
        int oldSize = this.size;
        if (oldSize <= 1) {
            this.clear();
        } else {
            int newSize = oldSize - 1;
            int[] iArr = this.hashes;
            // Shrinks only when capacity is above 8 and fewer than a third of the slots are used.
            // The new capacity is 1.5 times the old size, or 8. For example, capacity 30 holding 9
            // entries shrinks to 13.
            if (iArr.length > 8 && oldSize < iArr.length / 3) {
                // Shrink the backing arrays when they are mostly empty.
                this.allocArrays(oldSize > 8 ? oldSize + (oldSize >> 1) : 8);
                if (oldSize != this.size) {
                    throw new ConcurrentModificationException();
                }
                // Copies the entries before and after slot i into the new arrays, which closes the
                // gap.
                if (i > 0) {
                    System.arraycopy(iArr, 0, this.hashes, 0, i);
                    System.arraycopy(array, 0, this.array, 0, keyIndex);
                }
                if (i < newSize) {
                    int next = i + 1;
                    int moved = newSize - i;
                    System.arraycopy(iArr, next, this.hashes, i, moved);
                    System.arraycopy(array, next << 1, this.array, keyIndex, moved << 1);
                }
            } else {
                // Without shrinking, the entries move down in place and the freed last pair is
                // nulled, so the removed objects are not kept reachable.
                if (i < newSize) {
                    int next = i + 1;
                    int moved = newSize - i;
                    System.arraycopy(iArr, next, iArr, i, moved);
                    Object[] objArr2 = this.array;
                    System.arraycopy(objArr2, next << 1, objArr2, keyIndex, moved << 1);
                }
                Object[] objArr3 = this.array;
                int last = newSize << 1;
                objArr3[last] = null;
                objArr3[last + 1] = null;
            }
            if (oldSize != this.size) {
                throw new ConcurrentModificationException();
            }
            this.size = newSize;
        }
        return (V) obj2;
    }

    /**
     * Only existing keys change; an absent key is not added and null is returned.
     */
    public final V replace(K key, V value) {
        int index = this.indexOfKeyObject(key);
        return index >= 0 ? this.setValueAt(index, value) : null;
    }

    public V setValueAt(int i, V v) {
        int valueIndex = (i << 1) + 1;
        Object[] objArr = this.array;
        Object obj = objArr[valueIndex];
        objArr[valueIndex] = v;
        return (V) obj;
    }

    /**
     * Removes only when the current value is the same reference as o2 or equals it.
     */
    public final boolean remove(Object o, Object o2){
        int i= this.indexOfKeyObject(o);
        if(i >=0){
            V v = valueAt(i);
            if(o2 == v || o2 != null && o2.equals(v)){
                removeAt(i);
                return true;
            }
        }
        return false;
    }

    public final boolean replace(K k, V v, V v2){
        int i = indexOfKeyObject(k);
        if(i>=0){
            V v3 = valueAt(i);

            if(v3 == v || v != null && v.equals(v3)){
                setValueAt(i, v2);
                return true;
            }
        }
        return false;
    }

    /**
     * Prints entries in hash order, with 28 characters per entry as the starting capacity. It
     * writes (this Map) wherever the map contains itself, so printing does not recurse without
     * end.
     */
    @Override
    public final String toString() {
        if (this.isEmpty()) {
            return "{}";
        }
        final StringBuilder sb = new StringBuilder(this.size * 28);
        sb.append('{');
        for (int i = 0; i < this.size; ++i) {
            if (i > 0) {
                sb.append(", ");
            }
            final Object key = this.keyAt(i);
            if (key != this) {
                sb.append(key);
            }
            else {
                sb.append("(this Map)");
            }
            sb.append('=');
            final Object value = this.valueAt(i);
            if (value != this) {
                sb.append(value);
            }
            else {
                sb.append("(this Map)");
            }
        }
        sb.append('}');
        return sb.toString();
    }

    /**
     * Zero shares the static empty arrays; other sizes go through allocArrays and may reuse a
     * cached pair.
     */
    public ObjectArrayMap(int n) {
        if (n == 0) {
            this.hashes = AnalyticsLogger.EMPTY_INTS;
            this.array = AnalyticsLogger.EMPTY_OBJECTS;
        }
        else {
            this.allocArrays(n);
        }
        this.size = 0;
    }

    /**
     * A null source gives an empty map; otherwise putAll copies the entries instead of sharing
     * arrays.
     */
    public ObjectArrayMap(ObjectArrayMap<K, V> map) {
        this();
        if (map != null) {
            this.putAll(map);
        }
    }
}
