/*
 * Checks ByteBuffer's chained appends and its range reads.
 */
package tf.hsm.util;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import org.junit.jupiter.api.Test;

class ByteBufferTest {
    @Test
    void appendsBytesTextAndBigEndianIntegers() {
        // 258 is appended as four big-endian bytes, 0, 0, 1, 2, and "%02d" turns 7 into the ASCII
        // digits '0' and '7'.
        ByteBuffer buffer = new ByteBuffer(new byte[] {1}).append(new byte[] {2}).append("%02d", 7)
                .appendWithInteger(258);
        assertArrayEquals(new byte[] {1, 2, '0', '7', 0, 0, 1, 2}, buffer.toBytes());
    }

    @Test
    void subBytesAndSubIntegerReadARange() {
        ByteBuffer buffer = new ByteBuffer("0012abc");
        // "0012" parses as 12. An empty range gives an empty array, and a range past the 7 bytes
        // is refused with both indexes in the message.
        assertEquals(12, buffer.subInteger(0, 4));
        assertArrayEquals("abc".getBytes(), buffer.subBytesFromIndex(4));
        assertArrayEquals(new byte[0], buffer.subBytes(2, 2));
        IllegalArgumentException e = assertThrows(IllegalArgumentException.class, () -> buffer.subBytes(0, 8));
        assertEquals("out of index[beginIndex=0, endIndex=8]", e.getMessage());
    }
}
