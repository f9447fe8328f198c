/*
 * Checks that an EPCC signature made under a serial number verifies for its own text and fails
 * once the message type changes.
 */
package tf.hsm.std.service;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class SignServiceTest {
    private static final String SERIAL = "d01fb4e76a37a60d";

    @Test
    void epccSignatureChecksForItsDataOnly() throws Exception {
        String data = "<root><MsgHeader><MsgTp>epcc.101.001.01</MsgTp></MsgHeader></root>";
        String sign = SignService.epccEsscSignData(SERIAL, data);
        assertTrue(SignService.epccEsscCheckSign(SERIAL, data, sign));
        assertFalse(SignService.epccEsscCheckSign(SERIAL, data.replace("101", "102"), sign));
    }
}
