// Stand-in for the in-house logging library common.sys, which no registry serves.
// debug goes to java.util.logging as FINE, info as INFO, under the logging class's name.
package common.sys;

import java.util.logging.Level;
import java.util.logging.Logger;

public final class TxThreadStaticLogger {
    private final Logger logger;

    TxThreadStaticLogger(Logger logger) {
        this.logger = logger;
    }

    public void info(String message) {
        logger.logp(Level.INFO, logger.getName(), null, message);
    }

    public void debug(String message) {
        logger.logp(Level.FINE, logger.getName(), null, message);
    }
}
