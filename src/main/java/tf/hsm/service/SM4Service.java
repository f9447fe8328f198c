/*
 * Static wrappers for SM4 encryption and decryption in ECB and CBC modes. Each one converts the
 * key type with SecretKeyTypeCovert and passes the key, IV and data unchanged to
 * cn.keyou.hsm.service.SM4Service.
 */
package tf.hsm.service;

import java.util.List;

import tf.hsm.enumeration.SecretKeyType;
import tf.hsm.keyou.util.SecretKeyTypeCovert;

public final class SM4Service {
    private SM4Service() {}

    public static byte[] encryptWithECB(SecretKeyType type, String key, byte[] data) {
        // A null type throws NullPointerException in typeCovert before the library is reached.
        cn.keyou.hsm.enumeration.SecretKeyType kType = SecretKeyTypeCovert.typeCovert(type);
        return cn.keyou.hsm.service.SM4Service.encryptWithECB(kType, key, data);
    }

    public static byte[] decryptWithECB(SecretKeyType type, String key, byte[] ciphertext) {
        cn.keyou.hsm.enumeration.SecretKeyType kType = SecretKeyTypeCovert.typeCovert(type);
        return cn.keyou.hsm.service.SM4Service.decryptWithECB(kType, key, ciphertext);
    }

    /**
     * The key string is used as given; SecretKeyScheme.paddingKey is not called here, so no "S"
     * prefix is added.
     */
    public static List<byte[]> encryptWithCBC(SecretKeyType type, String key, String iv, byte[] data) {
        cn.keyou.hsm.enumeration.SecretKeyType kType = SecretKeyTypeCovert.typeCovert(type);
        return cn.keyou.hsm.service.SM4Service.encryptWithCBC(kType, key, iv, data);
    }

    public static List<byte[]> decryptWithCBC(SecretKeyType type, String key, String iv, byte[] ciphertext) {
        cn.keyou.hsm.enumeration.SecretKeyType kType = SecretKeyTypeCovert.typeCovert(type);
        return cn.keyou.hsm.service.SM4Service.decryptWithCBC(kType, key, iv, ciphertext);
    }
}
