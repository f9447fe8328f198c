/*
 * Static pass-throughs for SM2 key-pair generation, signing and verification, with or without a
 * user id, each forwarding to cn.keyou.hsm.service.SM2Service.
 */
package tf.hsm.service;

import java.util.List;

public final class SM2Service {
    private SM2Service() {}

    public static List<byte[]> gennerateKeypair(int keypairType, boolean extendsIndex, int index) {
        return cn.keyou.hsm.service.SM2Service.gennerateKeypair(keypairType, extendsIndex, index);
    }

    public static byte[] signWithSM2(byte[] vk, byte[] data) {
        return cn.keyou.hsm.service.SM2Service.signWithSM2(vk, data);
    }
    public static byte[] signWithSM2(byte[] vk, byte[] userid, byte[] data) {
        return cn.keyou.hsm.service.SM2Service.signWithSM2(vk, userid, data);
    }

    /**
     * The three-argument verify is spelled verfyWithSM2 and the four-argument one verifyWithSM2,
     * matching the library's names, so they are not overloads of one name.
     */
    public static boolean verfyWithSM2(byte[] pk, byte[] sign, byte[] data) {
        return cn.keyou.hsm.service.SM2Service.verfyWithSM2(pk, sign, data);
    }

    public static boolean verifyWithSM2(byte[] pk, byte[] sign, byte[] userid, byte[] data) {
        return  cn.keyou.hsm.service.SM2Service.verifyWithSM2(pk, sign, userid, data);
    }
}
