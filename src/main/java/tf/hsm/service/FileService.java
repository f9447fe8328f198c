/*
 * Wraps a cn.keyou.hsm FileService built for a plain file, a cipher file and an algorithm name,
 * and runs ECB encryption or decryption over them with a converted key type.
 */
package tf.hsm.service;

import java.io.File;

import tf.hsm.enumeration.SecretKeyType;
import tf.hsm.keyou.util.SecretKeyTypeCovert;

public final class FileService {
    /**
     * Assigned once by the private constructor, so getInstance is the only way to build an
     * instance.
     */
    private cn.keyou.hsm.service.FileService fileService = null;

    private FileService(cn.keyou.hsm.service.FileService fileService) {
        this.fileService = fileService;
    }

    public static FileService getInstance(File plainfile, File cipherfile, String algorithm) {
        cn.keyou.hsm.service.FileService fs = cn.keyou.hsm.service.FileService.getInstance(plainfile, cipherfile, algorithm);
        return new FileService(fs);
    }

    /**
     * isEncrypt chooses the direction, and the boolean result comes straight from the library.
     */
    public boolean cryptoWithECB(boolean isEncrypt, SecretKeyType type, String key) {
        cn.keyou.hsm.enumeration.SecretKeyType kType = SecretKeyTypeCovert.typeCovert(type);
        return fileService.cryptoWithECB(isEncrypt, kType, key);
    }
}
