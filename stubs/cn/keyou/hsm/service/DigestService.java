// Stand-in for the HSM vendor's SDK (cn.keyou.hsm), which no registry serves.
// Digests computed by BouncyCastle. The stand-in's hash table: 1 = SHA-1, 2 = MD5, 5 = SHA-224,
// 6 = SHA-256, 7 = SHA-384, 8 = SHA-512, 20 = SM3.
package cn.keyou.hsm.service;

import org.bouncycastle.asn1.gm.GMNamedCurves;
import org.bouncycastle.asn1.x9.X9ECParameters;
import org.bouncycastle.crypto.Digest;
import org.bouncycastle.crypto.digests.MD5Digest;
import org.bouncycastle.crypto.digests.SHA1Digest;
import org.bouncycastle.crypto.digests.SHA224Digest;
import org.bouncycastle.crypto.digests.SHA256Digest;
import org.bouncycastle.crypto.digests.SHA384Digest;
import org.bouncycastle.crypto.digests.SHA512Digest;
import org.bouncycastle.crypto.digests.SM3Digest;
import org.bouncycastle.math.ec.ECPoint;
import org.bouncycastle.util.Arrays;

public final class DigestService {
    private DigestService() {}

    public static byte[] hashWithSM3(byte[] data) {
        return hash(new SM3Digest(), data);
    }

    /**
     * The SM2 signing digest SM3(Z || data), where
     * Z = SM3(ENTL || userid || a || b || xG || yG || xA || yA) on sm2p256v1.
     *
     * @param pk the public key x || y.
     */
    public static byte[] hashWithSM3(byte[] pk, byte[] userid, byte[] data) {
        X9ECParameters curve = GMNamedCurves.getByName("sm2p256v1");
        ECPoint g = curve.getG().normalize();
        ECPoint a = ECService.point(curve, pk).normalize();
        int entl = userid.length * 8;
        Digest z = new SM3Digest();
        z.update((byte) (entl >>> 8));
        z.update((byte) entl);
        for (byte[] part : new byte[][] {userid, curve.getCurve().getA().getEncoded(),
                curve.getCurve().getB().getEncoded(), g.getAffineXCoord().getEncoded(),
                g.getAffineYCoord().getEncoded(), a.getAffineXCoord().getEncoded(),
                a.getAffineYCoord().getEncoded()}) {
            z.update(part, 0, part.length);
        }
        return hash(new SM3Digest(), Arrays.concatenate(hash(z, new byte[0]), data));
    }

    public static byte[] hashDataBlock(int hashID, byte[] data) {
        switch (hashID) {
            case 1:
                return hash(new SHA1Digest(), data);
            case 2:
                return hash(new MD5Digest(), data);
            case 5:
                return hash(new SHA224Digest(), data);
            case 6:
                return hash(new SHA256Digest(), data);
            case 7:
                return hash(new SHA384Digest(), data);
            case 8:
                return hash(new SHA512Digest(), data);
            case 20:
                return hash(new SM3Digest(), data);
            default:
                throw new IllegalArgumentException("unknown hash id: " + hashID);
        }
    }

    private static byte[] hash(Digest digest, byte[] data) {
        digest.update(data, 0, data.length);
        byte[] out = new byte[digest.getDigestSize()];
        digest.doFinal(out, 0);
        return out;
    }
}
