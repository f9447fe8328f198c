/*
 * Static wrappers for AES encryption and decryption in ECB and CBC modes. Each one converts the
 * key type with SecretKeyTypeCovert, passes the key, IV and data unchanged to
 * cn.keyou.hsm.service.AESService, and returns that result.
 */
package tf.hsm.service;

import java.util.List;

import tf.hsm.enumeration.SecretKeyType;
import tf.hsm.keyou.util.SecretKeyTypeCovert;

public final class AESService {
    private AESService() {}

    public static byte[] encryptWithECB(SecretKeyType type, String key, byte[] data) {
        // A null type throws NullPointerException inside typeCovert before the library is called.
        cn.keyou.hsm.enumeration.SecretKeyType kType = SecretKeyTypeCovert.typeCovert(type);
        return cn.keyou.hsm.service.AESService.encryptWithECB(kType, key, data);
    }

    public static byte[] decryptWithECB(SecretKeyType type, String key, byte[] ciphertext) {
        cn.keyou.hsm.enumeration.SecretKeyType kType = SecretKeyTypeCovert.typeCovert(type);
        return cn.keyou.hsm.service.AESService.decryptWithECB(kType, key, ciphertext);
    }

    /**
     * The key string goes on exactly as given; these wrappers never call
     * SecretKeyScheme.paddingKey, so no scheme prefix is added here.
     */
    public static List<byte[]> encryptWithCBC(SecretKeyType type, String key, String iv, byte[] data) {
        cn.keyou.hsm.enumeration.SecretKeyType kType = SecretKeyTypeCovert.typeCovert(type);
        return cn.keyou.hsm.service.AESService.encryptWithCBC(kType, key, iv, data);
    }

    public static List<byte[]> decryptWithCBC(SecretKeyType type, String key, String iv, byte[] ciphertext) {
        cn.keyou.hsm.enumeration.SecretKeyType kType = SecretKeyTypeCovert.typeCovert(type);
        return cn.keyou.hsm.service.AESService.decryptWithCBC(kType, key, iv, ciphertext);
    }
}
