/*
 * Exercises the digest, SM2, EC, RSA and authorization services. Each SM2, EC and RSA key pair is
 * generated fresh, so those tests check lengths, round trips and parsing rather than fixed bytes.
 * Fixed expected bytes appear only for SM3, and SHA-256 is compared against the JDK's own digest.
 */
package tf.hsm.service;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.KeyFactory;
import java.security.MessageDigest;
import java.security.interfaces.RSAPublicKey;
import java.security.spec.PKCS8EncodedKeySpec;
import java.security.spec.X509EncodedKeySpec;
import java.util.Arrays;
import java.util.List;

import org.bouncycastle.util.encoders.Hex;
import org.junit.jupiter.api.Test;

class AsymmetricServiceTest {
    private static final byte[] DATA = "abc".getBytes(StandardCharsets.US_ASCII);

    @Test
    void digestsMatchTheirStandards() throws Exception {
        // A fixed SM3 digest of "abc" serves as the known answer.
        assertEquals("66c7f0f462eeedd9d1f2d46bdc10e4e24167c4875cf2f7a2297da02b8f4ba8e0",
                Hex.toHexString(DigestService.hashWithSM3(DATA)));
        // hashDataBlock chooses its algorithm by number: 6 must match the JDK's SHA-256 bytes, and
        // 3 is refused.
        assertArrayEquals(MessageDigest.getInstance("SHA-256").digest(DATA), DigestService.hashDataBlock(6, DATA));
        assertThrows(IllegalArgumentException.class, () -> DigestService.hashDataBlock(3, DATA));
    }

    @Test
    void sm2SignatureVerifiesOnlyWithItsKeyUserIdAndData() {
        // The list holds the public key first and the private key second.
        List<byte[]> pair = SM2Service.gennerateKeypair(0, false, 0);
        byte[] pk = pair.get(0);
        byte[] userid = "ALICE123@YAHOO.COM".getBytes(StandardCharsets.US_ASCII);
        byte[] sign = SM2Service.signWithSM2(pair.get(1), userid, DATA);
        assertEquals(64, sign.length);
        assertTrue(SM2Service.verifyWithSM2(pk, sign, userid, DATA));
        // Changing the data, the user ID or the public key, or cutting the signature to 63 bytes,
        // must each give false rather than an exception.
        assertFalse(SM2Service.verifyWithSM2(pk, sign, userid, "abd".getBytes(StandardCharsets.US_ASCII)));
        assertFalse(SM2Service.verifyWithSM2(pk, sign, "1234567812345678".getBytes(StandardCharsets.US_ASCII), DATA));
        assertFalse(SM2Service.verifyWithSM2(SM2Service.gennerateKeypair(0, false, 0).get(0), sign, userid, DATA));
        assertFalse(SM2Service.verifyWithSM2(pk, Arrays.copyOf(sign, 63), userid, DATA));

        // The two-argument sign and verify calls agree with each other. They reject a signature
        // made under the explicit ALICE user ID.
        byte[] byDefault = SM2Service.signWithSM2(pair.get(1), DATA);
        assertTrue(SM2Service.verfyWithSM2(pk, byDefault, DATA));
        assertFalse(SM2Service.verfyWithSM2(pk, sign, DATA));
    }

    @Test
    void sm3WithPublicKeyDependsOnTheUserId() {
        byte[] pk = SM2Service.gennerateKeypair(0, false, 0).get(0);
        byte[] z1 = DigestService.hashWithSM3(pk, "1234567812345678".getBytes(StandardCharsets.US_ASCII), DATA);
        byte[] z2 = DigestService.hashWithSM3(pk, "8765432187654321".getBytes(StandardCharsets.US_ASCII), DATA);
        assertEquals(32, z1.length);
        assertFalse(Arrays.equals(z1, z2));
    }

    @Test
    void ecKeypairHasTheCurvesSizes() {
        List<byte[]> p384 = ECService.generateKeypair(1, 0);
        // Curve index 1 gives a 96-byte public key, twice the 48-byte private key; index 3 is
        // refused.
        assertEquals(96, p384.get(0).length);
        assertEquals(48, p384.get(1).length);
        assertThrows(IllegalArgumentException.class, () -> ECService.generateKeypair(3, 0));
    }

    @Test
    void rsaKeypairReadsBackWithTheAskedSizeAndExponent() throws Exception {
        // The exponent bytes {1, 0, 1} read big-endian as 65537. The keys must parse as X.509 and
        // PKCS#8 encodings, and generatePrivate throwing is what would fail the test.
        List<byte[]> pair = RSAService.generateKeypair(1024, false, 0, new byte[] {1, 0, 1});
        KeyFactory factory = KeyFactory.getInstance("RSA");
        RSAPublicKey pk = (RSAPublicKey) factory.generatePublic(new X509EncodedKeySpec(pair.get(0)));
        assertEquals(1024, pk.getModulus().bitLength());
        assertEquals(BigInteger.valueOf(65537), pk.getPublicExponent());
        factory.generatePrivate(new PKCS8EncodedKeySpec(pair.get(1)));
    }

    @Test
    void authorizationIsKeptUntilCancelled() {
        // Authorization for A0 persists across calls until it is cancelled. After that, query
        // reports false and a second cancel returns false.
        assertTrue(AuthorizationService.authorize("A0"));
        assertTrue(AuthorizationService.query("A0"));
        assertTrue(AuthorizationService.cancel("A0"));
        assertFalse(AuthorizationService.query("A0"));
        assertFalse(AuthorizationService.cancel("A0"));
    }
}
