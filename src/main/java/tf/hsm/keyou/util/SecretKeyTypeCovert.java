/*
 * Converts this project's SecretKeyType into the same-named constant of
 * cn.keyou.hsm.enumeration.SecretKeyType. The AES, DES, SM4 and File service wrappers use it so
 * that they can pass key types to the cn.keyou.hsm services.
 */
package tf.hsm.keyou.util;

public class SecretKeyTypeCovert {
    /**
     * Matches by constant name, not by type code, so PVK, TPK and TMK stay distinct even though
     * they share code 002. A null type makes the enum switch throw NullPointerException before any
     * case runs.
     */
    public static cn.keyou.hsm.enumeration.SecretKeyType typeCovert(tf.hsm.enumeration.SecretKeyType type) {
        cn.keyou.hsm.enumeration.SecretKeyType kType = null;
        switch (type) {
            case ZMK:kType = cn.keyou.hsm.enumeration.SecretKeyType.ZMK;break;
            case ZMKComp:kType = cn.keyou.hsm.enumeration.SecretKeyType.ZMKComp;break;
            case KML:kType = cn.keyou.hsm.enumeration.SecretKeyType.KML;break;
            case ZPK:kType = cn.keyou.hsm.enumeration.SecretKeyType.ZPK;break;
            case PVK:kType = cn.keyou.hsm.enumeration.SecretKeyType.PVK;break;
            case TPK:kType = cn.keyou.hsm.enumeration.SecretKeyType.TPK;break;
            case TMK:kType = cn.keyou.hsm.enumeration.SecretKeyType.TMK;break;
            case CVK:kType = cn.keyou.hsm.enumeration.SecretKeyType.CVK;break;
            case CSCK:kType = cn.keyou.hsm.enumeration.SecretKeyType.CSCK;break;
            case TAK:kType = cn.keyou.hsm.enumeration.SecretKeyType.TAK;break;
            case WWK:kType = cn.keyou.hsm.enumeration.SecretKeyType.WWK;break;
            case EDK:kType = cn.keyou.hsm.enumeration.SecretKeyType.EDK;break;
            case ZAK:kType = cn.keyou.hsm.enumeration.SecretKeyType.ZAK;break;
            case BDK:kType = cn.keyou.hsm.enumeration.SecretKeyType.BDK;break;
            case MK_AC:kType = cn.keyou.hsm.enumeration.SecretKeyType.MK_AC;break;
            case MK_SMI:kType = cn.keyou.hsm.enumeration.SecretKeyType.MK_SMI;break;
            case MK_SMC:kType = cn.keyou.hsm.enumeration.SecretKeyType.MK_SMC;break;
            case MK_DAK:kType = cn.keyou.hsm.enumeration.SecretKeyType.MK_DAK;break;
            case MK_DN:kType = cn.keyou.hsm.enumeration.SecretKeyType.MK_DN;break;
            case ZEK:kType = cn.keyou.hsm.enumeration.SecretKeyType.ZEK;break;
            case RSA_SK:kType = cn.keyou.hsm.enumeration.SecretKeyType.RSA_SK;break;
        }
        // Every constant of tf.hsm.enumeration.SecretKeyType has a case, so non-null input always
        // sets kType. A constant added to that enum without a case here would come back as null.
        return kType;
    }
}
