/*
 * Checks RSA one-block encryption and decryption with p = 5, q = 11 and e = 3.
 */
package edu.tallavex.yazdankhah.crypto.util.cipherutils;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.math.BigInteger;

import org.junit.jupiter.api.Test;

class RsaUtilTest {

    @Test
    void oneBlockRoundTrip() {
        BigInteger p = BigInteger.valueOf(5);
        BigInteger q = BigInteger.valueOf(11);
        BigInteger e = BigInteger.valueOf(3);
        // 2^3 mod 55 = 8.
        assertEquals(BigInteger.valueOf(8), RsaUtil.encryptOneBlcok(BigInteger.TWO, e, p, q));
        assertEquals(BigInteger.TWO, RsaUtil.decryptOneBlcok(BigInteger.valueOf(8), e, p, q));
        // A message equal to n = 55 encrypts to 0, so blocks must be below n.
        assertEquals(BigInteger.ZERO, RsaUtil.encryptOneBlcok(BigInteger.valueOf(55), e, p, q));
    }
}
