// Stand-in for the in-house logging library common.sys, which no registry serves.
// It hands each logger on to java.util.logging.
package common.sys;

import java.util.logging.Logger;

public final class TxThreadLoggerFactory {
    private TxThreadLoggerFactory() {}

    public static TxThreadStaticLogger getStaticInstance(Class<?> clazz) {
        return new TxThreadStaticLogger(Logger.getLogger(clazz.getName()));
    }
}
