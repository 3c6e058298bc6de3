/*
 * Declares keyed, block-structured serialization of booleans, byte arrays, text, ints and
 * Parcelables. beginBlock and closeBlock bracket the values written under a key, and skipToKey
 * positions a reader. Subclasses supply the storage and every operation; this class only holds the
 * caches handed to its constructor.
 */
package parcel;

import android.os.Parcelable;

import java.lang.reflect.Method;

import support.collection.CacheMap;

/**
 * A stream of keyed blocks over some storage; forks share the three caches.
 */
public abstract class ParcelStream {

	/**
	 * The constructor stores the maps it is given without copying them, so any streams built from
	 * the same maps see each other's entries.
	 */
	public final CacheMap<String, Method> readCache;
	public final CacheMap<String, Method> writeCache;
	public final CacheMap<String, Class> classCache;

	public ParcelStream(CacheMap<String, Method> readCache, CacheMap<String, Method> writeCache, CacheMap<String, Class> classCache) {
		this.readCache = readCache;
		this.writeCache = writeCache;
		this.classCache = classCache;
	}

	public abstract void beginBlock(int key);

	public abstract void closeBlock();

	public abstract ParcelStream fork();

	public abstract boolean skipToKey(int key);

	public abstract void writeBoolean(boolean value);

	public abstract boolean readBoolean();

	public abstract void writeBytes(byte[] value);

	public abstract byte[] readBytes();

	public abstract void writeCharSequence(CharSequence value);

	public abstract CharSequence readCharSequence();

	public abstract void writeInt(int value);

	public abstract int readInt();

	public abstract void writeParcelable(Parcelable value);

	public abstract <T extends Parcelable> T readParcelable();

	public abstract void writeString(String value);

	public abstract String readString();
}
