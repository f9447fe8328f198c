// Stand-in for the HSM vendor's SDK (cn.keyou.hsm), which no registry serves.
// The certificates and private keys that a device holds come here from a PKCS#12 key store: its
// path is the system property hsm.keystore (default stubs/hsm.p12) and its password
// hsm.storepass (default changeit). A certificate is found by serial number (hex), by name (the
// alias) or by DN. Signatures are SHA256withRSA; encryption is RSA with PKCS#1 v1.5 padding.
// The stand-in has one output format, the plain bytes, so format changes nothing. Keys "under
// the LMK" are held in the clear: upper-case hex, with the scheme letter where a key is made.
package cn.keyou.hsm.service;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.Key;
import java.security.KeyStore;
import java.security.SecureRandom;
import java.security.Signature;
import java.security.SignatureException;
import java.security.cert.X509Certificate;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.function.BiPredicate;

import javax.crypto.Cipher;
import javax.security.auth.x500.X500Principal;

import org.bouncycastle.util.encoders.Hex;

import cn.keyou.hsm.enumeration.SecretKeyScheme;
import cn.keyou.hsm.enumeration.SecretKeyType;

public final class CertificateService {
    private CertificateService() {}

    public static byte[] signWithCertSN(String serialNumber, byte[] data) {
        return sign(bySN(serialNumber), data);
    }

    public static byte[] signWithCertName(String certName, byte[] data) {
        return sign(byName(certName), data);
    }

    public static byte[] signWithCertDN(String DN, byte[] data) {
        return sign(byDN(DN), data);
    }

    public static boolean verifyWithCertSN(String serialNumber, byte[] sign, byte[] data) {
        return verify(bySN(serialNumber), sign, data);
    }

    public static boolean verifyWithCertName(String certName, byte[] sign, byte[] data) {
        return verify(byName(certName), sign, data);
    }

    public static boolean verifyWithCertDN(String DN, byte[] sign, byte[] data) {
        return verify(byDN(DN), sign, data);
    }

    public static byte[] encryptWithCertSN(String serialNumber, byte[] data, int format) {
        return rsa(Cipher.ENCRYPT_MODE, bySN(serialNumber).getCertificate().getPublicKey(), data);
    }

    public static byte[] encryptWithCertName(String certName, byte[] data, int format) {
        return rsa(Cipher.ENCRYPT_MODE, byName(certName).getCertificate().getPublicKey(), data);
    }

    public static byte[] encryptWithCertDN(String DN, byte[] data, int format) {
        return rsa(Cipher.ENCRYPT_MODE, byDN(DN).getCertificate().getPublicKey(), data);
    }

    public static byte[] decryptWithCertSN(String serialNumber, byte[] ciphertext, int format) {
        return rsa(Cipher.DECRYPT_MODE, bySN(serialNumber).getPrivateKey(), ciphertext);
    }

    public static byte[] decryptWithCertName(String certName, byte[] ciphertext, int format) {
        return rsa(Cipher.DECRYPT_MODE, byName(certName).getPrivateKey(), ciphertext);
    }

    public static byte[] decryptWithCertDN(String DN, byte[] ciphertext, int format) {
        return rsa(Cipher.DECRYPT_MODE, byDN(DN).getPrivateKey(), ciphertext);
    }

    public static List<byte[]> generateKeyWithCertSN(String serialNumber, SecretKeyType type,
            SecretKeyScheme scheme, int format) {
        return generateKey(bySN(serialNumber), scheme);
    }

    public static List<byte[]> generateKeyWithCertName(String certName, SecretKeyType type,
            SecretKeyScheme scheme, int format) {
        return generateKey(byName(certName), scheme);
    }

    public static List<byte[]> generateKeyWithCertDN(String DN, SecretKeyType type,
            SecretKeyScheme scheme, int format) {
        return generateKey(byDN(DN), scheme);
    }

    public static byte[] convertKeyFromCertSNToLMK(String serialNumber, byte[] ciphertext,
            SecretKeyType keyType, int format) {
        return underLMK(decryptWithCertSN(serialNumber, ciphertext, format));
    }

    public static byte[] convertKeyFromCertNameToLMK(String certName, byte[] ciphertext,
            SecretKeyType keyType, int format) {
        return underLMK(decryptWithCertName(certName, ciphertext, format));
    }

    public static byte[] convertKeyFromCertDNToLMK(String DN, byte[] ciphertext,
            SecretKeyType keyType, int format) {
        return underLMK(decryptWithCertDN(DN, ciphertext, format));
    }

    private static KeyStore.PrivateKeyEntry bySN(String serialNumber) {
        BigInteger serial = new BigInteger(serialNumber, 16);
        return find("serial number " + serialNumber, (alias, cert) -> cert.getSerialNumber().equals(serial));
    }

    private static KeyStore.PrivateKeyEntry byName(String certName) {
        return find("name " + certName, (alias, cert) -> alias.equalsIgnoreCase(certName));
    }

    private static KeyStore.PrivateKeyEntry byDN(String DN) {
        X500Principal name = new X500Principal(DN);
        return find("DN " + DN, (alias, cert) -> cert.getSubjectX500Principal().equals(name));
    }

    private static KeyStore.PrivateKeyEntry find(String what, BiPredicate<String, X509Certificate> match) {
        String path = System.getProperty("hsm.keystore", "stubs/hsm.p12");
        KeyStore.PasswordProtection password =
                new KeyStore.PasswordProtection(System.getProperty("hsm.storepass", "changeit").toCharArray());
        try (InputStream in = new FileInputStream(path)) {
            KeyStore store = KeyStore.getInstance("PKCS12");
            store.load(in, password.getPassword());
            for (String alias : Collections.list(store.aliases())) {
                if (store.isKeyEntry(alias) && match.test(alias, (X509Certificate) store.getCertificate(alias))) {
                    return (KeyStore.PrivateKeyEntry) store.getEntry(alias, password);
                }
            }
        } catch (IOException | GeneralSecurityException e) {
            throw new IllegalStateException("cannot read the key store " + path, e);
        }
        throw new IllegalArgumentException("no certificate with " + what);
    }

    private static byte[] sign(KeyStore.PrivateKeyEntry entry, byte[] data) {
        try {
            Signature signature = Signature.getInstance("SHA256withRSA");
            signature.initSign(entry.getPrivateKey());
            signature.update(data);
            return signature.sign();
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    private static boolean verify(KeyStore.PrivateKeyEntry entry, byte[] sign, byte[] data) {
        try {
            Signature signature = Signature.getInstance("SHA256withRSA");
            signature.initVerify(entry.getCertificate());
            signature.update(data);
            return signature.verify(sign);
        } catch (SignatureException e) {
            return false;
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    private static byte[] rsa(int mode, Key key, byte[] data) {
        try {
            Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            cipher.init(mode, key);
            return cipher.doFinal(data);
        } catch (GeneralSecurityException e) {
            throw new IllegalArgumentException(e.getMessage(), e);
        }
    }

    /**
     * A new random key: under the LMK (the scheme letter and the key in upper-case hex) and
     * encrypted under the certificate's public key.
     */
    private static List<byte[]> generateKey(KeyStore.PrivateKeyEntry entry, SecretKeyScheme scheme) {
        byte[] key = new byte[scheme.getLength() / 2];
        new SecureRandom().nextBytes(key);
        byte[] lmk = (scheme.getScheme() + new String(underLMK(key), StandardCharsets.US_ASCII))
                .getBytes(StandardCharsets.US_ASCII);
        return Arrays.asList(lmk, rsa(Cipher.ENCRYPT_MODE, entry.getCertificate().getPublicKey(), key));
    }

    private static byte[] underLMK(byte[] key) {
        return Hex.toHexString(key).toUpperCase().getBytes(StandardCharsets.US_ASCII);
    }
}
