/*
 * Exercises the number-theory and randomness helpers of Function: plain and extended gcd, modular
 * inverses, coprimality, the prime sieve, random prime generation, a string-seeded 64-bit
 * generator, bit-array majority and array sums. Most tests only log results through SLF4J, so they
 * fail only if a call throws. generateRandomPrimeBigInteger and numberTheoryAndRandomness are the
 * tests that assert values. Each test builds its own Random, unseeded except where a fixed seed
 * makes the prime search repeatable.
 */
package edu.tallavex.yazdankhah.crypto.util.cipherutils;

import java.math.BigInteger;
import java.time.Duration;
import java.util.List;
import java.util.Random;

import org.junit.jupiter.api.Assertions;
import org.junit.jupiter.api.Test;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

class FunctionTest {


    private static final Logger log = LoggerFactory.getLogger(FunctionTest.class);


    @Test
    void generateRandomPrimeBigIntegerMin() {
//        generate a random prime bigger than 23
        Random rnd = new Random();
        BigInteger bi = new BigInteger("23");

        // Nothing is asserted here, so the test passes whenever the call returns, whatever prime
        // it logs.
        BigInteger n = Function.generateRandomPrimeBigIntegerBiggerThan(bi, rnd);

        log.info("prime = " + n);
    }


    @Test
    void generateRandomPrimeBigInteger() {
//        generate a random prime with 63 bits length
        final int length = 63;
        final int certainty = 50;
        Random rnd = new Random();

        // length is the bit length of the prime, and the same certainty is reused in the
        // isProbablePrime check below, so both sides use one confidence level.
        BigInteger n = Function.generateRandomPrimeBigInteger(length, certainty, rnd);
        log.info("prime = " + n);

//        primality is only probable, with the given certainty
        Assertions.assertEquals(true, n.isProbablePrime(certainty));
    }


    @Test
    void sieveOfEratosthenes() {
        final int N = 10000;

        // Only calls Function.calc19 with N = 10000 and checks nothing, so the test fails only if
        // that call throws.
        Function.calc19(N);
    }

    @Test
    void multiplicativeInverse() {
        log.info("gcd(42, 30)     = " +  Function.gcd(42,30));
        log.info("gcdE(42, 30)    = " +  Function.gcdE(42,30));
        log.info("gcdE(1759, 550) = " +  Function.gcdE(1759, 550));
        log.info("gcdE(550, 1759) = " +  Function.gcdE(550, 1759));

        // 1759 and 550 are coprime, and 550 * 355 = 195250 = 111 * 1759 + 1, which is why the
        // later assertion expects 355.
        log.info("multiplicativeInverse(1759, 550) = [" + Function.multiplicativeInverse(1759, 550) + "]");
        log.info("multiplicativeInverse(60, 7) = [" + Function.multiplicativeInverse(60, 7) + "]\n");

        // Sweeps the second argument from 0 to 6 with 7 as the first. Since 7 is prime, 1 to 6 are
        // all coprime to it, while 0 shares the factor 7, so this row covers the no-inverse case.
        log.info("multiplicativeInverse(7, 0) = [" + Function.multiplicativeInverse(7, 0) + "]");
        log.info("multiplicativeInverse(7, 1) = [" + Function.multiplicativeInverse(7, 1) + "]");
        log.info("multiplicativeInverse(7, 2) = [" + Function.multiplicativeInverse(7, 2) + "]");
        log.info("multiplicativeInverse(7, 3) = [" + Function.multiplicativeInverse(7, 3) + "]");
        log.info("multiplicativeInverse(7, 4) = [" + Function.multiplicativeInverse(7, 4) + "]");
        log.info("multiplicativeInverse(7, 5) = [" + Function.multiplicativeInverse(7, 5) + "]");
        log.info("multiplicativeInverse(7, 6) = [" + Function.multiplicativeInverse(7, 6) + "]\n");


        // Same sweep through the extended algorithm, so its gcd and coefficients can be compared
        // with the inverses logged above.
        log.info("gcdE(7, 0) = [" + Function.gcdE(7, 0) + "]");
        log.info("gcdE(7, 1) = [" + Function.gcdE(7, 1) + "]");
        log.info("gcdE(7, 2) = [" + Function.gcdE(7, 2) + "]");
        log.info("gcdE(7, 3) = [" + Function.gcdE(7, 3) + "]");
        log.info("gcdE(7, 4) = [" + Function.gcdE(7, 4) + "]");
        log.info("gcdE(7, 5) = [" + Function.gcdE(7, 5) + "]");
        log.info("gcdE(7, 6) = [" + Function.gcdE(7, 6) + "]");
    }


    @Test
    void multiplicativeInverse2() {
        log.info("multiplicativeInverse(7, 0) = [" + Function.multiplicativeInverse(60, 7) + "]");

        log.info("multiplicativeInverse(7, 0) = [" + Function.multiplicativeInverse(7, 0) + "]");
        log.info("multiplicativeInverse(7, 1) = [" + Function.multiplicativeInverse(7, 1) + "]");
        log.info("multiplicativeInverse(7, 2) = [" + Function.multiplicativeInverse(7, 2) + "]");
        log.info("multiplicativeInverse(7, 3) = [" + Function.multiplicativeInverse(7, 3) + "]");
        log.info("multiplicativeInverse(7, 4) = [" + Function.multiplicativeInverse(7, 4) + "]");
        log.info("multiplicativeInverse(7, 5) = [" + Function.multiplicativeInverse(7, 5) + "]");
        log.info("multiplicativeInverse(7, 6) = [" + Function.multiplicativeInverse(7, 6) + "]\n");


        log.info("gcdE(7, 7) = [" + Function.gcdE(7, 0) + "]");
        log.info("gcdE(7, 1) = [" + Function.gcdE(7, 1) + "]");
        log.info("gcdE(7, 2) = [" + Function.gcdE(7, 2) + "]");
        log.info("gcdE(7, 3) = [" + Function.gcdE(7, 3) + "]");
        log.info("gcdE(7, 4) = [" + Function.gcdE(7, 4) + "]");
        log.info("gcdE(7, 5) = [" + Function.gcdE(7, 5) + "]");
        log.info("gcdE(7, 6) = [" + Function.gcdE(7, 6) + "]");
    }

    @Test
    void areCoprime() {
        // Mixes negative inputs with positive ones to see how the sign affects the coprimality
        // result.
        log.info("areCoprime(1759, 550) = [" + Function.areCoprime(1759, 550) + "]");
        log.info("areCoprime(24, 15)    = [" + Function.areCoprime(24, 15) + "]");
        log.info("areCoprime(15, 24)    = [" + Function.areCoprime(-15, 24) + "]");
        log.info("areCoprime(16, 24)    = [" + Function.areCoprime(16, 24) + "]");
        log.info("areCoprime(-16, -24)  = [" + Function.areCoprime(-16, -24) + "]\n");

    }

    @Test
    void gcdE() {
        log.info("gcdE(1759, 550) = [" + Function.gcdE(1759, 550) + "]");
        log.info("gcdE(24, 15)    = [" + Function.gcdE(24, 15) + "]");
        log.info("gcdE(15, 24)    = [" + Function.gcdE(-15, 24) + "]");
        log.info("gcdE(16, 24)    = [" + Function.gcdE(16, 24) + "]");
        log.info("gcdE(-16, -24)  = [" + Function.gcdE(-16, -24) + "]\n");
    }

    @Test
    void gcd() {
        log.info("gcd(24, 15)   = [" + Function.gcd(24, 15) + "]");
        log.info("gcd(12, 12)   = [" + Function.gcd(12, 12) + "]");
        log.info("gcd(15, 24)   = [" + Function.gcd(-15, 24) + "]");
        log.info("gcd(16, 24)   = [" + Function.gcd(16, 24) + "]");
        log.info("gcd(-16, -24) = [" + Function.gcd(-16, -24) + "]\n");
    }

    @Test
    void numberTheoryAndRandomness() {
        // The result is positive even with a negative argument, so the sign of the inputs is
        // dropped.
        Assertions.assertEquals(6, Function.gcd(-12, 18));
        // 240 = 5*46 + 10, 46 = 4*10 + 6, 10 = 6 + 4, 6 = 4 + 2, 4 = 2*2. The last nonzero
        // remainder Ri is therefore 2, and Xi and Yi must satisfy 240*Xi + 46*Yi = 2.
        Function.ExtendedEuclidData d = Function.gcdE(240, 46);
        Assertions.assertEquals(2, d.getRi());
        Assertions.assertEquals(2, 240 * d.getXi() + 46 * d.getYi());
        Assertions.assertEquals(355, Function.multiplicativeInverse(1759, 550));
        // 10 and 4 share the factor 2, so no inverse exists, and -1 is the value returned for that
        // case.
        Assertions.assertEquals(-1, Function.multiplicativeInverse(10, 4));
        Assertions.assertTrue(Function.areCoprime(9, 28));
        // Yields the ten primes not above 30. The bound itself is not prime, so this does not
        // settle whether the limit is inclusive.
        Assertions.assertEquals(List.of(2, 3, 5, 7, 11, 13, 17, 19, 23, 29), Function.sieveOfEratosthenes(30));
        // A fixed seed of 7 makes the search repeatable, and the result must exceed the bound and
        // pass a probable-prime test at certainty 50.
        BigInteger prime = Function.generateRandomPrimeBigIntegerBiggerThan(BigInteger.valueOf(200), new Random(7));
        Assertions.assertTrue(prime.compareTo(BigInteger.valueOf(200)) > 0 && prime.isProbablePrime(50));
        // The preemptive five-second limit fails the test instead of hanging if the search from a
        // small bound such as 7 never ends.
        Assertions.assertTimeoutPreemptively(Duration.ofSeconds(5), () -> Assertions.assertTrue(
                Function.generateRandomPrimeBigIntegerBiggerThan(BigInteger.valueOf(7), new Random(7)).intValue() > 7));
        // Two generators built from the same string must produce the same first value, so the
        // seeding depends only on the string.
        Assertions.assertEquals(Function.getRandomGenerator64("secret").nextLong(), Function.getRandomGenerator64("secret").nextLong());
        // Two ones out of three bits give a majority of one.
        Assertions.assertTrue(Function.maj(ConversionUtil.binStrToBitArr("110")).isOne());
        // A two-two tie yields zero, so a tie does not count as a majority of ones.
        Assertions.assertTrue(Function.maj(ConversionUtil.binStrToBitArr("1100")).isZero());
        // The sum comes back as a BigInteger: 1 + 2 + 3 = 6.
        Assertions.assertEquals(BigInteger.valueOf(6), Function.sumLongArr(new long[]{1, 2, 3}));
        Assertions.assertEquals(BigInteger.TEN, Function.sumBigIntegerArr(new BigInteger[]{BigInteger.TWO, BigInteger.valueOf(8)}));
    }
}
