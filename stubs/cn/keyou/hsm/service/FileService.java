// Stand-in for the HSM vendor's SDK (cn.keyou.hsm), which no registry serves.
// Encrypts a whole file in ECB with PKCS#5 padding, done by BouncyCastle on this machine.
package cn.keyou.hsm.service;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.Arrays;

import org.bouncycastle.crypto.InvalidCipherTextException;
import org.bouncycastle.crypto.paddings.PaddedBufferedBlockCipher;
import org.bouncycastle.crypto.params.KeyParameter;

import cn.keyou.hsm.enumeration.SecretKeyType;

public final class FileService {
    private final File plainfile;

    private final File cipherfile;

    private final String algorithm;

    private FileService(File plainfile, File cipherfile, String algorithm) {
        this.plainfile = plainfile;
        this.cipherfile = cipherfile;
        this.algorithm = algorithm;
    }

    /**
     * @param algorithm "AES", "DES" or "SM4".
     */
    public static FileService getInstance(File plainfile, File cipherfile, String algorithm) {
        if (!Arrays.asList("AES", "DES", "SM4").contains(algorithm)) {
            throw new IllegalArgumentException("unsupported algorithm: " + algorithm);
        }
        return new FileService(plainfile, cipherfile, algorithm);
    }

    /**
     * Encrypting reads the plain file and writes the cipher file; decrypting the other way round.
     *
     * @return true when the output file was written, false when a file could not be read or
     *         written, or the cipher file could not be decrypted.
     */
    public boolean cryptoWithECB(boolean isEncrypt, SecretKeyType type, String key) {
        byte[] k = BlockCiphers.key(key);
        PaddedBufferedBlockCipher cipher = new PaddedBufferedBlockCipher(BlockCiphers.engine(algorithm, k));
        cipher.init(isEncrypt, new KeyParameter(k));
        try {
            byte[] in = Files.readAllBytes((isEncrypt ? plainfile : cipherfile).toPath());
            byte[] out = new byte[cipher.getOutputSize(in.length)];
            int length = cipher.processBytes(in, 0, in.length, out, 0);
            length += cipher.doFinal(out, length);
            Files.write((isEncrypt ? cipherfile : plainfile).toPath(), Arrays.copyOf(out, length));
            return true;
        } catch (IOException | InvalidCipherTextException e) {
            return false;
        }
    }
}
