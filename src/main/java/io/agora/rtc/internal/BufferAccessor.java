/*
 * Contract for exchanging an object's data as a ByteBuffer or byte array.
 */
package io.agora.rtc.internal;

import java.nio.ByteBuffer;

interface BufferAccessor {
	public void setBuffer(ByteBuffer buffer);
	public void setBytes(byte[] bytes);
	public byte[] getBytes();
	public void replaceBuffer(ByteBuffer buffer);
}
