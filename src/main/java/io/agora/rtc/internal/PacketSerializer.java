/*
 * Reads and writes little-endian binary packets in a ByteBuffer. For building, the constructor
 * leaves two bytes free at the start, and toByteArray later fills them with the total length. For
 * parsing, setBytes wraps an array and consumes that length, so reads begin at the payload.
 * Variable data carries a length prefix: a short for strings and writeBytes, an int for arrays and
 * writeLengthPrefixedBytes. Reads must follow the same order as the writes.
 */
package io.agora.rtc.internal;

import java.io.UnsupportedEncodingException;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

class PacketSerializer {
	
	private ByteBuffer buffer;
	
	public static final int BUFFER_SIZE = 1024 * 8;
	
	public PacketSerializer()
	{
		buffer = ByteBuffer.allocate(BUFFER_SIZE);
		buffer.order(ByteOrder.LITTLE_ENDIAN);
		// the first two bytes are reserved for the total length
		((Buffer) buffer).position(2);
	}

	public byte[] toByteArray() {
		// The length includes the two prefix bytes; for example, writing one int after
		// construction leaves position 6, so 6 bytes are returned, starting with 06 00.
		short len = (short) buffer.position();
		buffer.putShort(0, len);
		byte[] ret = new byte[len];
		((Buffer) buffer).position(0);
		buffer.get(ret);
		return ret;
	}
	public void setBuffer(ByteBuffer buffer) {
		this.buffer = buffer;
	}

	/**
	 * Fully replaces the current buffer; the leading short is read and discarded, so the next read
	 * starts at offset 2.
	 */
	public void setBytes(byte[] bytes) {
		buffer = ByteBuffer.wrap(bytes);
		buffer.order(ByteOrder.LITTLE_ENDIAN);
		readShort();
	}

	public void adoptBuffer(ByteBuffer buffer) {
		this.buffer = buffer;
	}
	
	public ByteBuffer getBuffer() {
		return buffer;
	}	
	
	public void writeBoolean(Boolean v) {
		int _v = v ? (byte)1 : (byte)0;
		buffer.put((byte) _v);
	}

	public Boolean readBoolean() {
		return buffer.get() == 1 ? true : false;
	}
	
	public void writeByte(byte v) {
		buffer.put(v);
	}

	public byte readByte() {
		return buffer.get();
	}

	public void writeBytes(byte[] v) {
		buffer.putShort((short) v.length);
		buffer.put(v);
	}
	
	public byte[] readBytes() {
		// A length of zero or below yields null rather than an empty array.
		short len = buffer.getShort();
		if (len > 0) {
			byte[] bytes = new byte[len];
			buffer.get(bytes);
	
			return bytes;
		} else {
			return null;
		}
	}
	
	public void writeLengthPrefixedBytes(byte[] bytes) {
		buffer.putInt(bytes.length);
		buffer.put(bytes);
	}
	
	public byte[] readLengthPrefixedBytes() {
		int len = buffer.getInt();
		if (len > 0) {
			byte[] bytes = new byte[len];
			buffer.get(bytes);
	
			return bytes;
		} else {
			return null;
		}
	}
	
	public byte[] readRemaining() {
		byte[] bytes = new byte[buffer.remaining()];
		buffer.get(bytes);
		return bytes;
	}

	public void writeShort(short v) {
		buffer.putShort(v);
	}

	public short readShort() {
		return buffer.getShort();
	}

	public void writeInt(int v) {
		buffer.putInt(v);
	}

	public int readInt() {
		return buffer.getInt();
	}
	
	public void writeLong(long v) {
		buffer.putLong(v);
	}
	
	public long readLong() {
		return buffer.getLong();
	}
	
	public void writeString(String v) {
		if (v == null)
			buffer.putShort((short) 0);
		else {
			// A null string and an empty string both encode as a zero length and read back as an
			// empty string.
			buffer.putShort((short) v.getBytes().length);
			if(v.getBytes().length > 0){
				buffer.put(v.getBytes());
			}
		}
	}
	
	public String readString() {
		short len = buffer.getShort();
        if (len > 0) {
			byte[] strbytes = new byte[len];
			buffer.get(strbytes);
			String readstr;
			try {
				// Decoded as ISO-8859-1, one char per byte; readUtf8String decodes the same layout
				// as UTF-8.
				readstr = new String(strbytes, "ISO-8859-1");
				return readstr;
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			}
		}
		
		return "";
	}
	
	public String readUtf8String() {
		short len = buffer.getShort();
        if (len > 0) {
			byte[] aValue = new byte[len];
			buffer.get(aValue);
			try {
				return new String(aValue, "utf-8");
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			}
		}
		return "";
	}
	
	public void writeIntArray(int[] values) {
		// Null encodes as count 0, and readIntArray then returns an empty array, not null.
		if (values == null)
			writeInt(0);
		else
		{
			int len = values.length;
			writeInt(len);
			for (int i = 0; i < len; i++)
				writeInt(values[i]);
		}
	}
	public void writeIntegerArray(Integer[] values) {
		if (values == null)
			writeInt(0);
		else
		{
			int len = values.length;
			writeInt(len);
			for (int i = 0; i < len; i++)
				writeInt(values[i]);
		}
	}	

	public int[] readIntArray() {
		int len = readInt();
		int[] values = new int[len];
		for (int i = 0; i < len; i++)
			values[i] = readInt();
		return values;
	}
	
	public void writeShortArray(short[] values) {
		if (values == null)
			writeInt(0);
		else
		{
			int len = values.length;
			writeInt(len);
			for (int i = 0; i < len; i++)
				writeShort(values[i]);
		}
	}
	
	public short[] readShortArray() {
		int len = readInt();
		short[] values = new short[len];
		for (int i = 0; i < len; i++)
			values[i] = readShort();
		return values;
	}	
	
	/**
	 * Jumps to absolute offset 10, whatever the current position.
	 */
	public void skipHeader() { ((Buffer) buffer).position(10); }
}
