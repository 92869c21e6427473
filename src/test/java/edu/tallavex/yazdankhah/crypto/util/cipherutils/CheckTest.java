package edu.tallavex.yazdankhah.crypto.util.cipherutils;

class CheckTest {


    void testcheckHexStrOK() throws Exception {
        // Passes the empty string to hexStrOK as an edge case.
        String hexStr = "";
        Check.hexStrOK(hexStr);

    }
}
