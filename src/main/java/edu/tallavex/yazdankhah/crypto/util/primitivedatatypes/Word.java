/*
 * A 32-bit value is held as four UByte objects, with byte 0 holding the leftmost eight bits of its
 * binary string. Arithmetic modulo 2^32 turns the word into a long through that binary string,
 * computes, and cuts the binary result back to 32 bits, while bitwise operations are passed byte
 * by byte to UByte. A method ending in M changes this object and returns it; its unsuffixed twin
 * calls clone first and runs the M version on the copy, so the receiver is left unchanged. Most
 * factory methods end in constructFromBinStr, which fits the input to 32 bits and splits it into
 * bytes.
 */
package edu.tallavex.yazdankhah.crypto.util.primitivedatatypes;

import edu.tallavex.yazdankhah.crypto.util.abstracts.DataTypeAbs;
import edu.tallavex.yazdankhah.crypto.util.cipherutils.ConversionUtil;
import edu.tallavex.yazdankhah.crypto.util.cipherutils.StringUtil;
import edu.tallavex.yazdankhah.crypto.util.matrixdatatypes.LookupTable;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 *
 * The Word object includes 4 UBytes.
 */
public final class Word extends DataTypeAbs {

	private static final Logger log = LoggerFactory.getLogger(Word.class);

	/**
	 * Many M methods replace this array with a new one, while the bitwise M methods change the
	 * UBytes inside it.
	 */
	private UByte[] ubyteArr = new UByte[4];

	public Word() {}

	/**
	 * The given array is stored without copying, so it is shared with the caller.
	 */
	private Word(UByte[] ubyteArr) {
		this.ubyteArr = ubyteArr;
	}

	public static final Word ONE_WORD = Word.constructFromLong(1L);
	public static final Word ZERO_WORD = Word.constructFromLong(0L);

	/**
	 * Builds a new Word on each call, so a caller that goes on to use an M method works on its own
	 * object.
	 */
	public static Word ONE() {
		return Word.constructFromLong(1L);
	}

	public static Word ZERO() {
		return Word.constructFromLong(0L);
	}

	public Word multiplyMod2p32M(Word in)
	{
		// The product is computed as a long, and its binary string is trimmed or padded on the
		// left to 32 characters, keeping the low 32 bits; for example 0x80000000 times 2 is 2^33,
		// and the 32 low bits are all zero.
		String binStr = Long.toBinaryString(this.toLong() * in.toLong());
		binStr = StringUtil.leftTruncLeftPadWithZeros(binStr, 32);
		this.ubyteArr = ConversionUtil.binStrToUByteArr(binStr);
		return this;
	}

	public Word multiplyMod2p32(Word in)
	{
		return this.clone().multiplyMod2p32M(in);
	}

	public Word addMod2p32M(Word in)
	{
		// Two 32-bit values sum to at most 33 bits; for example 0xFFFFFFFF plus 1 gives a 1
		// followed by 32 zeros, and trimming to 32 leaves 0.
		String binStr = Long.toBinaryString(this.toLong() + in.toLong());
		binStr = StringUtil.leftTruncLeftPadWithZeros(binStr, 32);
		this.ubyteArr = ConversionUtil.binStrToUByteArr(binStr);
		return this;
	}

	public Word addMod2p32(Word in)
	{
		return this.clone().addMod2p32M(in);
	}

	public static Word reverseBytesOrder(Word in) {
		UByte[] temp = new UByte[4];
		for (int i = 0; i < 4; i++) {
			// byteAt returns copies, so the result shares no UByte with the input.
			temp[i] = in.byteAt(4 - i - 1);
		}
		return Word.constructFromUByteArr(temp);
	}

	public Word toLittleEndianFormatM()
	{
		UByte[] temp = new UByte[4];
		for (int i = 0; i < 4; i++) {
			// Unlike reverseBytesOrder, the same UByte objects are kept, only reordered.
			temp[i] = this.ubyteArr[4 - i - 1];
		}
		this.ubyteArr = temp;
		return this;
	}

	public Word toLittleEndianFormat()
	{
		return this.clone().toLittleEndianFormatM();
	}

	public Word addMod2p32LittleEndian(Word in) {
		// Both operands are read as little-endian numbers: their bytes are reversed to get the
		// numeric value, the sum is cut to 32 bits, and the result is reversed back; for example
		// bytes 01 00 00 00 plus 01 00 00 00 give 02 00 00 00.
		Word inLE = reverseBytesOrder(in);
		Word thisLE = reverseBytesOrder(this);
		String binStr = Long.toBinaryString(thisLE.toLong() + inLE.toLong());
		binStr = StringUtil.leftTruncLeftPadWithZeros(binStr, 32);
		Word temp = Word.constructFromBinStr(binStr);
		return Word.reverseBytesOrder(temp);
	}

	public Word setM(Word newWord) {
		// toUByteArr hands back cloned bytes, so newWord stays independent of this word.
		this.ubyteArr = newWord.toUByteArr();
		return this;
	}

	// ********* Constructor *********
	public static Word constructFromBitArr(Bit[] bitArr) {
		// the length should be 8*4 = 32
		if (bitArr.length != 32) {
			// A wrong length is logged and null is returned instead of an exception, so callers
			// must check for null.
			log.info("The size of the given array is " + bitArr.length
					+ " while it should be 32.");
			return null;
		}
		return Word.constructFromHexStr(ConversionUtil.bitArrToHexStr(bitArr));
	}

	public static Word constructFromUByteArr(UByte[] ubyteArr) {
		// the length should be 4
		if (ubyteArr.length != 4) {
			log.info("The size of the given ubyte array is " + ubyteArr.length
					+ " while it should be 4.");
			return null;
		}
		return new Word(ubyteArr);
	}

	public static Word constructFromHexStr(String hexStr) {
		return Word.constructFromBinStr(ConversionUtil.hexStrToBinStr(hexStr));
	}

	public static Word constructFromBinStr(String binStr) {
		// The input is cut or padded on the right, so a short string fills the high-order bits:
		// "1" becomes 0x80000000, unlike constructFromLong, which pads on the left.
		binStr = StringUtil.removeUnderscoreAndSpaceSeparator(binStr);
		binStr = StringUtil.rightTruncRightPadWithZeros(binStr, 32);

		UByte[] ubyteArr = new UByte[4];
		// Byte i takes characters 8i to 8i+7.
		for (int i = 0, index = 0; i < 4; i++, index = index + 8) {
			ubyteArr[i] = UByte.constructFromBinStr(binStr.substring(index, index
					+ 8));
		}
		return new Word(ubyteArr);
	}

	public Word lookUpM(LookupTable lookupTable)
	{
		int index = 0;
		for (UByte b : this.ubyteArr) {
			// Each byte is replaced in place by the table's output for it, keeping its position.
			this.setUByteAt(lookupTable.lookUp(b), index++);
		}
		return this;
	}

	public Word lookUp(LookupTable lookupTable)
	{
		return this.clone().lookUpM(lookupTable);
	}

	public Word permutateM(int[] indices)
	{
		String binStr = this.toBinStr();
		StringBuilder sb = new StringBuilder(binStr.length());

		for (int i = 0; i < binStr.length(); i++) {
			// Output bit i is input bit indices[i], with bit 0 leftmost; indices needs at least 32
			// entries in 0..31, and repeats are allowed, so the mapping need not be a permutation;
			// for example {31, 30, ..., 0} reverses the bits.
			sb.append(binStr.charAt(indices[i]));
		}

		this.ubyteArr = ConversionUtil.binStrToUByteArr(sb.toString());
		return this;
	}

	public Word permutate(int[] indices)
	{
		return this.clone().permutateM(indices);
	}

	public static Word constructFromText(String text) {
		String hexStr = ConversionUtil.textToHexStr(text);
		// Only the first eight hex digits, which is four characters of text, are kept, and shorter
		// text is zero-filled on the right.
		hexStr = StringUtil.rightTruncRightPadWithZeros(hexStr, 8);
		return Word.constructFromHexStr(hexStr);
	}

	public static Word constructFromTwoDBytes(DByte db0, DByte db1) {
		UByte[] ubyteArr = new UByte[4];
		// db0 supplies the high half, bytes 0 and 1, and db1 supplies bytes 2 and 3.
		ubyteArr[0] = db0.byteAt(0);
		ubyteArr[1] = db0.byteAt(1);
		ubyteArr[2] = db1.byteAt(0);
		ubyteArr[3] = db1.byteAt(1);
		return new Word(ubyteArr);
	}

	public Word rotateLeftBitRangeNTimes(int startBit, int endBit, int times) {
		return this.clone().rotateLeftBitRangeNTimesM(startBit, endBit, times);
	}

	public Word rotateLeftBitRangeNTimesM(int startBit, int endBit, int times) {
		if (times == 0) {
			log.debug("times == 0, rotateLeftBitRangeNTimesM returns this object without any changes.");
			return this;
		}
		String binStr = this.toBinStr();
		// The range from startBit to endBit is inclusive, counted from the left, and only this
		// middle part rotates.
		String part1 = binStr.substring(0, startBit);
		String part2 = binStr.substring(startBit, endBit + 1);
		String part3 = binStr.substring(endBit + 1);

		// times equal to the range length is not reduced, but rotating by the full length gives
		// back the same string; for example bits "1000" rotated once become "0001".
		if (times > part2.length()) {
			times = times % part2.length();
		}
		part2 = part2.substring(times) + part2.substring(0, times);
		binStr = part1 + part2 + part3;
		this.ubyteArr = ConversionUtil.binStrToUByteArr(binStr);
		return this;
	}

	public Word rotateLeftM(int times) {
		if (times == 0) {
			log.debug("n = 0, it returns this object without any changes.");
			return this;
		}
		if (times < 0) {
			log.debug("n < 0, therefore, it rotates right |n| times.");
			return rotateRightM(-times);
		}
		// A value of 32 is left as is, since substring(32) plus the whole string is unchanged; for
		// example rotating 0x80000001 left once gives 0x00000003.
		if (times > 32) {
			times = times % 32;
		}
		String binStr = this.toBinStr();
		binStr = binStr.substring(times) + binStr.substring(0, times);
		this.ubyteArr = ConversionUtil.binStrToUByteArr(binStr);
		return this;
	}

	public Word rotateLeft(int times) {
		return this.clone().rotateLeftM(times);
	}

	public Word rotateRightM(int times) {
		if (times == 0) {
			log.debug("times == 0, rotateRightNTimes returns this object without any changes.");
			return this;
		}
		if (times < 0) {
			log.debug("times < 0, therefore, rotateRightNTimes rotates left |n| times.");
			return rotateLeftM(-times);
		}
		if (times > 32) {
			times = times % 32;
		}
		String binStr = this.toBinStr();
		// The last times bits move to the front; for example 0x00000001 rotated right once becomes
		// 0x80000000.
		binStr = binStr.substring(32 - times) + binStr.substring(0, 32 - times);
		this.ubyteArr = ConversionUtil.binStrToUByteArr(binStr);
		return this;
	}

	public Word rotateRight(int times) {
		return this.clone().rotateRightM(times);
	}

	public String toBinStrBitRange(int startBit, int endBit)
	{
		String binStr = this.toBinStr();
		// endBit is inclusive and bit 0 is leftmost; on 0xF0000000, bits 0 to 3 give "1111", which
		// bitRangeToInteger turns into 15.
		return binStr.substring(startBit, endBit+1);
	}

	public int bitRangeToInteger(int startBit, int endBit)
	{
		return Integer.parseInt(this.toBinStrBitRange(startBit, endBit), 2);
	}

	// shift right by n
	public Word shiftRightM(int n) {
		// This is a logical shift: the last n bits are dropped and zeros fill from the left, so n
		// must be between 0 and 32; for example 0x80000000 shifted by 4 gives 0x08000000.
		String binStr = this.toBinStr().substring(0, 32 - n);
		binStr = StringUtil.leftPadWithZeros(binStr, 32);

		this.ubyteArr = ConversionUtil.binStrToUByteArr(binStr);
		return this;
	}

	// shift right by n
	public Word shiftRight(int n) {
		return this.clone().shiftRightM(n);
	}

	// shift left by n
	public Word shiftLeftM(int n) {
		// The first n bits are dropped and zeros fill from the right.
		String binStr = this.toBinStr().substring(n);
		binStr = StringUtil.rightPadWithZeros(binStr, 32);

		this.ubyteArr = ConversionUtil.binStrToUByteArr(binStr);
		return this;
	}

	// shift left by n
	public Word shiftLeft(int n) {
		return this.clone().shiftLeftM(n);
	}

	public static Word constructFromUByte(UByte ubyte) {
		String binStr = ubyte.toBinStr();
		// Left padding puts the byte into byte 3, the low-order byte, so 0xAB becomes 0x000000AB.
		binStr = StringUtil.leftPadWithZeros(binStr, 32);
		return Word.constructFromBinStr(binStr);
	}

	// ********* Structural change No object creation *********
	public UByte byteAtM(int index) {
		// Returns the stored object itself, so changing it changes this word; byteAt returns a
		// copy.
		return this.ubyteArr[index];
	}

	public UByte byteAt(int index) {
		return this.ubyteArr[index].clone();
	}

	// get the right side which is a double byte
	public DByte rightDByteM() {
		// The DByte is built from this word's own byte objects, while rightDByte clones first so
		// that its result shares nothing with this word.
		UByte b2 = this.byteAtM(2);
		UByte b3 = this.byteAtM(3);
		UByte[] ubyteArr = { b2, b3 };
		return DByte.constructFromUByteArrM(ubyteArr);
	}

	// get the right side which is a double byte
	public DByte rightDByte() {
		return this.clone().rightDByteM();
	}

	// get the left side which is a double byte
	public DByte leftDByteM() {
		UByte b0 = this.byteAtM(0);
		UByte b1 = this.byteAtM(1);
		UByte[] ubyteArr = { b0, b1 };
		return DByte.constructFromUByteArrM(ubyteArr);
	}

	// get the left side which is a double byte
	public DByte leftDByte() {
		return this.clone().leftDByteM();
	}

	public Word leftHalfAsWord() {
		// The result stays a full 32-bit word, so 0x12345678 gives 0x12340000.
		return this.clone().andM(constructFromHexStr("ffff0000"));
	}

	public Word rightHalfAsWord() {
		return this.clone().andM(constructFromHexStr("0000ffff"));
	}

	public void setUByteAt(UByte uByte, int index) {
		// The given object is stored without copying.
		this.ubyteArr[index] = uByte;
	}

	@Override
	public Word clone() {
		// This deep copy, which clones every byte, is what lets the unsuffixed methods leave this
		// word unchanged.
		UByte[] tempArr = new UByte[4];
		for (int i = 0; i < 4; i++) {
			tempArr[i] = this.ubyteArr[i].clone();
		}
		return new Word(tempArr);
	}

	// ********* Get Internal Values (no object creation) *********
	public UByte[] toUByteArrM() {
		return this.ubyteArr;
	}

	public UByte[] toUByteArr() {
		return this.clone().ubyteArr;
	}

	public Word negateMod2p32() {
		// As a long, -x has a 64-bit two's complement form, and keeping its low 32 bits gives 2^32
		// minus x; for example 1 becomes 0xFFFFFFFF, while 0 gives "0", which pads back to zero.
		String binStr = Long.toBinaryString(-this.toLong());
		binStr = StringUtil.leftTruncLeftPadWithZeros(binStr, 32);
		return Word.constructFromBinStr(binStr);
	}

	public Word negateMod2p32M() {
		String binStr = Long.toBinaryString(-this.toLong());
		binStr = StringUtil.leftTruncLeftPadWithZeros(binStr, 32);
		this.ubyteArr = ConversionUtil.binStrToUByteArr(binStr);
		return this;
	}

	public Word negateBitRangeMod2p32(int startBit, int endBit) {
		String binStr = this.toBinStr();
		String part1 = binStr.substring(0, startBit);
		String part2 = binStr.substring(startBit, endBit + 1);
		String part3 = binStr.substring(endBit + 1);

		// Only the bit range is negated, modulo 2 to the power of its length, so the range "0001"
		// becomes "1111" and the other bits are unchanged.
		long l = Long.parseLong(part2, 2);
		l = -l;
		part2 = StringUtil.leftTruncLeftPadWithZeros(Long.toBinaryString(l), part2.length());
		binStr = part1 + part2 + part3;
		return Word.constructFromBinStr(binStr);
	}

	public Word negateBitRangeMod2p32M(int startBit, int endBit) {
		String binStr = this.toBinStr();
		String part1 = binStr.substring(0, startBit);
		String part2 = binStr.substring(startBit, endBit + 1);
		String part3 = binStr.substring(endBit + 1);

		long l = Long.parseLong(part2, 2);
		l = -l;
		part2 = StringUtil.leftTruncLeftPadWithZeros(Long.toBinaryString(l), part2.length());
		binStr = part1 + part2 + part3;
		this.ubyteArr = ConversionUtil.binStrToUByteArr(binStr);
		return this;
	}

	public Word twosComplementM() {
		String binStr = Long.toBinaryString(-this.toLong());
		binStr = StringUtil.leftTruncLeftPadWithZeros(binStr, 32);
		this.ubyteArr = ConversionUtil.binStrToUByteArr(binStr);
		return this;
	}

	public Word twosComplement() {
		return this.clone().twosComplementM();
	}

	public Word subtractMod2p32M(Word in)
	{
		// Subtracts by adding 2^32 minus in; for example 3 minus 5 becomes 3 plus 0xFFFFFFFB,
		// which gives 0xFFFFFFFE.
		return this.addMod2p32M(in.twosComplement());
	}

	public Word subtractMod2p32(Word in)
	{
		return this.clone().subtractMod2p32M(in);
	}

	public static Word constructFromLong(long val) {
		// A negative value has a 64-bit binary string of which the low 32 bits are kept, so -1
		// gives 0xFFFFFFFF.
		String bitStr = Long.toBinaryString(val);
		bitStr = StringUtil.leftTruncLeftPadWithZeros(bitStr, 32);
		return Word.constructFromBinStr(bitStr);
	}

	public long toLong() {
		// The binary string is parsed without a sign, so the result is never negative.
		return Long.parseLong(this.toBinStr(), 2);
	}

	// ********* Bit Operations *********
	public Word not() {
		return this.clone().notM();
	}

	public Word notM() {
		for (int i = 0; i < 4; i++) {
			// Each UByte is changed in place; in andM, orM and xorM the argument's bytes are only
			// read.
			ubyteArr[i].notM();
		}
		return this;
	}

	public Word and(Word in) {
		return this.clone().andM(in);
	}

	public Word andM(Word in) {
		for (int i = 0; i < 4; i++) {
			ubyteArr[i].andM(in.ubyteArr[i]);
		}
		return this;
	}

	public Word or(Word in) {
		return this.clone().orM(in);
	}

	public Word orM(Word in) {
		for (int i = 0; i < 4; i++) {
			ubyteArr[i].orM(in.ubyteArr[i]);
		}
		return this;
	}

	public Word xor(Word in) {
		return this.clone().xorM(in);
	}

	public Word xorM(Word in) {
		for (int i = 0; i < 4; i++) {
			ubyteArr[i].xorM(in.ubyteArr[i]);
		}
		return this;
	}

	public Word rotateLeftByteM() {
		// Bytes 1 to 3 move one place toward index 0 and the old byte 0 goes to index 3, so
		// 0x11223344 becomes 0x22334411.
		UByte temp = this.ubyteArr[0];
		for (int i = 0; i < 3; i++) {
			this.ubyteArr[i] = this.ubyteArr[i + 1];
		}
		this.ubyteArr[3] = temp;
		return this;
	}

	public Word rotateLeftBytes() {
		return this.clone().rotateLeftByteM();
	}

	// ********* Conversion *********
	public String toText() {
		StringBuilder sb = new StringBuilder();
		for (UByte uByte : ubyteArr) {
			// Each byte gives one character, in order from byte 0 to byte 3.
			sb.append(uByte.toChar());
		}
		return sb.toString();
	}

	// ********* Conversion *********
	@Override
	public String toBinStr() {
		StringBuilder sb = new StringBuilder();
		for (UByte ubyte : ubyteArr) {
			sb.append(ubyte.toBinStr());
		}
		return sb.toString();
	}

	// ********* StructuredData Conversion *********
	@Override
	public Bit[] toBitArrM() {
		// Collects each byte's bits from the left; toBitArr clones first so that its result does
		// not come from this word's bytes.
		Bit[] bitArr = new Bit[32];
		int index = 0;
		for (UByte ub : ubyteArr) {
			for (Bit b : ub.toBitArrM()) {
				bitArr[index++] = b;
			}
		}
		return bitArr;
	}

	@Override
	public Bit[] toBitArr() {
		return this.clone().toBitArrM();
	}

}
