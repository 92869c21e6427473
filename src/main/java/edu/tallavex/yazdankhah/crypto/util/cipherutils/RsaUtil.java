/*
 * Performs textbook RSA on a single block from the two primes. Encryption computes C = M^e mod pq.
 * Decryption derives d as the inverse of e modulo (p-1)(q-1) and computes M = C^d mod pq. Both
 * methods log the key and the values, and both return zero when M is not below N.
 */
package edu.tallavex.yazdankhah.crypto.util.cipherutils;

import java.math.BigInteger;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class RsaUtil {

	private static final Logger log = LoggerFactory.getLogger(RsaUtil.class);

	/**
	 * Example: p=3, q=11 give N=33. With e=3 and M=4, C = 64 mod 33 = 31.
	 */
	public static BigInteger encryptOneBlcok(BigInteger M, BigInteger e,
			BigInteger p, BigInteger q) {
		BigInteger N = p.multiply(q);
		if (M.compareTo(N) >= 0) {
			log.info("M must be less than N=pq.");
			return BigInteger.ZERO;
		}
		BigInteger C = M.modPow(e, N);

		log.info("Public-key: N = " + N.toString(10) + ", e = "
				+ e.toString(10));
		log.info("M dec = " + M.toString(10));
		log.info("C dec = " + C.toString(10) + ", hex = " + C.toString(16)
				+ "\n");
		return C;
	}

	public static BigInteger decryptOneBlcok(BigInteger C, BigInteger e,
			BigInteger p, BigInteger q) {
		BigInteger modulus = (p.subtract(BigInteger.ONE))
				.multiply((q.subtract(BigInteger.ONE)));
		// modInverse throws ArithmeticException if e shares a factor with (p-1)(q-1). With p=3,
		// q=11 and e=3, the modulus is 20 and d=7, and 31^7 mod 33 returns 4.
		BigInteger d = e.modInverse(modulus);

		BigInteger N = p.multiply(q);
		BigInteger M = C.modPow(d, N);

		if (M.compareTo(N) >= 0) {
			log.info("Does not make sense! M must be less than N=pq.");
			return BigInteger.ZERO;
		}

		log.info("Private-key: N = " + N.toString(10) + ", d = "
				+ d.toString(10));
		log.info("C dec = " + C.toString(10));
		log.info("M dec = " + M.toString(10) + ", hex = " + M.toString(16));
		return M;
	}

}
