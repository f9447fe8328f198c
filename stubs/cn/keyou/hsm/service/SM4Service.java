// Stand-in for the HSM vendor's SDK (cn.keyou.hsm), which no registry serves.
// SM4 in ECB and CBC, with no padding, done by BouncyCastle on this machine.
package cn.keyou.hsm.service;

import java.util.List;

import cn.keyou.hsm.enumeration.SecretKeyType;

public final class SM4Service {
    private SM4Service() {}

    public static byte[] encryptWithECB(SecretKeyType type, String key, byte[] data) {
        return BlockCiphers.ecb("SM4", true, key, data);
    }

    public static byte[] decryptWithECB(SecretKeyType type, String key, byte[] data) {
        return BlockCiphers.ecb("SM4", false, key, data);
    }

    public static List<byte[]> encryptWithCBC(SecretKeyType type, String key, String iv, byte[] data) {
        return BlockCiphers.cbc("SM4", true, key, iv, data);
    }

    public static List<byte[]> decryptWithCBC(SecretKeyType type, String key, String iv, byte[] data) {
        return BlockCiphers.cbc("SM4", false, key, iv, data);
    }
}
