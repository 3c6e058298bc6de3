package support.collection;

import java.util.HashMap;

/**
 * Name-keyed cache that ParcelBuffer's streams share (read and write methods, item classes).
 */
public class CacheMap<K, V> extends HashMap<K, V> {
}
