/*
 * Static pass-through that generates an EC key pair for a curve and index through
 * cn.keyou.hsm.service.ECService.
 */
package tf.hsm.service;

import java.util.List;

public final class ECService {
    private ECService() {}

    public static List<byte[]> generateKeypair(int curve, int index) {
        return cn.keyou.hsm.service.ECService.generateKeypair(curve, index);
    }
}
