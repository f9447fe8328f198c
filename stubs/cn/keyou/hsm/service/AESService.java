// Stand-in for the HSM vendor's SDK (cn.keyou.hsm), which no registry serves.
// AES in ECB and CBC, with no padding, done by BouncyCastle on this machine.
package cn.keyou.hsm.service;

import java.util.List;

import cn.keyou.hsm.enumeration.SecretKeyType;

public final class AESService {
    private AESService() {}

    public static byte[] encryptWithECB(SecretKeyType type, String key, byte[] data) {
        return BlockCiphers.ecb("AES", true, key, data);
    }

    public static byte[] decryptWithECB(SecretKeyType type, String key, byte[] data) {
        return BlockCiphers.ecb("AES", false, key, data);
    }

    public static List<byte[]> encryptWithCBC(SecretKeyType type, String key, String iv, byte[] data) {
        return BlockCiphers.cbc("AES", true, key, iv, data);
    }

    public static List<byte[]> decryptWithCBC(SecretKeyType type, String key, String iv, byte[] data) {
        return BlockCiphers.cbc("AES", false, key, iv, data);
    }
}
