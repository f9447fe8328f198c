// Stand-in for the HSM vendor's SDK (cn.keyou.hsm), which no registry serves.
// DES in ECB and CBC, with no padding, done by BouncyCastle on this machine.
package cn.keyou.hsm.service;

import java.util.List;

import cn.keyou.hsm.enumeration.SecretKeyType;

public final class DESService {
    private DESService() {}

    public static byte[] encryptWithECB(SecretKeyType type, String key, byte[] data) {
        return BlockCiphers.ecb("DES", true, key, data);
    }

    public static byte[] decryptWithECB(SecretKeyType type, String key, byte[] data) {
        return BlockCiphers.ecb("DES", false, key, data);
    }

    public static List<byte[]> encryptWithCBC(SecretKeyType type, String key, String iv, byte[] data) {
        return BlockCiphers.cbc("DES", true, key, iv, data);
    }

    public static List<byte[]> decryptWithCBC(SecretKeyType type, String key, String iv, byte[] data) {
        return BlockCiphers.cbc("DES", false, key, iv, data);
    }
}
