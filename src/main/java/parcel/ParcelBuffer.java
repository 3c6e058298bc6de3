/*
 * Writes and reads values on a Parcel as keyed blocks, each headed by a length and a key.
 * beginBlock and closeBlock lay blocks down and fill in their lengths. skipToKey walks the headers
 * to find a block. fork opens a nested buffer on the same parcel that shares the caches.
 */
package parcel;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.SparseIntArray;

import java.lang.reflect.Method;

import support.collection.CacheMap;

public class ParcelBuffer extends ParcelStream {

	public final Parcel parcel;
	public final int start, end;
	/**
	 * Maps each block key to the parcel offset of its header; a repeated key replaces the earlier
	 * offset.
	 */
	public final SparseIntArray offsets = new SparseIntArray();
	public final String indent;

	public int mark = -1;
	public int position = 0;
	public int key = -1;

	public ParcelBuffer(Parcel parcel) {
		this(parcel, parcel.dataPosition(), parcel.dataSize(), "", new CacheMap<String, Method>(), new CacheMap<String, Method>(), new CacheMap<String, Class>());
	}

	public ParcelBuffer(
		Parcel parcel, int start, int end, String indent, 
		CacheMap<String, Method> read, CacheMap<String, Method> write, CacheMap<String, Class> items
	) {
		super(read, write, items);
		this.parcel = parcel;
		this.start = start;
		this.end = end;
		this.position = start;
		this.indent = indent;
	}

	// A block starts with a length placeholder and its key; closeBlock fills in the length.
	@Override
	public void beginBlock(int newkey) {
		// Ends the previous block at the current position before the new header is written.
		closeBlock();
		mark = newkey;
		offsets.put(mark, parcel.dataPosition());
		parcel.writeInt(0);
		parcel.writeInt(newkey);
	}

	@Override
	public void closeBlock() {
		if (mark >= 0) {
			int s = offsets.get(mark);
			int e = parcel.dataPosition();
			parcel.setDataPosition(s);
			// The length includes the header: a block started at 100 with 12 payload bytes ends at
			// 120 and stores 20. Only keys of zero or more are filled in, since mark starts at -1.
			parcel.writeInt(e - s);
			parcel.setDataPosition(e);
		}
	}

	@Override
	public ParcelStream fork() {
		// The child starts at the current data position. It keeps this buffer's end until this
		// buffer has moved past its start, and after that it ends at this buffer's position.
		return new ParcelBuffer(
			parcel, parcel.dataPosition(), 
			(position == start) ? end : position,
			indent + "  ", readCache, writeCache, classCache
		);
	}

	// Walks the blocks in order until the one with the target key is reached.
	@Override
	public boolean skipToKey(int target) {
		while (position < end) {
			if (this.key == target) return true;

			// Keys must appear in the order of their decimal strings. With target 10, a current
			// key of 2 stops the search, since "2" sorts after "10".
			if (String.valueOf(this.key).compareTo(String.valueOf(target)) > 0) return false;

			// Reads the next header. On a match, the parcel is left at that block's first value.
			parcel.setDataPosition(position);

			int length = parcel.readInt();
			this.key = parcel.readInt();
			position += length;
		}
		return this.key == target;
	}

	@Override
	public void writeBoolean(boolean value) {
		parcel.writeInt(value ? 1 : 0);
	}

	@Override
	public boolean readBoolean() {
		return parcel.readInt() != 0;
	}

	@Override
	public void writeBytes(byte[] value) {
		if (value != null) {
			// The leading length lets readBytes size the array before reading it, and -1 stands
			// for null.
			parcel.writeInt(value.length);
			parcel.writeByteArray(value);
		} else {
			parcel.writeInt(-1);
		}
	}

	@Override
	public byte[] readBytes() {
		int length = parcel.readInt();

		if (length < 0) return null;

		byte[] message = new byte[length];
		parcel.readByteArray(message);
		return message;
	}

	@Override
	public void writeCharSequence(CharSequence value) {
		TextUtils.writeToParcel(value, parcel, 0);
	}

	@Override
	public CharSequence readCharSequence() {
		return TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(parcel);
	}

	@Override
	public void writeInt(int value) {
		parcel.writeInt(value);
	}

	@Override
	public int readInt() {
		return parcel.readInt();
	}

	@Override
	public void writeParcelable(Parcelable value) {
		parcel.writeParcelable(value, 0);
	}

	@Override
	public <T extends Parcelable> T readParcelable() {
		return parcel.readParcelable(ParcelBuffer.class.getClassLoader());
	}

	@Override
	public void writeString(String value) {
		parcel.writeString(value);
	}

	@Override
	public String readString() {
		return parcel.readString();
	}

}
