/*
 * Tests a substitution cipher and a shift cipher that a caller builds on SimpleSubAbs and
 * SimpleSubModAbs. It also checks the maps that SimpleSubKey makes, including those from a random
 * key.
 */
package edu.tallavex.yazdankhah.crypto.util.abstracts;

import static org.junit.jupiter.api.Assertions.assertEquals;

import edu.tallavex.yazdankhah.crypto.util.ciphersysdatatypes.SimpleSubKey;
import edu.tallavex.yazdankhah.crypto.util.shiftregisters.CSR;

import java.util.Map;

import org.junit.jupiter.api.Test;

class SimpleSubAbsTest {

    /**
     * The smallest substitution cipher a caller writes on SimpleSubAbs.
     */
    static class SimpleSub extends SimpleSubAbs {
        private final Map<Character, Character> encryptionTable;
        private final Map<Character, Character> decryptionTable;

        SimpleSub(String key) {
            CSR alphabet = CSR.constructFromText("abcdefghijklmnopqrstuvwxyz");
            // The key is uppercase, so the cipher text stands apart from the lowercase plain text.
            // The decryption table swaps the two registers.
            encryptionTable = makeLookupTable(alphabet, CSR.constructFromText(key));
            decryptionTable = makeLookupTable(CSR.constructFromText(key), alphabet);
        }

        @Override
        public String encrypt(String plainText) {
            return substitute(plainText, encryptionTable);
        }

        @Override
        public String decrypt(String cipherText) {
            return substitute(cipherText, decryptionTable);
        }
    }

    /**
     * The smallest shift cipher a caller writes on SimpleSubModAbs.
     */
    static class Shift extends SimpleSubModAbs {
        @Override
        public String encrypt(String plainText) {
            return shift(plainText, 3);
        }

        @Override
        public String decrypt(String cipherText) {
            // Shifting by 26 − 3 = 23 is the same as shifting back 3 modulo 26.
            return shift(cipherText, ENGLISH_ALPHABET_SIZE_CHARS - 3);
        }

        private static String shift(String text, int times) {
            StringBuilder sb = new StringBuilder();
            for (char c : text.toCharArray()) {
                // x is 23, and 23 + 3 = 26, which is 0 modulo 26, so x maps to a. A character that
                // the table lacks makes get return null, and the unboxing then throws.
                int index = (SIMPLE_SUB_CHAR_TO_INT_TABLE.get(c) + times) % ENGLISH_ALPHABET_SIZE_CHARS;
                sb.append(SIMPLE_SUB_INT_TO_CHAR_TABLE.get(index));
            }
            return sb.toString();
        }
    }

    /**
     * Characters missing from the table, here the spaces, are copied unchanged.
     */
    private static String substitute(String text, Map<Character, Character> table) {
        StringBuilder sb = new StringBuilder();
        for (char c : text.toCharArray()) {
            sb.append(table.getOrDefault(c, c));
        }
        return sb.toString();
    }

    @Test
    void callerCiphersRoundTrip() {
        ClassicalCipherSysInt simpleSub = new SimpleSub("DPWXCMOULKRAQEFTYBGHJZINVS");
        // a maps to D and t maps to H, the key letters at positions 0 and 19, while the spaces
        // pass through.
        assertEquals("DHHDWR DH XDIE", simpleSub.encrypt("attack at dawn"));
        assertEquals("attack at dawn", simpleSub.decrypt("DHHDWR DH XDIE"));
        CipherSysInt shift = new Shift();
        assertEquals("abc", shift.encrypt("xyz"));
        assertEquals("xyz", shift.decrypt("abc"));
    }

    @Test
    void keyMaps() {
        SimpleSubKey key = SimpleSubKey.constructFromStr("dpwxcmoulkraqeftybghjzinvs");
        // The key is given in lowercase, yet the encryption map returns uppercase 'D'.
        assertEquals('D', key.constructEncryptionMap().get('a'));
        assertEquals('a', key.constructDecryptionMap().get('D'));
        Map<Character, Character> random = SimpleSubKey.constructRandomKey().constructDecryptionMap();
        // A random key's decryption map has 26 entries, so the random key uses 26 different cipher
        // letters.
        assertEquals(26, random.size());
    }
}
