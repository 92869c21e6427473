/*
 * Holds a 64-bit value as two Word halves, the left at index 0 and the right at index 1. It
 * supports half swapping, left rotation, bit permutation, xor and conversions. Values come from
 * hex, binary, text, Word arrays, two Words or four DBytes, and the string paths go through the
 * separator and truncate-or-pad helpers with width 64. Methods ending in M change this DWord or
 * return its internal Words, while the others operate on a clone.
 */
package edu.tallavex.yazdankhah.crypto.util.primitivedatatypes;

import edu.tallavex.yazdankhah.crypto.util.abstracts.DataTypeAbs;
import edu.tallavex.yazdankhah.crypto.util.cipherutils.ConversionUtil;
import edu.tallavex.yazdankhah.crypto.util.cipherutils.StringUtil;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 
 * @description
 *  DWord is a composition of 2 Word datatypes
 * 
 *   
 */

public class DWord extends DataTypeAbs {
	private static final Logger log = LoggerFactory.getLogger(DWord.class);
	
	private Word[] wordArr = new Word[2];

	private DWord(Word[] wordArr) {
		this.wordArr = wordArr;
	}

	/**
	 * Builds a new two-slot array rather than swapping in place. An array obtained earlier from
	 * toWordArrM keeps the old order, while the Word objects themselves stay shared.
	 */
	public DWord swapWordsM() {
		Word[] tempArr = { this.wordArr[1], this.wordArr[0] };
		this.wordArr = tempArr;
		return this;
	}

	public DWord swapWords() {
		return this.clone().swapWordsM();
	}

	/**
	 * Output bit i is taken from position indices[i] of the binary string. indices needs as many
	 * entries as the string has characters, each a valid position, or the read throws.
	 */
	public DWord permutateM(int[] indices) {
		final String binStr = this.toBinStr();
		final StringBuilder sb = new StringBuilder(binStr.length());
		for (int i = 0; i < binStr.length(); i++)
			sb.append(binStr.charAt(indices[i]));
		this.wordArr = ConversionUtil.binStrToWordArr(sb.toString());
		return this;
	}

	public DWord permutate(int[] indices) {
		return this.clone().permutateM(indices);
	}

	public static DWord constructFromHexStr(String hexStr) {
		return DWord.constructFromBinStr(ConversionUtil.hexStrToBinStr(hexStr));
	}

	/**
	 * The text's bits are fitted to width 64 before the general binary path, which applies the
	 * same width again.
	 */
	public static DWord constructFromText(String text) {
		String binStr = ConversionUtil.textToBinStr(text);
		binStr = StringUtil.rightTruncRightPadWithZeros(binStr, 64);
		return DWord.constructFromBinStr(binStr);
	}

	public static DWord constructFromWordArr(Word[] wordArr) {
		return constructFromBinStr(ConversionUtil.wordArrToBinStr(wordArr));
	}

	/**
	 * Clones both inputs, so later changes to w0 or w1 do not reach this DWord.
	 */
	public static DWord constructFrom2Words(Word w0, Word w1) {
		Word wordArr[] = new Word[2];
		wordArr[0] = w0.clone();
		wordArr[1] = w1.clone();
		return new DWord(wordArr);
	}

	/**
	 * db0 and db1 form the left Word and db2 and db3 the right. Unlike constructFrom2Words, the
	 * built Words are stored without cloning.
	 */
	public static DWord constructFrom4DBytes(DByte db0, DByte db1, DByte db2, DByte db3) {
		Word w0 = Word.constructFromTwoDBytes(db0, db1);
		Word w1 = Word.constructFromTwoDBytes(db2, db3);
		Word[] wordArr = { w0, w1 };
		return new DWord(wordArr);
	}

	public static DWord constructFromBinStr(String binStr) {
		binStr = StringUtil.removeUnderscoreAndSpaceSeparator(binStr);
		binStr = StringUtil.rightTruncRightPadWithZeros(binStr, 64);
		return new DWord(ConversionUtil.binStrToWordArr(binStr));
	}

	private Word[] getWordArr() {
		return wordArr;
	}
	
	public Word rightWord() {
		return wordArr[1].clone();
	}

	public Word rightWordM() {
		return wordArr[1];
	}

	public Word leftWordM() {
		return wordArr[0];
	}
	
	public Word leftWord() {
		return this.wordArr[0].clone();
	}

	/**
	 * Moves the first times bits to the end: with times 4, bits b0..b63 become b4..b63 followed by
	 * b0..b3. times must lie between 0 and the string length, or substring throws. 0 and the full
	 * length both leave the value unchanged.
	 */
	public DWord rotateLeftM(final int times) {
		String binStr = this.toBinStr();
		binStr = binStr.substring(times) + binStr.substring(0, times);
		this.wordArr = ConversionUtil.binStrToWordArr(binStr);
		return this;
	}

	/**
	 * Loops over this array's length, so in needs at least as many Words. Each Word of this is
	 * changed in place.
	 */
	public DWord xorM(DWord in) {
		for (int i = 0; i < wordArr.length; i++)
			wordArr[i].xorM(in.wordArr[i]);
		return this;
	}

	public DWord xor(DWord in) {
		return this.clone().xorM(in);
	}

	public Word wordAtM(int index) {
		return this.wordArr[index];
	}

	public Word wordAt(int index) {
		return this.wordArr[index].clone();
	}

	public Word[] toWordArrM() {
		return wordArr;
	}

	/**
	 * Returns the clone's array, so the caller gets copies of both Words and changes to them do
	 * not reach this DWord.
	 */
	public Word[] toWordArr() {
		return this.clone().getWordArr();
	}

	@Override
	public DWord clone() {
		Word[] cloned = new Word[2];
		int index = 0;
		for (Word w : this.wordArr)
			cloned[index++] = w.clone();
		return new DWord(cloned);
	}

	@Override
	public String toBinStr() {
		StringBuilder sb = new StringBuilder();
		for (Word w : this.wordArr)
			sb.append(w.toBinStr());
		return sb.toString();
	}

	@Override
	public Bit[] toBitArr() {
		return this.clone().toBitArrM();
	}

	/**
	 * Sized for 64 bits, two Words of 32 bits each. The Bit objects come straight from each Word's
	 * toBitArrM without further copying.
	 */
	@Override
	public Bit[] toBitArrM() {
		Bit[] bitArr = new Bit[64];
		int index = 0;
		for (Word w : this.wordArr)
			for (Bit b : w.toBitArrM())
				bitArr[index++] = b;
		return bitArr;
	}
}
