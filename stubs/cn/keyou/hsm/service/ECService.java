// Stand-in for the HSM vendor's SDK (cn.keyou.hsm), which no registry serves.
// EC key pairs made by BouncyCastle; the private key comes back in the clear, not under the LMK,
// and index changes nothing. The stand-in's curve table: 0 = secp256r1, 1 = secp384r1,
// 2 = sm2p256v1.
package cn.keyou.hsm.service;

import java.security.SecureRandom;
import java.util.Arrays;
import java.util.List;

import org.bouncycastle.asn1.x9.ECNamedCurveTable;
import org.bouncycastle.asn1.x9.X9ECParameters;
import org.bouncycastle.crypto.AsymmetricCipherKeyPair;
import org.bouncycastle.crypto.generators.ECKeyPairGenerator;
import org.bouncycastle.crypto.params.ECDomainParameters;
import org.bouncycastle.crypto.params.ECKeyGenerationParameters;
import org.bouncycastle.crypto.params.ECPrivateKeyParameters;
import org.bouncycastle.crypto.params.ECPublicKeyParameters;
import org.bouncycastle.math.ec.ECPoint;
import org.bouncycastle.util.BigIntegers;

public final class ECService {
    private static final String[] CURVES = {"secp256r1", "secp384r1", "sm2p256v1"};

    private ECService() {}

    public static List<byte[]> generateKeypair(int curve, int index) {
        if (curve < 0 || curve >= CURVES.length) {
            throw new IllegalArgumentException("unknown curve: " + curve);
        }
        return generate(CURVES[curve]);
    }

    /**
     * @return the public key x || y and the private scalar.
     */
    static List<byte[]> generate(String name) {
        ECDomainParameters domain = new ECDomainParameters(ECNamedCurveTable.getByName(name));
        ECKeyPairGenerator generator = new ECKeyPairGenerator();
        generator.init(new ECKeyGenerationParameters(domain, new SecureRandom()));
        AsymmetricCipherKeyPair pair = generator.generateKeyPair();
        byte[] pk = ((ECPublicKeyParameters) pair.getPublic()).getQ().getEncoded(false);
        int length = BigIntegers.getUnsignedByteLength(domain.getN());
        byte[] vk = BigIntegers.asUnsignedByteArray(length, ((ECPrivateKeyParameters) pair.getPrivate()).getD());
        return Arrays.asList(Arrays.copyOfRange(pk, 1, pk.length), vk);
    }

    /**
     * Reads a public key x || y as a point of the curve.
     */
    static ECPoint point(X9ECParameters curve, byte[] pk) {
        return curve.getCurve().decodePoint(org.bouncycastle.util.Arrays.prepend(pk, (byte) 0x04));
    }
}
