/*
 * A runnable walk-through of the symmetric, digest and signature calls that prints each result to
 * standard output. The SM4 key goes through paddingKey before any cipher call. The message is
 * PKCS#5-padded to 16 bytes because the ECB calls take whole blocks, and decodeWithPKCS5 strips
 * that padding after decryption. The signature step signs and checks one EPCC text under a single
 * serial number.
 */
package tf.hsm;

import java.nio.charset.StandardCharsets;

import org.bouncycastle.util.encoders.Hex;

import tf.hsm.enumeration.SecretKeyScheme;
import tf.hsm.enumeration.SecretKeyType;
import tf.hsm.service.DigestService;
import tf.hsm.service.SM4Service;
import tf.hsm.std.service.SignService;
import tf.hsm.util.DataPadding;

/**
 * Pads an SM4 key and a message, encrypts and decrypts the message, hashes it with SM3, and signs
 * and checks an EPCC message with the certificate of serial number d01fb4e76a37a60d.
 */
public final class Example {
    public static void main(String[] args) throws Exception {
        // The key has 32 hex digits and no scheme letter, so paddingKey prefixes S.
        String key = SecretKeyScheme.SM4.paddingKey("0123456789ABCDEFFEDCBA9876543210");
        System.out.println("SM4 key:    " + key);

        byte[] message = "Hello, HSM".getBytes(StandardCharsets.UTF_8);
        // "Hello, HSM" is 10 bytes, so PKCS#5 adds six bytes of value 6 to fill one 16-byte block.
        byte[] padded = DataPadding.encodeWithPKCS5(message, 16);
        byte[] ciphertext = SM4Service.encryptWithECB(SecretKeyType.ZEK, key, padded);
        System.out.println("ciphertext: " + Hex.toHexString(ciphertext));
        byte[] plaintext = DataPadding.decodeWithPKCS5(SM4Service.decryptWithECB(SecretKeyType.ZEK, key, ciphertext));
        System.out.println("plaintext:  " + new String(plaintext, StandardCharsets.UTF_8));

        System.out.println("SM3:        " + Hex.toHexString(DigestService.hashWithSM3(message)));

        String serialNum = "d01fb4e76a37a60d";
        String epcc = "<root><MsgHeader><MsgTp>epcc.101.001.01</MsgTp></MsgHeader></root>";
        String sign = SignService.epccEsscSignData(serialNum, epcc);
        System.out.println("EPCC sign:  " + sign);
        System.out.println("EPCC check: " + SignService.epccEsscCheckSign(serialNum, epcc, sign));
    }
}
