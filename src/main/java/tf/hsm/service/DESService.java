/*
 * Static wrappers for DES encryption and decryption in ECB and CBC modes. Each one converts the
 * key type through SecretKeyTypeCovert, then forwards the key, IV and data unchanged to
 * cn.keyou.hsm.service.DESService and returns its result.
 */
package tf.hsm.service;

import java.util.List;

import tf.hsm.enumeration.SecretKeyType;
import tf.hsm.keyou.util.SecretKeyTypeCovert;

public final class DESService {
    private DESService() {}

    public static byte[] encryptWithECB(SecretKeyType type, String key, byte[] data) {
        // Conversion comes first, so a null type fails with NullPointerException inside
        // typeCovert.
        cn.keyou.hsm.enumeration.SecretKeyType kType = SecretKeyTypeCovert.typeCovert(type);
        return cn.keyou.hsm.service.DESService.encryptWithECB(kType, key, data);
    }

    public static byte[] decryptWithECB(SecretKeyType type, String key, byte[] ciphertext) {
        cn.keyou.hsm.enumeration.SecretKeyType kType = SecretKeyTypeCovert.typeCovert(type);
        return cn.keyou.hsm.service.DESService.decryptWithECB(kType, key, ciphertext);
    }

    /**
     * The key string is not prefixed or length-checked here; SecretKeyScheme.paddingKey is not
     * called by these wrappers.
     */
    public static List<byte[]> encryptWithCBC(SecretKeyType type, String key, String iv, byte[] data) {
        cn.keyou.hsm.enumeration.SecretKeyType kType = SecretKeyTypeCovert.typeCovert(type);
        return cn.keyou.hsm.service.DESService.encryptWithCBC(kType, key, iv, data);
    }

    public static List<byte[]> decryptWithCBC(SecretKeyType type, String key, String iv, byte[] ciphertext) {
        cn.keyou.hsm.enumeration.SecretKeyType kType = SecretKeyTypeCovert.typeCovert(type);
        return cn.keyou.hsm.service.DESService.decryptWithCBC(kType, key, iv, ciphertext);
    }
}
