/*
 * Signs, verifies, encrypts and transports keys through certificates looked up by serial number,
 * alias or DN, using SERIAL and the aliases epcc and other. Each lookup style is crossed with
 * another: a signature made through one must verify through another that names the same
 * certificate. The test expects a lower-case serial to resolve, and DNs that differ only in case
 * and spacing to resolve to the same certificate.
 */
package tf.hsm.service;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.charset.StandardCharsets;
import java.util.List;

import org.junit.jupiter.api.Test;

import cn.keyou.hsm.enumeration.SecretKeyScheme;
import cn.keyou.hsm.enumeration.SecretKeyType;
import tf.hsm.util.DataPadding;

/**
 * Uses the committed key store stubs/hsm.p12.
 */
class CertificateServiceTest {
    private static final String SERIAL = "D01FB4E76A37A60D";

    private static final byte[] DATA = "pay 100.00 CNY".getBytes(StandardCharsets.UTF_8);

    @Test
    void signaturesVerifyBySerialNumberNameAndDn() {
        byte[] sign = CertificateService.signWithCertSN(SERIAL, DATA);
        assertTrue(CertificateService.verifyWithCertName("epcc", sign, DATA));
        assertTrue(CertificateService.verifyWithCertDN("cn=EPCC Signer,o=Security,c=CN",
                CertificateService.signWithCertName("epcc", DATA), DATA));
        assertTrue(CertificateService.verifyWithCertSN(SERIAL.toLowerCase(),
                CertificateService.signWithCertDN("CN=EPCC Signer, O=Security, C=CN", DATA), DATA));
        // A signature from the other certificate, or three arbitrary bytes, must give false rather
        // than throw.
        assertFalse(CertificateService.verifyWithCertSN(SERIAL, CertificateService.signWithCertName("other", DATA), DATA));
        assertFalse(CertificateService.verifyWithCertSN(SERIAL, new byte[] {1, 2, 3}, DATA));
    }

    @Test
    void encryptedDataDecryptsWithTheCertificatesKey() {
        byte[] ciphertext = CertificateService.encryptWithCertName("other", DATA, 0);
        // Encryption under the other certificate by alias must decrypt under its DN to the
        // original bytes.
        assertArrayEquals(DATA, CertificateService.decryptWithCertDN("CN=Other Signer, O=Security, C=CN", ciphertext, 0));
    }

    @Test
    void generatedKeyConvertsBackToTheSameKeyUnderTheLmk() {
        // The first element is the key under the LMK, 33 characters here, with the S letter plus
        // 32 hex digits. The second is the key encrypted for the certificate, which the conversion
        // below turns back.
        List<byte[]> key = CertificateService.generateKeyWithCertSN(SERIAL, SecretKeyType.ZEK, SecretKeyScheme.SM4, 0);
        String underLmk = new String(key.get(0), StandardCharsets.US_ASCII);
        assertEquals(33, underLmk.length());
        String converted = new String(CertificateService.convertKeyFromCertSNToLMK(SERIAL, key.get(1),
                SecretKeyType.ZEK, 0), StandardCharsets.US_ASCII);
        // paddingKey makes the comparison hold whether or not the converted key carries the S
        // letter.
        String padded = tf.hsm.enumeration.SecretKeyScheme.SM4.paddingKey(converted);
        assertEquals(underLmk, padded);

        byte[] data = DataPadding.encodeWithPKCS5(DATA, 16);
        // Encrypting with one form and decrypting with the other shows that both strings name the
        // same key.
        byte[] ciphertext = SM4Service.encryptWithECB(tf.hsm.enumeration.SecretKeyType.ZEK, padded, data);
        assertArrayEquals(data, SM4Service.decryptWithECB(tf.hsm.enumeration.SecretKeyType.ZEK, underLmk, ciphertext));
    }

    @Test
    void unknownSerialNumberIsRejected() {
        // The error message must name the unknown serial number.
        IllegalArgumentException e = assertThrows(IllegalArgumentException.class,
                () -> CertificateService.signWithCertSN("ABCDEF", DATA));
        assertTrue(e.getMessage().contains("ABCDEF"));
    }
}
