/*
 * Checks that typeCovert maps every SecretKeyType constant to a converted type with the identical
 * constant name.
 */
package tf.hsm.keyou.util;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

import tf.hsm.enumeration.SecretKeyType;

class SecretKeyTypeCovertTest {
    @Test
    void everyTypeMapsToTheKeyouTypeOfTheSameName() {
        for (SecretKeyType type : SecretKeyType.values()) {
            assertEquals(type.name(), SecretKeyTypeCovert.typeCovert(type).name());
        }
    }
}
