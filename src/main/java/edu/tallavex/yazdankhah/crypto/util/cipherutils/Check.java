/*
 * Static argument checks that return silently on valid input. Most of them throw a plain Exception
 * with a message when input breaks a rule, while indexOK throws IndexOutOfBoundsException. isPrime
 * and isTwoLongArrEqual return booleans instead of throwing.
 */
package edu.tallavex.yazdankhah.crypto.util.cipherutils;

import org.apache.commons.math3.primes.Primes;

public final class Check {

	public static boolean isPrime(int num) {
		return Primes.isPrime(num);
	}

	/**
	 * Returns true if all elements of arr1 equal the elements of arr2 at the same index.
	 * 
	 * @param arr1
	 * @param arr2
	 * @return true if two long arrays are equal.
	 */
	public static boolean isTwoLongArrEqual(long[] arr1, long[] arr2) {
		// Arrays of different lengths are not equal.
		if (arr1.length != arr2.length) {
			return false;
		}
		for (int i = 0; i < arr1.length; i++) {
			if (arr1[i] != arr2[i]) {
				return false;
			}
		}

		return true;
	}

	public static void hexStrOK(String hexStr) throws Exception {
		if (hexStr == null || hexStr.isEmpty()) {
			throw new Exception("Hex string is null or empty.");
		}

		// Underscores are accepted alongside hex digits, so "AB_CD" passes; only the characters
		// are checked, not the length.
		if (!hexStr.matches("[0-9A-Fa-f_]+")) {
			throw new Exception("Hex string contains invalid digit(s).");
		}

	}

	public static void binStrOK(String binStr) throws Exception {
		if (binStr == null || binStr.isEmpty()) {
			throw new Exception("Bit string is null or empty.");
		}

		// Underscores pass here too, so "1010_0011" is valid.
		if (!binStr.matches("[01_]+")) {
			throw new Exception("Bit string contains invalid digit(s).");
		}

	}

	public static void bitOK(char bit) throws Exception {
		if (bit != '0' && bit != '1') {
			throw new Exception("Invalid Bit.");
		}

	}

	public static void shiftTimesOK(int shiftTimes, int size) throws Exception {
		// Zero returns early. Any shift from 1 to size inclusive is allowed, so with size 8 a
		// shift of 8 passes and 9 throws.
		if (shiftTimes == 0) {
			return;
		}
		if (shiftTimes < 0 || shiftTimes > size) {
			throw new Exception("Number of shifts should not be negative or greater than " + size + ".");
		}

	}

	public static void indexOK(int index, int size) throws IndexOutOfBoundsException {

		// Valid indices are 0 to size - 1.
		if (index >= size || index < 0) {
			throw new IndexOutOfBoundsException("Index out of bound.");
		}

	}

	public static void rangeOK(int from, int to, int size) throws Exception {

		// Either end may equal size, so from 2 to 8 with size 8 passes. from may also equal to, so
		// an empty range is accepted.
		if (from < 0 || to < 0 || from > to || from > size || to > size || to - from > size) {
			throw new Exception("Invalid range.");
		}

	}

	/**
	 * Rejects only negative entries, with no upper bound, unlike the overload below.
	 */
	public static void selectionOK(int[] selectionArr) throws Exception {
		if (selectionArr == null || selectionArr.length == 0) {
			throw new Exception("Selection array is null or empty.");
		}

		for (int i = 0; i < selectionArr.length; i++) {
			if (selectionArr[i] < 0) {
				throw new Exception("Invalid selection index " + i + " = [" + selectionArr[i] + "]");
			}
		}
	}

	public static void selectionOK(int[] selectionArr, int size) throws Exception {
		if (selectionArr == null || selectionArr.length == 0) {
			throw new Exception("Selection array is null or empty.");
		}

		for (int i = 0; i < selectionArr.length; i++) {
			// With size 4, {0, 3} passes, while {0, 4} throws and the message names position 1 and
			// value 4.
			if (selectionArr[i] < 0 || selectionArr[i] >= size) {
				throw new Exception("Invalid selection index " + i + " = [" + selectionArr[i] + "]");
			}
		}

	}

}
