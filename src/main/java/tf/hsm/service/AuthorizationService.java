/*
 * Static pass-throughs that authorize, cancel or query authorization with a command string, each
 * returning the boolean from the same-named method of cn.keyou.hsm.service.AuthorizationService.
 */
package tf.hsm.service;

public final class AuthorizationService {
    private AuthorizationService() {}

    /**
     * 执行授权。
     */
    public static boolean authorize(String cmd) {
        return cn.keyou.hsm.service.AuthorizationService.authorize(cmd);
    }

    /**
     * 取消授权。
     */
    public static boolean cancel(String cmd) {
        return cn.keyou.hsm.service.AuthorizationService.cancel(cmd);
    }

    /**
     * 查询授权状态。
     */
    public static boolean query(String cmd) {
        return cn.keyou.hsm.service.AuthorizationService.query(cmd);
    }
}
