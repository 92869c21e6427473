/*
 * Builds simple substitution keys from a fixed 26-letter string and at random, then logs each key
 * and its encryption and decryption maps. Nothing is asserted, so these tests fail only if a call
 * throws.
 */
package edu.tallavex.yazdankhah.crypto.util.ciphersysdatatypes;

import java.util.Map;

import org.junit.jupiter.api.Test;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

class SimpleSubKeyTest {
    //--------------**************************LOGGER**************************-----------------
    private static final Logger log = LoggerFactory.getLogger(SimpleSubKeyTest.class);

    @Test
    void constructEncryptionDecryptionMap() {
        // The key string holds each letter A to Z exactly once.
        String keyStr = "DPWXCMOULKRAQEFTYBGHJZINVS";
        SimpleSubKey key = SimpleSubKey.constructFromStr(keyStr);
        key.printText("key");
        Map<Character, Character> encryptionMap = key.constructEncryptionMap();
        log.info(encryptionMap.toString());

        Map<Character, Character> decryptionMap = key.constructDecryptionMap();
        log.info(decryptionMap.toString());
    }

    @Test
    void constructFromStr() {
        String keyStr = "DPWXCMOULKRAQEFTYBGHJZINVS";
        SimpleSubKey key = SimpleSubKey.constructFromStr(keyStr);
        key.printText("key from string");
    }

    @Test
    void constructRandomKey() {
        SimpleSubKey key = SimpleSubKey.constructRandomKey();
        key.printText("key");
    }
}
