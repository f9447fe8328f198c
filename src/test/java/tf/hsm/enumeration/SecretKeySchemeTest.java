/*
 * Checks SecretKeyScheme's three entry points. paddingKey prefixes, or keeps, the scheme letter
 * that fits a key's length. algorithmType reads a prefixed key back to its algorithm, and getBits
 * maps a letter to its length. Keys come from hex, so only their length changes between cases.
 */
package tf.hsm.enumeration;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import org.junit.jupiter.api.Test;

class SecretKeySchemeTest {
    /**
     * Repeats the 16 hex digits and cuts the result to length; for example, hex(3) gives "012" and
     * hex(48) gives three full copies.
     */
    private static String hex(int length) {
        StringBuilder key = new StringBuilder();
        while (key.length() < length) {
            key.append("0123456789ABCDEF");
        }
        return key.substring(0, length);
    }

    @Test
    void paddingKeyAddsTheSchemeOrKeepsAKeyThatHasIt() {
        assertEquals("S" + hex(32), SecretKeyScheme.SM4.paddingKey(hex(32)));
        assertEquals("S" + hex(32), SecretKeyScheme.SM4.paddingKey("S" + hex(32)));
        assertEquals("P" + hex(32), SecretKeyScheme.SM1.paddingKey(hex(32)));
        assertEquals("P" + hex(32), SecretKeyScheme.SM1.paddingKey("P" + hex(32)));
        // Each row holds the algorithm, the expected letter and the key length in hex digits. DES
        // and AES choose the letter from the length, so 48 digits give Y for DES but N for AES.
        String[][] generic = {{"DES", "Z", "16"}, {"DES", "X", "32"}, {"DES", "Y", "48"},
                {"AES", "L", "32"}, {"AES", "N", "48"}, {"AES", "R", "64"}};
        for (String[] c : generic) {
            SecretKeyScheme scheme = SecretKeyScheme.valueOf(c[0]);
            String key = hex(Integer.parseInt(c[2]));
            assertEquals(c[1] + key, scheme.paddingKey(key));
            assertEquals(c[1] + key, scheme.paddingKey(c[1] + key));
        }
    }

    @Test
    void paddingKeyRejectsWrongLengthsAndWrongSchemes() {
        // A key of the wrong length, or one carrying another scheme's letter, is an argument
        // error. DES64 fails differently, with IllegalStateException.
        assertThrows(IllegalArgumentException.class, () -> SecretKeyScheme.SM4.paddingKey(hex(16)));
        assertThrows(IllegalArgumentException.class, () -> SecretKeyScheme.SM4.paddingKey("X" + hex(32)));
        assertThrows(IllegalArgumentException.class, () -> SecretKeyScheme.SM1.paddingKey(hex(3)));
        assertThrows(IllegalArgumentException.class, () -> SecretKeyScheme.DES.paddingKey("X" + hex(16)));
        assertThrows(IllegalArgumentException.class, () -> SecretKeyScheme.AES.paddingKey(hex(16)));
        assertThrows(NullPointerException.class, () -> SecretKeyScheme.AES.paddingKey(null));
        assertThrows(IllegalStateException.class, () -> SecretKeyScheme.DES64.paddingKey(hex(16)));
    }

    @Test
    void algorithmTypeReadsTheSchemeLetter() {
        assertEquals(SecretKeyScheme.SM4, SecretKeyScheme.algorithmType("S" + hex(32)));
        assertEquals(SecretKeyScheme.DES, SecretKeyScheme.algorithmType("Y" + hex(48)));
        assertEquals(SecretKeyScheme.AES, SecretKeyScheme.algorithmType("N" + hex(48)));
        // A key with no scheme letter cannot be classified.
        assertThrows(IllegalArgumentException.class, () -> SecretKeyScheme.algorithmType(hex(32)));
        assertEquals(SecretKeyScheme.SM1, SecretKeyScheme.algorithmType("P" + hex(32)));
    }

    @Test
    void getBitsReturnsTheSchemesLength() {
        assertEquals(32, SecretKeyScheme.getBits("S"));
        assertEquals(48, SecretKeyScheme.getBits("Y"));
        // An empty letter maps to length 0 instead of an error, while an unknown letter such as Q
        // is rejected.
        assertEquals(0, SecretKeyScheme.getBits(""));
        assertThrows(IllegalArgumentException.class, () -> SecretKeyScheme.getBits("Q"));
    }
}
