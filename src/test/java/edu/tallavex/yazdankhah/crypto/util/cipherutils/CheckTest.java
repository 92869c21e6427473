package edu.tallavex.yazdankhah.crypto.util.cipherutils;

import org.junit.jupiter.api.Assertions;
import org.junit.jupiter.api.Test;

class CheckTest {

    @Test
    void indexOK() {
        Assertions.assertDoesNotThrow(() -> Check.indexOK(2, 3));
        Assertions.assertThrows(IndexOutOfBoundsException.class, () -> Check.indexOK(3, 3));
        Assertions.assertThrows(IndexOutOfBoundsException.class, () -> Check.indexOK(-1, 3));
    }


    void testcheckHexStrOK() throws Exception {
        // Passes the empty string to hexStrOK as an edge case.
        String hexStr = "";
        Check.hexStrOK(hexStr);

    }
}
