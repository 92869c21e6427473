/*
 * Holds a char array as a character register that reorders text by permutation and rotation.
 * permute and inversePermute build a new CSR each time. rotateLeftM and rotateRightM rewrite this
 * object's own array, while the rotations without M apply them to a clone.
 */
package edu.tallavex.yazdankhah.crypto.util.shiftregisters;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/*
 * csr: char shift register.
 */
public final class CSR {
	private static final Logger log = LoggerFactory.getLogger(CSR.class);

	private char[]				charArr;

	private CSR(final char[] charArr) {
		this.charArr = charArr;
	}

	public int getSize() {
		return charArr.length;
	}

	public char[] toCharArr() {
		return clone().charArr;
	}

	/**
	 * Character i moves to position newOrder[i], which undoes permute with the same order: permute
	 * of abc with {2, 0, 1} gives cab, and inversePermute of cab with {2, 0, 1} gives abc back.
	 */
	public CSR inversePermute(final int[] newOrder) {
		final char[] tempCharArr = new char[charArr.length];
		for (int index = 0; index < charArr.length; index++) {
			tempCharArr[newOrder[index]] = charArr[index];
		}
		return new CSR(tempCharArr);
	}

	public CSR permute(final int[] newOrder) {
		final char[] tempCharArr = new char[charArr.length];
		for (int index = 0; index < charArr.length; index++) {
			tempCharArr[index] = charArr[newOrder[index]];
		}
		return new CSR(tempCharArr);
	}

	public void printText(final String debugMsg) {
		log.info("[" + toString() + "] " + debugMsg);
	}

	public void printText() {
		printText("");
	}

	@Override
	public String toString() {
		return String.valueOf(charArr);
	}

	public char charAt(final int index) {
		return charArr[index];
	}

	public static CSR constructFromText(final String text) {
		return new CSR(text.toCharArray());
	}

	public CSR rotateRight(final int n) {
		return clone().rotateRightM(n);
	}

	/**
	 * A right rotation by n is a left rotation by size minus n: abcd rotated right 1 becomes a
	 * left rotation by 3, giving dabc.
	 */
	public CSR rotateRightM(final int n) {
		return rotateLeftM(getSize() - n);
	}

	public CSR rotateLeft(final int n) {
		return clone().rotateLeftM(n);
	}

	public CSR rotateLeftM(int n) {
		if (n < 0) {
			log.debug("n < 0, therefore, it rotates right |n| times.");
			return rotateRightM(-n);
		}
		if (n > getSize()) {
			n %= getSize();
		}
		String tempStr = String.valueOf(charArr);
		tempStr = tempStr.substring(n) + tempStr.substring(0, n);
		charArr = tempStr.toCharArray();
		return this;
	}

	@Override
	public CSR clone() {
		final String tempStr = String.valueOf(charArr);
		return new CSR(tempStr.toCharArray());
	}
}
