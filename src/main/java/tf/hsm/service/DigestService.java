package tf.hsm.service;

public final class DigestService {
    private DigestService() {}

    /**
     * 使用SM3算法计算数据的摘要值。
     *
     * @param data 原始数据。
     * @return 计算摘要值。
     */
    public static byte[] hashWithSM3(byte[] data) {
        // Delegates directly to keyou.
        return cn.keyou.hsm.service.DigestService.hashWithSM3(data);
    }

    /**
     * 使用SM3算法计算数据的摘要值。
     *
     * @param pk 公钥。
     * @param userid 用户标识符。
     * @param data 原始数据。
     * @return 计算摘要值。
     */
    public static byte[] hashWithSM3(byte[] pk, byte[] userid, byte[] data) {
        return cn.keyou.hsm.service.DigestService.hashWithSM3(pk, userid, data);
    }

    /**
     * 使用指定的算法对数据进行哈希运算。
     *
     * @param hashID 哈希算法标识
     * @param data 原始数据
     * @return 计算摘要值。
     */
    public static byte[] hashDataBlock(int hashID, byte[] data) {
        // Which algorithm a given hashID selects is defined by keyou, not here.
        return cn.keyou.hsm.service.DigestService.hashDataBlock(hashID, data);
    }
}
