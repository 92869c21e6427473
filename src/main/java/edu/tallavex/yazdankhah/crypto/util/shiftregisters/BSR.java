/*
 * Holds a sequence of Bit objects as a binary register and provides slicing, XOR, rotation,
 * shifting, permutation and conversion on it. Methods ending in M change this object in place and
 * return it. Each same-named method without M runs the M version on a deep clone, leaving the
 * caller's register as it was. Most reshaping goes through toBinStr: the binary string is cut or
 * joined and then rebuilt into a new array. Bad sizes or index ranges are logged and answered with
 * null.
 */
package edu.tallavex.yazdankhah.crypto.util.shiftregisters;

import edu.tallavex.yazdankhah.crypto.util.abstracts.DataTypeAbs;
import edu.tallavex.yazdankhah.crypto.util.cipherutils.ConversionUtil;
import edu.tallavex.yazdankhah.crypto.util.cipherutils.StringUtil;
import edu.tallavex.yazdankhah.crypto.util.primitivedatatypes.Bit;
import edu.tallavex.yazdankhah.crypto.util.primitivedatatypes.UByte;

import java.util.HashSet;
import java.util.Set;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class BSR extends DataTypeAbs {
	private static final Logger log = LoggerFactory.getLogger(BSR.class);

	private Bit[]				bitArr;

	private BSR(final Bit[] bitArr) {
		this.bitArr = bitArr;
	}

	/**
	 * Splits the register into arrSize equal consecutive copies; for 16 bits and arrSize 4, eSize
	 * is 4 and piece 1 covers indices 4 through 7.
	 */
	public BSR[] toArr(final int arrSize) {
		if (getSize() % arrSize != 0) {
			log.info("This object's size is not dividable by the given array size.");
			return null;
		}
		final BSR[] arr = new BSR[arrSize];
		final int eSize = getSize() / arrSize;
		for (int i = 0; i < arrSize; i++) {
			arr[i] = subShiftReg(i * eSize, (i + 1) * eSize - 1);
		}
		return arr;
	}

	public BSR xorM(final BSR sr) {
		if (getSize() != sr.getSize()) {
			log.info("The given ShiftReg's size is different than this object.");
			return null;
		}
		// Each own Bit is flipped in place against a copy of sr's bit, so sr is left unchanged.
		for (int i = 0; i < bitArr.length; i++) {
			bitArr[i].xorM(sr.bitAt(i));
		}
		return this;
	}

	public BSR xor(final BSR sr) {
		return clone().xorM(sr);
	}

	public BSR subShiftRegM(final int startIndex) {
		final int endIndex = getSize() - 1;
		return subShiftRegM(startIndex, endIndex);
	}

	public BSR subShiftReg(final int startIndex) {
		return clone().subShiftRegM(startIndex);
	}

	/**
	 * Both indices are inclusive: on 110100, start 2 and end 4 keep substring(2, 5), giving 010.
	 */
	public BSR subShiftRegM(final int startIndex, final int endIndex) {
		if (startIndex < 0 || endIndex < 0 || endIndex < startIndex || endIndex >= getSize()) {
			log.info("startIndex = " + startIndex + "  endIndex = " + endIndex);
			log.info("startIndex / endIndex are not chosen correctly.");
			return null;
		}
		String binStr = toBinStr();
		binStr = binStr.substring(startIndex, endIndex + 1);
		bitArr = ConversionUtil.binStrToBitArr(binStr);
		return this;
	}

	public BSR subShiftReg(final int startIndex, final int endIndex) {
		return clone().subShiftRegM(startIndex, endIndex);
	}

	public BSR concatenateRightM(final BSR sr) {
		if (sr == null) {
			log.info("sr is null and this method returns this object without any changes.");
			return this;
		}
		// This register's bits stay on the left and sr's bits are appended on the right.
		final String binStr = toBinStr() + sr.toBinStr();
		bitArr = ConversionUtil.binStrToBitArr(binStr);
		return this;
	}

	public BSR concatenateRight(final BSR sr) {
		return clone().concatenateRightM(sr);
	}

	public BSR rotateRightNTimesM(int times) {
		if (times == 0) {
			log.info("times == 0, rotateLeftNTimesM returns this object without any changes.");
			return this;
		}
		if (times < 0) {
			log.info("times < 0, therefore, rotateRightNTimesM rotates right |n| times.");
			return rotateLeftNTimesM(-times);
		}
		if (times > getSize()) {
			times %= getSize();
		}
		String binStr = toBinStr();
		// The last times bits move to the front: 1011 rotated right once is 1 followed by 101,
		// giving 1101; times equal to the size leaves the order unchanged.
		binStr = binStr.substring(getSize() - times) + binStr.substring(0, getSize() - times);
		bitArr = ConversionUtil.binStrToBitArr(binStr);
		return this;
	}

	public BSR rotateRightNTimes(final int times) {
		return clone().rotateRightNTimesM(times);
	}

	public BSR rotateLeftNTimesM(int times) {
		if (times == 0) {
			log.info("times == 0, rotateLeftNTimesM returns this object without any changes.");
			return this;
		}
		if (times < 0) {
			log.info("times < 0, therefore, rotateRightNTimesM rotates right |n| times.");
			return rotateRightNTimesM(-times);
		}
		if (times > getSize()) {
			times %= getSize();
		}
		String binStr = toBinStr();
		// The first times bits move to the end: 1011 rotated left once is 011 followed by 1,
		// giving 0111.
		binStr = binStr.substring(times) + binStr.substring(0, times);
		bitArr = ConversionUtil.binStrToBitArr(binStr);
		return this;
	}

	public BSR rotateLeftNTimes(final int times) {
		return clone().rotateLeftNTimesM(times);
	}

	/*
	 * The left most bit is dropped and inBit is added at the right end.
	 */
	public BSR shiftLeftM(final Bit inBit) {
		String binStr = toBinStr();
		binStr = binStr.substring(1) + inBit.toString();
		bitArr = ConversionUtil.binStrToBitArr(binStr);
		return this;
	}

	public BSR shiftLeft(final Bit inBit) {
		return clone().shiftLeftM(inBit);
	}

	/*
	 * The right most bit is dropped and inBit is added at the left end.
	 */
	public BSR shiftRightM(final Bit inBit) {
		String binStr = toBinStr();
		// For example, 1011 with inBit 0 becomes 0101, so the size stays the same.
		binStr = inBit.toString() + binStr.substring(0, binStr.length() - 1);
		bitArr = ConversionUtil.binStrToBitArr(binStr);
		return this;
	}

	public BSR shiftRight(final Bit inBit) {
		return clone().shiftRightM(inBit);
	}

	public BSR setBitAt(final int index, final Bit b) {
		return clone().setBitAtM(index, b);
	}

	public BSR setBitAtM(final int index, final Bit b) {
		bitArr[index] = b;
		return this;
	}

	/**
	 * Output position i takes the bit at indices[i], so the result length is indices.length; on
	 * 1011, indices {3, 1} give 10. A repeated index puts the same Bit object in two positions.
	 */
	public BSR permuteM(final int[] indices) {
		final Bit[] tempBitArr = new Bit[indices.length];
		int index = 0;
		for (final int sourceIndex : indices) {
			tempBitArr[index++] = bitAtM(sourceIndex);
		}
		bitArr = tempBitArr;
		return this;
	}

	public BSR permute(final int[] indices) {
		return clone().permuteM(indices);
	}

	/**
	 * Removes the listed positions and keeps the rest in order; the new length assumes each index
	 * is distinct and in range. On 1011, removing {1} leaves 111.
	 */
	public BSR eliminateBitsAtM(final int[] indices) {
		final Set<Integer> set = new HashSet<Integer>();
		for (final int index : indices) {
			set.add(index);
		}
		final Bit[] tempBitArr = new Bit[bitArr.length - indices.length];
		int newIndex = 0;
		for (int index = 0; index < bitArr.length; index++) {
			if (!set.contains(index)) {
				tempBitArr[newIndex++] = bitAtM(index);
			}
		}
		bitArr = tempBitArr;
		return this;
	}

	public BSR eliminateBitsAt(final int[] indices) {
		return clone().eliminateBitsAtM(indices);
	}

	/**
	 * Reads 8 bits from beginIndex and right-pads with zeros when fewer remain; on a 12-bit
	 * register, beginIndex 8 takes bits 8 to 11 plus four zeros.
	 */
	public UByte byteAt(final int beginIndex) {
		String binStr = toBinStr();
		final int endIndex = beginIndex + 8;
		if (endIndex < getSize()) {
			binStr = binStr.substring(beginIndex, endIndex);
		} else if (endIndex == getSize()) {
			binStr = binStr.substring(beginIndex);
		} else if (endIndex > getSize()) {
			binStr = StringUtil.rightPadWithZeros(binStr.substring(beginIndex), 8);
		}
		return UByte.constructFromBinStr(binStr);
	}

	/**
	 * Returns the stored Bit object, so changing it changes the register.
	 */
	public Bit bitAtM(final int index) {
		return bitArr[index];
	}

	/**
	 * Returns a new Bit with the same value, so mutating it leaves the register untouched.
	 */
	public Bit bitAt(final int index) {
		return Bit.constructFromBoolean(bitArr[index].isOne());
	}

	public int getSize() {
		return bitArr.length;
	}

	@Override
	public BSR clone() {
		final Bit[] cloned = new Bit[bitArr.length];
		int index = 0;
		for (final Bit b : bitArr) {
			cloned[index++] = b.clone();
		}
		return new BSR(cloned);
	}

	/**
	 * Keeps the given array itself, so later writes to that array show up in the register.
	 */
	public static BSR constructFromBitArr(final Bit[] bitArr) {
		return new BSR(bitArr);
	}

	public BSR constructEmptyShiftReg(final int size) {
		bitArr = new Bit[size];
		return this;
	}

	public static BSR constructFromBinStr(String binStr) {
		binStr = StringUtil.removeUnderscoreSeparator(binStr);
		return new BSR(ConversionUtil.binStrToBitArr(binStr));
	}

	public static BSR constructFromText(final String text) {
		return constructFromBinStr(ConversionUtil.textToBinStr(text));
	}

	public static BSR constructFromHexStr(String hexStr) {
		hexStr = StringUtil.removeUnderscoreSeparator(hexStr);
		return constructFromBinStr(ConversionUtil.hexStrToBinStr(hexStr));
	}

	@Override
	public String toBinStr() {
		return ConversionUtil.bitArrToBinStr(bitArr);
	}

	public long toLong() {
		// Index 0 is the most significant bit; Long.parseLong throws NumberFormatException above
		// Long.MAX_VALUE, such as for 64 bits starting with 1.
		return Long.parseLong(toBinStr(), 2);
	}

	@Override
	public Bit[] toBitArrM() {
		// Exposes the internal array; toBitArr returns a deep copy instead.
		return bitArr;
	}

	@Override
	public Bit[] toBitArr() {
		return clone().bitArr;
	}
}
