// Stand-in for the HSM vendor's SDK (cn.keyou.hsm), which no registry serves.
// SM2 on sm2p256v1, done by BouncyCastle. Public keys are x || y, private keys the 32-byte scalar
// in the clear (not under the LMK); signatures are r || s. keypairType, extendsIndex and index
// change nothing.
package cn.keyou.hsm.service;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.util.List;

import org.bouncycastle.asn1.gm.GMNamedCurves;
import org.bouncycastle.asn1.x9.X9ECParameters;
import org.bouncycastle.crypto.CipherParameters;
import org.bouncycastle.crypto.CryptoException;
import org.bouncycastle.crypto.params.ECDomainParameters;
import org.bouncycastle.crypto.params.ECPrivateKeyParameters;
import org.bouncycastle.crypto.params.ECPublicKeyParameters;
import org.bouncycastle.crypto.params.ParametersWithID;
import org.bouncycastle.crypto.signers.PlainDSAEncoding;
import org.bouncycastle.crypto.signers.SM2Signer;

public final class SM2Service {
    private static final byte[] DEFAULT_USERID = "1234567812345678".getBytes(StandardCharsets.US_ASCII);

    private static final X9ECParameters CURVE = GMNamedCurves.getByName("sm2p256v1");

    private static final ECDomainParameters DOMAIN = new ECDomainParameters(CURVE);

    private SM2Service() {}

    public static List<byte[]> gennerateKeypair(int keypairType, boolean extendsIndex, int index) {
        return ECService.generate("sm2p256v1");
    }

    public static byte[] signWithSM2(byte[] vk, byte[] data) {
        return signWithSM2(vk, DEFAULT_USERID, data);
    }

    public static byte[] signWithSM2(byte[] vk, byte[] userid, byte[] data) {
        SM2Signer signer = signer(true, new ECPrivateKeyParameters(new BigInteger(1, vk), DOMAIN), userid);
        signer.update(data, 0, data.length);
        try {
            return signer.generateSignature();
        } catch (CryptoException e) {
            throw new IllegalStateException(e);
        }
    }

    public static boolean verfyWithSM2(byte[] pk, byte[] sign, byte[] data) {
        return verifyWithSM2(pk, sign, DEFAULT_USERID, data);
    }

    public static boolean verifyWithSM2(byte[] pk, byte[] sign, byte[] userid, byte[] data) {
        SM2Signer signer = signer(false, new ECPublicKeyParameters(ECService.point(CURVE, pk), DOMAIN), userid);
        signer.update(data, 0, data.length);
        return signer.verifySignature(sign);
    }

    private static SM2Signer signer(boolean forSigning, CipherParameters key, byte[] userid) {
        SM2Signer signer = new SM2Signer(PlainDSAEncoding.INSTANCE);
        signer.init(forSigning, new ParametersWithID(key, userid));
        return signer;
    }
}
