package edu.tallavex.yazdankhah.crypto.util.cipherutils;

import edu.tallavex.yazdankhah.crypto.util.primitivedatatypes.Bit;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class Function {

    private static final Logger log = LoggerFactory.getLogger(Function.class);

    /**
     * Generate a 64 bit Random Generator (Java Random) using the password
     * provided.
     *
     * @param pass
     * @return a Java Random
     * @see Random
     */
    public static Random getRandomGenerator64(String pass) {
        String binStr = ConversionUtil.textToBinStr(pass);
        binStr = StringUtil.rightTruncRightPadWithZeros(binStr, 64);

        long seedLong = Long.parseLong(binStr, 2);
        return new Random(seedLong);
    }

    public static BigInteger sumBigIntegerArr(BigInteger[] arr) {
        BigInteger sum = BigInteger.ZERO;
        for (int i = 0; i < arr.length; i++) {
            sum = sum.add(arr[i]);
        }
        return sum;
    }

    /**
     * Sum long array elements to BigInteger
     * @param arr
     * @return
     */
    public static BigInteger sumLongArr(long[] arr){
        BigInteger sum = BigInteger.ZERO;
        for (int i = 0; i < arr.length; i++) {
            BigInteger bi = new BigInteger(Long.toString(arr[i]), 10);
            sum = sum.add(bi);
        }
        return sum;
    }

    /**
     * To generate a random probable prime BigInteger with the given bit length.
     * @param bitLength
     * @param rnd
     * @return
     */
    public static BigInteger generateRandomPrimeBigInteger(int bitLength, Random rnd) {
        return BigInteger.probablePrime(bitLength, rnd);
    }

    /**
     * To generate a random prime BigInteger with the given bit length,
     * retrying until it passes the primality test with the given certainty.
     * @param bitLength
     * @param certainty
     * @param rnd
     * @return
     */
    public static BigInteger generateRandomPrimeBigInteger(int bitLength, int certainty, Random rnd) {

        BigInteger p;

        do {
            p = new BigInteger(bitLength, certainty, rnd);
        } while (!p.isProbablePrime(certainty));

        return p;
    }

    /**
     * To generate a random probable prime BigInteger with the same bit length
     * as min that is bigger than min, or one bit longer when that length has none.
     * @param min to get a bigger result compared to this
     * @param rnd
     * @return
     */
    public static BigInteger generateRandomPrimeBigIntegerBiggerThan(BigInteger min, Random rnd) {

        int bitLength = min.bitLength();
        if (min.nextProbablePrime().bitLength() > bitLength) {
            bitLength++;
        }

        BigInteger p;

        do {
            p = BigInteger.probablePrime(bitLength, rnd);

        } while (p.compareTo(min) <= 0);

        return p;
    }

    /**
     * Generate a random Integer bigger than the min
     * @param min
     * @param rnd
     * @return
     */
    public static int generateRandomIntegerBiggerThan(int min, Random rnd) {
        int temp;
        do {
            temp = rnd.nextInt();
        } while (temp <= min);
        return temp;
    }

    /**
     * To generate a random BigInteger
     * <p>
     * @param rnd
     * @return Random Integer converted to BigInteger
     */
    public static BigInteger generateRandomPositiveInteger(Random rnd) {
        int mInt = generateRandomIntegerBiggerThan(1, rnd);
        BigInteger m = new BigInteger(Integer.toString(mInt), 10);
        return m;
    }

    public static void calc19(int n) {
        List<Integer> primes = sieveOfEratosthenes(n);
        int m, r;
        int index = 0;
        for (Integer e : primes) {
            m = e / 19;
            r = e % 19;
            if (r == 3) {
                log.info(e + " = 19 x " + m + " + " + r);
                index++;
            }
        }
        log.info("Total = " + index);
    }

    public static List<Integer> sieveOfEratosthenes(int n) {

        // Create a boolean array "prime[0..n]" with the entries from 2 on
        // set to true. A value in prime[i] will finally be false if i is
        // Not a prime, else true.
        boolean prime[] = new boolean[n + 1];
        prime = initializePrimes(prime);

        for (int p = 2; p * p <= n; p++) {
            // If prime[p] is not changed, then it is a prime
            if (prime[p] == true) {
                // Update all multiples of p
                for (int i = p; p * i <= n; i++) {
                    prime[p * i] = false;
                }
            }
        }

        return convertBooleanListToIntegerList(prime);

    }

    private static List<Integer> convertBooleanListToIntegerList(boolean[] primes) {
        List<Integer> tempList = new ArrayList<>();
        for (int i = 2; i < primes.length; i++) {
            if (primes[i] == true) {
                tempList.add(i);
            }
        }
        return tempList;
    }

    private static boolean[] initializePrimes(boolean[] isPrime) {
        for (int i = 2; i < isPrime.length; i++) {
            isPrime[i] = true;
        }

        return isPrime;
    }

    /**
     * Greatest common divisor of the absolute values of a and b.
     * @param a
     * @param b
     * @return
     */
    public static long gcd(long a, long b) {
        return gcdCalculator(Math.abs(a), Math.abs(b));
    }

    /**
     * Euclidean algorithm: gcd(a, 0) = a, otherwise gcd(b, a mod b).
     * @param a
     * @param b
     * @return
     */
    private static long gcdCalculator(long a, long b) {
        if (b == 0) {
            return a;
        } else {
            return gcd(b, a % b);
        }
    }

    /**
     * multiplicativeInverse(n,k) = b, then
     * kb = 1 (mod n) => n | (kb - 1)
     * @param n
     * @param k
     * @return
     */
    public static long multiplicativeInverse(long n, long k) {

        if(k >= n || k < 0 || n < 0 || !areCoprime(n,k)) return -1;

        if (k == 0) return 0;

        ExtendedEuclidData d = gcdE(n, k);

        System.out.println("multiplicativeInverse(" + n + ", " + k + ") = " + d);
        //ri is GCD
        if (d.getRi() == 1) {
            //In order to make it Positive!
            return (d.getYi() >= 0) ? d.getYi() : (d.getYi() + n);
        } else return -1;
    }

    public static boolean areCoprime(long a, long b){
        if(gcd(a,b) == 1) return true;
        else return false;
    }

    /**
     * Bezout's Identity: d = gcd(a, b) = a * x + b * y
     */
    static class ExtendedEuclidData {

        private long ri;
        private long xi;
        private long yi;

        @Override
        public String toString() {
            return "[d = " + ri + ", x = " + xi + ", y = " + yi + "]";
        }

        public long getRi() {
            return ri;
        }

        public long getXi() {
            return xi;
        }

        public long getYi() {
            return yi;
        }

        public ExtendedEuclidData(long ri, long xi, long yi) {
            this.ri = ri;
            this.xi = xi;
            this.yi = yi;
        }
    }

    public static ExtendedEuclidData gcdE(long a, long b) {

        long xim1 = 1;
        long xi = 0;
        long xip1 = 0;
        long yim1 = 0;
        long yi = 1;
        long yip1 = 0;
        long rim1 = a;
        long ri = b;
        long rip1 = 0;

        while (ri != 0) {
            rip1 = rim1 % ri;
            xip1 = xim1 - rim1/ri * xi;
            yip1 = yim1 - rim1/ri * yi;
            rim1 = ri;
            ri = rip1;
            xim1 = xi;
            xi = xip1;
            yim1 = yi;
            yi = yip1;
        }

        // r = rim1
        // x = xim1
        // y = yim1
        return new ExtendedEuclidData(rim1,xim1,yim1);
    }

    /**
     * The majority function.
     * maj(b1, b2, . . . , bm) is one if more than half of the bits are one, otherwise zero.
     * @param bitArr
     * @return one if more than half of the bits are one, otherwise zero.
     */
    public static Bit maj(Bit[] bitArr){

        int count = 0;
        for(Bit b:bitArr){
            if(b.isOne()) count++;
        }

        return count > bitArr.length /2 ? Bit.one(): Bit.zero();
    }
}
