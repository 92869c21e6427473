/*
 * Holds BigInteger weights, either generated super-increasing from a Random or supplied and
 * checked. It derives a new knapsack by multiplying each weight by m modulo p, and sumSelective
 * adds the weights picked by a bit array.
 */
package edu.tallavex.yazdankhah.crypto.util.ciphersysdatatypes;

import edu.tallavex.yazdankhah.crypto.util.cipherutils.Function;
import edu.tallavex.yazdankhah.crypto.util.cipherutils.PrintUtil;
import edu.tallavex.yazdankhah.crypto.util.primitivedatatypes.Bit;

import java.io.Serializable;
import java.math.BigInteger;
import java.util.Random;

import lombok.AccessLevel;
import lombok.AllArgsConstructor;
import lombok.Data;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@Data
@AllArgsConstructor(access = AccessLevel.PRIVATE)
public class Knapsack implements Serializable {
	private static final Logger log = LoggerFactory.getLogger(Knapsack.class);

	private static final long serialVersionUID = -7039987426308509488L;

	private int size;

	/**
	 * Null when built from a given array; toRegularKnapsack passes it on unchanged.
	 */
	private Random rnd;

	private BigInteger w[];

	public Knapsack(int size, Random rnd) {
		this.size = size;
		this.rnd = rnd;
		this.w = generateSuperIncreasingKnapsack(rnd);
	}

	public static Knapsack constructFromSuperIncreasingArr(BigInteger w[]) {
		if (!isSuperIncreasing(w)) {
			log.error("Given array is not super-increasing Knapsack!");
			return null;
		}
		return new Knapsack(w.length, null, w);
	}

	/**
	 * Each weight must exceed the sum of all weights before it. {2, 3, 7} passes, since 3 > 2 and
	 * 7 > 5, while {2, 2} fails. An empty array passes.
	 */
	public static boolean isSuperIncreasing(BigInteger wIn[]) {
		BigInteger sum = BigInteger.ZERO;
		for (int i = 0; i < wIn.length; i++) {
			if (wIn[i].compareTo(sum) > 0) {
				sum = sum.add(wIn[i]);
			} else {
				return false;
			}
		}
		return true;
	}

	public BigInteger memberAt(int index) {
		return w[index];
	}

	/**
	 * Bit i selects w[i]; a shorter bit array leaves the later weights out.
	 */
	public BigInteger sumSelective(Bit q[]) {
		BigInteger c = BigInteger.ZERO;
		for (int i = 0; i < q.length; i++) {
			if (q[i].isOne()) {
				c = c.add(w[i]);
			}
		}
		return c;
	}

	public BigInteger sum() {
		return Function.sumBigIntegerArr(w);
	}

	public void printKnapsack(String debugMsg) {
		log.info(debugMsg);
		log.info("Size = " + size);
		PrintUtil.printBigIntegerArr(w);
	}

	public Knapsack toRegularKnapsack(BigInteger m, BigInteger p) {
		BigInteger twp[] = new BigInteger[size];
		for (int i = 0; i < size; i++) {
			twp[i] = w[i].multiply(m).mod(p);
		}
		return new Knapsack(size, rnd, twp);
	}

	/**
	 * Each weight is the running total of the earlier weights plus a random positive amount, so
	 * the result is super-increasing. Draws of 3 then 1 give weights 3 then 4. This reads size, so
	 * the constructor sets size first.
	 */
	private BigInteger[] generateSuperIncreasingKnapsack(Random rnd) {
		BigInteger tw[] = new BigInteger[size];
		BigInteger total = BigInteger.ZERO;
		for (int i = 0; i < size; i++) {
			tw[i] = total.add(Function.generateRandomPositiveInteger(rnd));
			total = total.add(tw[i]);
		}
		return tw;
	}
}
