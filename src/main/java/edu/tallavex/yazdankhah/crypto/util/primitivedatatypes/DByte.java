/*
 * Holds a 16-bit value as two UByte parts, with index 0 written first in the binary string. It
 * offers bitwise logic, bit permutation and conversions to strings, numbers and Bit arrays. String
 * factories pass input through the separator-removing and truncate-or-pad helpers with width 16
 * before splitting it into bytes. Methods ending in M change this value or hand out its internal
 * parts; the plain versions clone first so the receiver stays untouched.
 */
package edu.tallavex.yazdankhah.crypto.util.primitivedatatypes;

import edu.tallavex.yazdankhah.crypto.util.abstracts.DataTypeAbs;
import edu.tallavex.yazdankhah.crypto.util.cipherutils.ConversionUtil;
import edu.tallavex.yazdankhah.crypto.util.cipherutils.StringUtil;

import org.apache.commons.lang3.ArrayUtils;

/**
 * 
 * @description
 *  DByte is compromised of double byte
 * 
 *   
 */

public final class DByte extends DataTypeAbs {

	/**
	 * The initial array is replaced by the constructor. clone and the logic methods read only
	 * indexes 0 and 1.
	 */
	private UByte[] ubyteArr = new UByte[2];

	/**
	 * Output bit i is input bit indices[i], counting from the left of the binary string; for
	 * example, indices 15 down to 0 reverse the value. indices needs at least as many entries as
	 * the string has characters, each a valid position, or the read throws. A repeated index
	 * duplicates a bit rather than failing.
	 */
	public DByte permutateM(int[] indices) {
		final String binStr = this.toBinStr();
		final StringBuilder sb = new StringBuilder(binStr.length());
		for (int i = 0; i < binStr.length(); i++)
			sb.append(binStr.charAt(indices[i]));
		this.ubyteArr = ConversionUtil.binStrToUByteArr(sb.toString());
		return this;
	}

	public DByte permutate(int[] indices) {
		return this.clone().permutateM(indices);
	}

	private DByte(UByte[] uByteArr) {
		this.ubyteArr = uByteArr;
	}

	/**
	 * Keeps the caller's array itself, so later changes to it or to its UBytes show up in this
	 * DByte.
	 */
	public static DByte constructFromUByteArrM(final UByte[] uByteArr) {
		return new DByte(uByteArr);
	}

	/**
	 * Goes through the binary string, so the result is rebuilt from text rather than holding the
	 * caller's array.
	 */
	public static DByte constructFromUByteArr(final UByte[] uByteArr) {
		return constructFromBinStr(ConversionUtil.ubyteArrToBinStr(uByteArr));
	}

	public static DByte constructFromBinStr(String binStr) {
		binStr = StringUtil.removeUnderscoreAndSpaceSeparator(binStr);
		binStr = StringUtil.rightTruncRightPadWithZeros(binStr, 16);
		return new DByte(ConversionUtil.binStrToUByteArr(binStr));
	}

	public UByte byteAtM(int index) {
		return this.ubyteArr[index];
	}

	public UByte byteAt(int index) {
		return this.ubyteArr[index].clone();
	}

	public static DByte constructFromHexStr(String hexStr) {
		return constructFromBinStr(ConversionUtil.hexStrToBinStr(hexStr));
	}


	@Override
	public String toBinStr() {
		StringBuilder sb = new StringBuilder(16);
		for (UByte b : this.ubyteArr)
			sb.append(b.toBinStr());
		return sb.toString();
	}

	/**
	 * Reads the bits as unsigned base 2, so a 16-character string such as "1000000000000000" gives
	 * 32768 and never a negative number.
	 */
	public int toInteger(){
		return Integer.parseInt(this.toBinStr(), 2);
	}
	
	@Override
	public Bit[] toBitArrM() {
		Bit[] arr0 = this.ubyteArr[0].toBitArrM();
		Bit[] arr1 = this.ubyteArr[1].toBitArrM();
		return ArrayUtils.addAll(arr0, arr1);
	}

	@Override
	public Bit[] toBitArr() {
		return this.clone().toBitArrM();
	}

	/**
	 * toBitArrM builds a new concatenated array on each call, so every single-bit lookup joins
	 * both bytes first.
	 */
	public Bit bitAtM(int index){
		return this.toBitArrM()[index];
	}
	
	public Bit bitAt(int index){
		return this.clone().bitAtM(index);
	}
	
	@Override
	public DByte clone() {
		UByte[] cloned = new UByte[2];
		int index = 0;
		for (UByte b : this.ubyteArr)
			cloned[index++] = b.clone();
		return new DByte(cloned);
	}

	/**
	 * Each UByte of this is changed in place through its own xorM; in is only read.
	 */
	public DByte xorM(DByte in) {
		this.ubyteArr[0].xorM(in.byteAtM(0));
		this.ubyteArr[1].xorM(in.byteAtM(1));
		return this;
	}

	public DByte xor(DByte in) {
		return this.clone().xorM(in);
	}

	public DByte orM(DByte in) {
		this.ubyteArr[0].orM(in.byteAtM(0));
		this.ubyteArr[1].orM(in.byteAtM(1));
		return this;
	}

	public DByte or(DByte in) {
		return this.clone().orM(in);
	}
	
	public DByte notM() {
		this.ubyteArr[0].notM();
		this.ubyteArr[1].notM();
		return this;
	}

	public DByte not() {
		return this.clone().notM();
	}
	
	public DByte andM(DByte in) {
		this.ubyteArr[0].andM(in.byteAtM(0));
		this.ubyteArr[1].andM(in.byteAtM(1));
		return this;
	}

	public DByte and(DByte in) {
		return this.clone().andM(in);
	}

	public long toLong() {
		return this.toInteger();
	}
}
