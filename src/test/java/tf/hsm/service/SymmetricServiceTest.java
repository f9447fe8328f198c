/*
 * Tests the AES, SM4 and DES services with fixed single-block answers, padded round trips, CBC
 * chaining across calls, length checks and whole-file encryption through FileService. KEY is 32
 * hex digits without a scheme letter. Some calls use it as is, and others pass it through
 * paddingKey first.
 */
package tf.hsm.service;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.List;

import org.bouncycastle.util.encoders.Hex;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import tf.hsm.enumeration.SecretKeyScheme;
import tf.hsm.enumeration.SecretKeyType;
import tf.hsm.util.DataPadding;

class SymmetricServiceTest {
    private static final SecretKeyType TYPE = SecretKeyType.ZEK;

    private static final String KEY = "0123456789ABCDEFFEDCBA9876543210";

    @Test
    void ecbMatchesPublishedVectors() {
        // Each expected value is the ECB output for one key and one block, so any change in key
        // decoding or cipher setup shows up here.
        assertEquals("3925841d02dc09fbdc118597196a0b32", Hex.toHexString(AESService.encryptWithECB(TYPE,
                "2b7e151628aed2a6abf7158809cf4f3c", Hex.decode("3243f6a8885a308d313198a2e0370734"))));
        assertEquals("681edf34d206965e86b3e94f536e4246",
                Hex.toHexString(SM4Service.encryptWithECB(TYPE, KEY, Hex.decode(KEY))));
        // The DES key is 16 hex digits, which is 8 bytes.
        assertEquals("85e813540f0ab405", Hex.toHexString(DESService.encryptWithECB(TYPE,
                "133457799BBCDFF1", Hex.decode("0123456789ABCDEF"))));
    }

    @Test
    void paddedDataRoundTripsWithAPaddedKey() {
        byte[] data = "an HSM message".getBytes(StandardCharsets.UTF_8);
        // KEY plus 16 more digits makes 48, so paddingKey prefixes N for AES.
        String aes = SecretKeyScheme.AES.paddingKey(KEY + "0011223344556677");
        // "an HSM message" is 14 bytes, so PKCS#5 adds two bytes of value 2 to reach 16.
        byte[] padded = DataPadding.encodeWithPKCS5(data, 16);
        assertArrayEquals(data, DataPadding.decodeWithPKCS5(
                AESService.decryptWithECB(TYPE, aes, AESService.encryptWithECB(TYPE, aes, padded))));

        String des = SecretKeyScheme.DES.paddingKey(KEY);
        String iv = "0000000000000000";
        // The CBC calls return a list whose first element is the result; 0x80 padding to 8-byte
        // blocks takes the 14 bytes to 16.
        byte[] ciphertext = DESService.encryptWithCBC(TYPE, des, iv, DataPadding.encodeWith0x80(data, 8)).get(0);
        assertArrayEquals(data, DataPadding.decodeWith0x80(DESService.decryptWithCBC(TYPE, des, iv, ciphertext).get(0)));
    }

    @Test
    void cbcChainedOverTwoCallsEqualsOneCall() {
        String key = SecretKeyScheme.SM4.paddingKey(KEY);
        String iv = "000102030405060708090a0b0c0d0e0f";
        // 48 bytes are three SM4 blocks: the first call below takes one block and the second call
        // the other two.
        byte[] data = new byte[48];
        Arrays.fill(data, (byte) 7);
        byte[] whole = SM4Service.encryptWithCBC(TYPE, key, iv, data).get(0);
        List<byte[]> first = SM4Service.encryptWithCBC(TYPE, key, iv, Arrays.copyOf(data, 16));
        // The second list element, passed back as a hex IV, lets the next call continue the chain.
        // The joined output must therefore equal the single 48-byte call.
        byte[] second = SM4Service.encryptWithCBC(TYPE, key, Hex.toHexString(first.get(1)),
                Arrays.copyOfRange(data, 16, 48)).get(0);
        assertArrayEquals(whole, org.bouncycastle.util.Arrays.concatenate(first.get(0), second));

        // Decryption chains the same way: the value returned after the first block lets the last
        // two blocks decrypt on their own.
        List<byte[]> head = SM4Service.decryptWithCBC(TYPE, key, iv, Arrays.copyOf(whole, 16));
        byte[] tail = SM4Service.decryptWithCBC(TYPE, key, Hex.toHexString(head.get(1)),
                Arrays.copyOfRange(whole, 16, 48)).get(0);
        assertArrayEquals(Arrays.copyOfRange(data, 16, 48), tail);
    }

    @Test
    void dataOrKeysOfTheWrongLengthAreRejected() {
        // 15 and 17 bytes are not whole 16-byte blocks, and a 10-digit key is refused by DES.
        assertThrows(IllegalArgumentException.class, () -> SM4Service.encryptWithECB(TYPE, KEY, new byte[15]));
        assertThrows(IllegalArgumentException.class,
                () -> AESService.encryptWithCBC(TYPE, KEY, "00000000000000000000000000000000", new byte[17]));
        assertThrows(IllegalArgumentException.class, () -> DESService.encryptWithECB(TYPE, "0011223344", new byte[8]));
    }

    @Test
    void fileServiceEncryptsAndDecryptsAFile(@TempDir Path dir) throws Exception {
        File plain = dir.resolve("plain.txt").toFile();
        File cipher = dir.resolve("plain.enc").toFile();
        byte[] content = "file content for the HSM".getBytes(StandardCharsets.UTF_8);
        Files.write(plain.toPath(), content);
        String key = SecretKeyScheme.SM4.paddingKey(KEY);

        // The 24-byte file becomes 32 bytes, so encryption adds a block of padding.
        assertTrue(FileService.getInstance(plain, cipher, "SM4").cryptoWithECB(true, TYPE, key));
        assertEquals(32, cipher.length());
        // Deleting the plain file shows that decryption recreates it from the cipher file.
        assertTrue(plain.delete());
        assertTrue(FileService.getInstance(plain, cipher, "SM4").cryptoWithECB(false, TYPE, key));
        assertArrayEquals(content, Files.readAllBytes(plain.toPath()));

        File missing = dir.resolve("missing.txt").toFile();
        // A missing input file gives false instead of an exception; an unknown algorithm name is
        // refused when the instance is created.
        assertFalse(FileService.getInstance(missing, cipher, "AES").cryptoWithECB(true, TYPE, KEY));
        assertThrows(IllegalArgumentException.class, () -> FileService.getInstance(plain, cipher, "RC4"));
    }
}
