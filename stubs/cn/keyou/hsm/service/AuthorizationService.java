// Stand-in for the HSM vendor's SDK (cn.keyou.hsm), which no registry serves.
// The device's authorization state, kept in memory for the life of the process.
package cn.keyou.hsm.service;

import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public final class AuthorizationService {
    private static final Set<String> AUTHORIZED = ConcurrentHashMap.newKeySet();

    private AuthorizationService() {}

    public static boolean authorize(String cmd) {
        AUTHORIZED.add(cmd);
        return true;
    }

    public static boolean cancel(String cmd) {
        return AUTHORIZED.remove(cmd);
    }

    public static boolean query(String cmd) {
        return AUTHORIZED.contains(cmd);
    }
}
