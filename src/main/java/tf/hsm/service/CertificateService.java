/*
 * Static pass-throughs to cn.keyou.hsm.service.CertificateService for signing, verifying,
 * encrypting, decrypting, generating keys and the convertKey...ToLMK operations. Each operation
 * comes in three forms, picking the certificate by serial number, by name or by DN. Unlike the
 * AES, DES and SM4 wrappers, this class imports the cn.keyou.hsm SecretKeyType and SecretKeyScheme
 * directly, so callers pass the library's enums and no SecretKeyTypeCovert step runs. Every
 * argument and result passes through unchanged.
 */
package tf.hsm.service;

import cn.keyou.hsm.enumeration.SecretKeyScheme;
import cn.keyou.hsm.enumeration.SecretKeyType;

import java.util.List;

public final class CertificateService {
    private CertificateService() {}

    /**
     * The three sign methods differ only in how the certificate is identified; the data bytes are
     * handed over as is and the library's signature bytes are returned.
     */
    public static byte[] signWithCertSN(String serialNumber, byte[] data) {
        return cn.keyou.hsm.service.CertificateService.signWithCertSN(serialNumber, data);
    }

    public static byte[] signWithCertName(String certName, byte[] data) {
        return cn.keyou.hsm.service.CertificateService.signWithCertName(certName, data);
    }

    public static byte[] signWithCertDN(String DN, byte[] data) {
        return cn.keyou.hsm.service.CertificateService.signWithCertDN(DN, data);
    }

    /**
     * Argument order is identifier, signature, then data, and the library's boolean is returned
     * directly.
     */
    public static boolean verifyWithCertSN(String serialNumber, byte[] sign, byte[] data) {
        return cn.keyou.hsm.service.CertificateService.verifyWithCertSN(serialNumber, sign, data);
    }

    public static boolean verifyWithCertName(String certName, byte[] sign, byte[] data) {
        return cn.keyou.hsm.service.CertificateService.verifyWithCertName(certName, sign, data);
    }

    public static boolean verifyWithCertDN(String DN, byte[] sign, byte[] data) {
        return cn.keyou.hsm.service.CertificateService.verifyWithCertDN(DN, sign, data);
    }

    /**
     * format is forwarded untouched, and this wrapper checks neither its range nor a null data
     * array.
     */
    public static byte[] encryptWithCertSN(String serialNumber, byte[] data, int format) {
        return cn.keyou.hsm.service.CertificateService.encryptWithCertSN(serialNumber, data, format);
    }

    public static byte[] encryptWithCertName(String certName, byte[] data, int format) {
        return cn.keyou.hsm.service.CertificateService.encryptWithCertName(certName, data, format);
    }

    public static byte[] encryptWithCertDN(String DN, byte[] data, int format) {
        return cn.keyou.hsm.service.CertificateService.encryptWithCertDN(DN, data, format);
    }

    /**
     * Mirrors the encrypt methods: it takes ciphertext plus the same format argument and returns
     * the library's bytes.
     */
    public static byte[] decryptWithCertSN(String serialNumber, byte[] ciphertext, int format) {
        return cn.keyou.hsm.service.CertificateService.decryptWithCertSN(serialNumber, ciphertext, format);
    }

    public static byte[] decryptWithCertName(String certName, byte[] ciphertext, int format) {
        return cn.keyou.hsm.service.CertificateService.decryptWithCertName(certName, ciphertext, format);
    }

    public static byte[] decryptWithCertDN(String DN, byte[] ciphertext, int format) {
        return cn.keyou.hsm.service.CertificateService.decryptWithCertDN(DN, ciphertext, format);
    }

    /**
     * type and scheme here are the cn.keyou.hsm enums, not the tf.hsm.enumeration ones, so
     * SecretKeyScheme.paddingKey in this project is not involved. The list is returned as the
     * library builds it.
     */
    public static List<byte[]> generateKeyWithCertSN(String serialNumber, SecretKeyType type
            , SecretKeyScheme scheme, int format) {
        return cn.keyou.hsm.service.CertificateService.generateKeyWithCertSN(serialNumber, type, scheme, format);
    }

    public static List<byte[]> generateKeyWithCertName(String certName, SecretKeyType type, SecretKeyScheme scheme
            , int format) {
        return cn.keyou.hsm.service.CertificateService.generateKeyWithCertName(certName, type, scheme, format);
    }

    public static List<byte[]> generateKeyWithCertDN(String DN, SecretKeyType type, SecretKeyScheme scheme
            , int format) {
        return cn.keyou.hsm.service.CertificateService.generateKeyWithCertDN(DN, type, scheme, format);
    }

    /**
     * keyType is again the library's SecretKeyType; a tf.hsm.enumeration value would first need
     * SecretKeyTypeCovert.typeCovert.
     */
    public static byte[] convertKeyFromCertSNToLMK(String serialNumber, byte[] ciphertext, SecretKeyType keyType, int format) {
        return cn.keyou.hsm.service.CertificateService.convertKeyFromCertSNToLMK(serialNumber, ciphertext, keyType, format);
    }

    public static byte[] convertKeyFromCertNameToLMK(String certName, byte[] ciphertext, SecretKeyType keyType, int format) {
        return cn.keyou.hsm.service.CertificateService.convertKeyFromCertNameToLMK(certName, ciphertext, keyType, format);
    }

    public static byte[] convertKeyFromCertDNToLMK(String DN, byte[] ciphertext, SecretKeyType keyType, int format) {
        return cn.keyou.hsm.service.CertificateService.convertKeyFromCertDNToLMK(DN, ciphertext, keyType, format);
    }
}
