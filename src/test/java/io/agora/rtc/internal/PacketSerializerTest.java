/*
 * Writes one value of each supported kind through PacketSerializer, then reads them back in the
 * same order with a second instance and checks each value.
 */
package io.agora.rtc.internal;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

public class PacketSerializerTest {

    @Test
    public void readsBackWhatItWrote() {
        PacketSerializer out = new PacketSerializer();
        out.writeInt(7);
        out.writeString("agora");
        out.writeBytes(new byte[]{1, 2});
        // An empty array is written too; on read it comes back as null, not as an empty array.
        out.writeBytes(new byte[0]);
        out.writeIntArray(new int[]{3, 4});
        out.writeShortArray(new short[]{5});
        out.writeBoolean(true);
        out.writeLong(1L << 40);
        byte[] packet = out.toByteArray();
        // The first two bytes hold the packet's total length, low byte first: a 300-byte packet
        // would start 0x2C, 0x01.
        assertEquals(packet.length, (packet[0] & 0xff) | (packet[1] & 0xff) << 8);

        PacketSerializer in = new PacketSerializer();
        in.setBytes(packet);
        assertEquals(7, in.readInt());
        assertEquals("agora", in.readString());
        assertArrayEquals(new byte[]{1, 2}, in.readBytes());
        assertNull(in.readBytes());
        assertArrayEquals(new int[]{3, 4}, in.readIntArray());
        assertArrayEquals(new short[]{5}, in.readShortArray());
        assertEquals(true, in.readBoolean());
        assertEquals(1L << 40, in.readLong());
        // Nothing is left after the last read, so the reads used up exactly the bytes that were
        // written.
        assertEquals(0, in.readRemaining().length);
    }
}
