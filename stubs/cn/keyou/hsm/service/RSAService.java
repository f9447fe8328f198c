// Stand-in for the HSM vendor's SDK (cn.keyou.hsm), which no registry serves.
// RSA key pairs made by the JDK; the private key comes back in the clear, not under the LMK,
// and extendsIndex and index change nothing.
package cn.keyou.hsm.service;

import java.math.BigInteger;
import java.security.GeneralSecurityException;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.spec.RSAKeyGenParameterSpec;
import java.util.Arrays;
import java.util.List;

public final class RSAService {
    private RSAService() {}

    /**
     * @return the public key as X.509 SubjectPublicKeyInfo DER and the private key as PKCS#8 DER.
     */
    public static List<byte[]> generateKeypair(int bits, boolean extendsIndex, int index, byte[] exponent) {
        try {
            KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
            generator.initialize(new RSAKeyGenParameterSpec(bits, new BigInteger(1, exponent)));
            KeyPair pair = generator.generateKeyPair();
            return Arrays.asList(pair.getPublic().getEncoded(), pair.getPrivate().getEncoded());
        } catch (GeneralSecurityException e) {
            throw new IllegalArgumentException(e.getMessage(), e);
        }
    }
}
