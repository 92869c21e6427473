/*
 * Tests an RC4 stream cipher that a caller builds on Rc4SysAbs. The constructor runs the key
 * schedule over the state array s. generateKey advances i and j and yields one keystream byte per
 * call. encrypt and decrypt XOR that stream over the text bytes, with the cipher text kept as hex.
 */
package edu.tallavex.yazdankhah.crypto.util.abstracts;

import static org.junit.jupiter.api.Assertions.assertEquals;

import edu.tallavex.yazdankhah.crypto.util.cipherutils.ConversionUtil;
import edu.tallavex.yazdankhah.crypto.util.cipherutils.GeneralUtil;
import edu.tallavex.yazdankhah.crypto.util.primitivedatatypes.UByte;

import org.junit.jupiter.api.Test;

class Rc4SysAbsTest {

    /**
     * The RC4 stream cipher as a caller writes it on Rc4SysAbs.
     */
    static class Rc4 extends Rc4SysAbs {
        /**
         * s is the permutation of 0 to 255. i and j start at 0 as field defaults, and every
         * generateKey call moves them on.
         */
        private final UByte[] s = new UByte[RC4_ARRAY_SIZE];
        private int i;
        private int j;

        Rc4(String key) {
            UByte[] k = ConversionUtil.textToUByteArr(key);
            for (int n = 0; n < RC4_ARRAY_SIZE; n++) {
                s[n] = UByte.constructFromInteger(n);
            }
            // The key repeats through n % k.length. An empty key makes that division throw
            // ArithmeticException.
            for (int n = 0, m = 0; n < RC4_ARRAY_SIZE; n++) {
                m = (m + s[n].toInteger() + k[n % k.length].toInteger()) % RC4_ARRAY_SIZE;
                GeneralUtil.swapM(s, n, m);
            }
        }

        @Override
        public UByte generateKey() {
            // i is advanced before use, so the first byte comes from s[1].
            i = (i + 1) % RC4_ARRAY_SIZE;
            j = (j + s[i].toInteger()) % RC4_ARRAY_SIZE;
            GeneralUtil.swapM(s, i, j);
            return s[(s[i].toInteger() + s[j].toInteger()) % RC4_ARRAY_SIZE];
        }

        @Override
        public String encrypt(String plainText) {
            return ConversionUtil.ubyteArrToHexStr(xorKeystream(ConversionUtil.textToUByteArr(plainText)));
        }

        @Override
        public String decrypt(String cipherText) {
            return ConversionUtil.ubyteArrToText(xorKeystream(ConversionUtil.hexStrToUByteArr(cipherText)));
        }

        private UByte[] xorKeystream(UByte[] arr) {
            for (UByte b : arr) {
                // xorM changes each UByte in place, so the array returned is the one passed in.
                b.xorM(generateKey());
            }
            return arr;
        }
    }

    @Test
    void callerStreamCipher() {
        // Each direction uses a fresh Rc4, because the keystream continues from where the last
        // call stopped. Decrypting on the encrypting object would use later bytes.
        assertEquals("bbf316e8d940af0ad3", new Rc4("Key").encrypt("Plaintext"));
        assertEquals("Plaintext", new Rc4("Key").decrypt("bbf316e8d940af0ad3"));
    }
}
