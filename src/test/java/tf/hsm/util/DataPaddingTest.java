/*
 * Checks each DataPadding encoder against its decoder, the exact bytes that several encoders add,
 * and their argument checks.
 */
package tf.hsm.util;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.nio.charset.StandardCharsets;

import org.junit.jupiter.api.Test;

class DataPaddingTest {
    private static final byte[] DATA = "abc".getBytes(StandardCharsets.US_ASCII);

    @Test
    void eachPaddingRoundTrips() {
        assertArrayEquals(DATA, DataPadding.decodeWithNoPadding(DataPadding.encodeWithNoPadding(DATA)));
        assertArrayEquals(DATA, DataPadding.decodeWithLV0(DataPadding.encodeWithLV0(DATA, 16)));
        assertArrayEquals(DATA, DataPadding.decodeWith0x00(DataPadding.encodeWith0x00(DATA, 8)));
        assertArrayEquals(DATA, DataPadding.decodeWith0x80(DataPadding.encodeWith0x80(DATA, 8)));
        assertArrayEquals(DATA, DataPadding.decodeWithPKCS5(DataPadding.encodeWithPKCS5(DATA, 8)));
    }

    @Test
    void lv0WritesTheLengthAsFourDigitsAndFillsWithZeroDigits() {
        // LV0 writes the length 3 as "0003", then "abc", then one '0' digit to reach 8 bytes. A
        // length of 10000 needs five digits and is refused.
        assertEquals("0003abc0", new String(DataPadding.encodeWithLV0(DATA, 8), StandardCharsets.US_ASCII));
        assertThrows(IllegalArgumentException.class, () -> DataPadding.encodeWithLV0(new byte[10000], 16));
    }

    @Test
    void paddingAlignedDataAddsAWholeBlock() {
        // Input that already fills its blocks still gets a whole extra block: four bytes of value
        // 4 for PKCS#5, or 0x80 and three zeros.
        assertArrayEquals(new byte[] {'a', 'b', 'c', 'd', 4, 4, 4, 4},
                DataPadding.encodeWithPKCS5("abcd".getBytes(StandardCharsets.US_ASCII), 4));
        assertArrayEquals(new byte[] {'a', 'b', 'c', 'd', (byte) 0x80, 0, 0, 0},
                DataPadding.encodeWith0x80("abcd".getBytes(StandardCharsets.US_ASCII), 4));
    }

    @Test
    void paddingRejectsABlockSizeBelowOne() {
        // A block size of 0 gives IllegalArgumentException, while a null input gives
        // NullPointerException.
        assertThrows(IllegalArgumentException.class, () -> DataPadding.encodeWithPKCS5(DATA, 0));
        assertThrows(NullPointerException.class, () -> DataPadding.encodeWith0x00(null, 8));
    }
}
