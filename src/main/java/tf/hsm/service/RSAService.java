package tf.hsm.service;

import java.util.List;

public final class RSAService {
    private RSAService() {
    }

    /**
     * 使用RSA算法生成密钥对。
     *
     * @param bits            密钥生成的位数
     * @param extendsIndex    是否使用扩展密钥索引状态标志
     * @param index           扩展密钥索引地址
     * @param exponent        公钥指数
     * @return 生成的密钥对数据
     */
    public static List<byte[]> generateKeypair(int bits, boolean extendsIndex, int index, byte[] exponent) {
        // Delegates directly to keyou with the same arguments.
        return cn.keyou.hsm.service.RSAService.generateKeypair(bits, extendsIndex, index, exponent);
    }
}
