// Stand-in for the HSM vendor's SDK (cn.keyou.hsm), which no registry serves.
// What the symmetric ciphers share. A real HSM holds keys encrypted under its LMK; this stand-in
// holds them in the clear: an optional scheme letter (present when the length is odd) and the key
// in hex. Data is not padded and must be a whole number of blocks.
package cn.keyou.hsm.service;

import java.util.Arrays;
import java.util.List;

import org.bouncycastle.crypto.BlockCipher;
import org.bouncycastle.crypto.engines.AESEngine;
import org.bouncycastle.crypto.engines.DESEngine;
import org.bouncycastle.crypto.engines.DESedeEngine;
import org.bouncycastle.crypto.engines.SM4Engine;
import org.bouncycastle.crypto.modes.CBCBlockCipher;
import org.bouncycastle.crypto.params.KeyParameter;
import org.bouncycastle.crypto.params.ParametersWithIV;
import org.bouncycastle.util.encoders.Hex;

final class BlockCiphers {
    private BlockCiphers() {}

    static byte[] key(String key) {
        return Hex.decode(key.length() % 2 == 1 ? key.substring(1) : key);
    }

    /**
     * AES takes 16, 24 or 32-byte keys, SM4 16; DES takes 8 (single DES), 16 (K1 K2 K1) or 24.
     */
    static BlockCipher engine(String algorithm, byte[] key) {
        switch (algorithm) {
            case "AES":
                return AESEngine.newInstance();
            case "SM4":
                return new SM4Engine();
            case "DES":
                if (key.length == 8) {
                    return new DESEngine();
                } else if (key.length == 16 || key.length == 24) {
                    return new DESedeEngine();
                }
                throw new IllegalArgumentException("DES key must be 8, 16 or 24 bytes, not " + key.length);
            default:
                throw new IllegalArgumentException("unsupported algorithm: " + algorithm);
        }
    }

    static byte[] ecb(String algorithm, boolean encrypt, String key, byte[] data) {
        byte[] k = key(key);
        BlockCipher cipher = engine(algorithm, k);
        cipher.init(encrypt, new KeyParameter(k));
        return process(cipher, data);
    }

    /**
     * Returns the result and, second, the IV that continues the chain: the last ciphertext block.
     */
    static List<byte[]> cbc(String algorithm, boolean encrypt, String key, String iv, byte[] data) {
        byte[] k = key(key);
        BlockCipher cipher = CBCBlockCipher.newInstance(engine(algorithm, k));
        byte[] next = Hex.decode(iv);
        cipher.init(encrypt, new ParametersWithIV(new KeyParameter(k), next));
        byte[] result = process(cipher, data);
        byte[] ciphertext = encrypt ? result : data;
        if (ciphertext.length > 0) {
            next = Arrays.copyOfRange(ciphertext, ciphertext.length - next.length, ciphertext.length);
        }
        return Arrays.asList(result, next);
    }

    private static byte[] process(BlockCipher cipher, byte[] data) {
        int size = cipher.getBlockSize();
        if (data.length % size != 0) {
            throw new IllegalArgumentException("data must be a whole number of " + size + "-byte blocks");
        }
        byte[] out = new byte[data.length];
        for (int i = 0; i < data.length; i += size) {
            cipher.processBlock(data, i, out, i);
        }
        return out;
    }
}
