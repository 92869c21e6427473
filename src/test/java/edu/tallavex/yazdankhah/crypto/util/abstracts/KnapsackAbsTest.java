/*
 * Checks the default file names that KnapsackAbs gives for the private and public keys.
 */
package edu.tallavex.yazdankhah.crypto.util.abstracts;

import org.junit.jupiter.api.Assertions;
import org.junit.jupiter.api.Test;

class KnapsackAbsTest {

    @Test
    void keyFileNames() {
        Assertions.assertEquals("knapsackPrivateKey.txt", KnapsackAbs.PRIVATE_KEY_FILE_NAME);
        Assertions.assertEquals("knapsackPublicKey.txt", KnapsackAbs.PUBLIC_KEY_FILE_NAME);
    }
}
