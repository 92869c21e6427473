package edu.tallavex.yazdankhah.crypto.util.abstracts;

import org.junit.jupiter.api.Assertions;
import org.junit.jupiter.api.Test;

class RsaAbsTest {

    @Test
    void keyFileNames() {
        Assertions.assertEquals("rsaPrivateKey.txt", RsaAbs.PRIVATE_KEY_FILE_NAME);
        Assertions.assertEquals("rsaPublicKey.txt", RsaAbs.PUBLIC_KEY_FILE_NAME);
    }
}
