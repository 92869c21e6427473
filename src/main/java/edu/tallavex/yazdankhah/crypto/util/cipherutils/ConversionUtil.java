/*
 * Converts between the representations the cipher code works with: plain text, binary-digit
 * strings, hex strings, BigInteger and primitive arrays, and the library's fixed-width block
 * types. Nearly every conversion passes through a binary string. textToBinStr gives 8 digits per
 * character and hexStrToBinStr gives 4 per hex digit, and the result is then cut into fixed blocks
 * (8, 16, 32, 64 or 128 bits) for the target type. The reverse direction joins each element's
 * toBinStr output and decodes it 8 or 4 digits at a time. Every method is static, and the logger
 * is the only shared state.
 */
package edu.tallavex.yazdankhah.crypto.util.cipherutils;

import edu.tallavex.yazdankhah.crypto.util.abstracts.Const;
import edu.tallavex.yazdankhah.crypto.util.ciphersysdatatypes.AesState;
import edu.tallavex.yazdankhah.crypto.util.matrixdatatypes.CharMatrix;
import edu.tallavex.yazdankhah.crypto.util.primitivedatatypes.Bit;
import edu.tallavex.yazdankhah.crypto.util.primitivedatatypes.DByte;
import edu.tallavex.yazdankhah.crypto.util.primitivedatatypes.DWord;
import edu.tallavex.yazdankhah.crypto.util.primitivedatatypes.Quad;
import edu.tallavex.yazdankhah.crypto.util.primitivedatatypes.UByte;
import edu.tallavex.yazdankhah.crypto.util.primitivedatatypes.Word;
import edu.tallavex.yazdankhah.crypto.util.shiftregisters.BSR;
import edu.tallavex.yazdankhah.crypto.util.shiftregisters.CSR;

import java.math.BigInteger;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class ConversionUtil implements Const {

	/**
	 * Used only to report the two inputs rejected with a null return: a binary string whose length
	 * is not a multiple of 4, and a word array whose length is not a multiple of the column count.
	 */
	private static final Logger log = LoggerFactory.getLogger(ConversionUtil.class);

	/**
	 * The %02x format prints a negative byte as its unsigned value, so each byte yields exactly
	 * two lowercase hex digits; for example {0x0A, (byte) 0xFF} gives "0aff".
	 */
	public static String byteArrToHexStr(byte[] in) {
		final StringBuilder sb = new StringBuilder(in.length * 2);
		for (final byte b : in) {
			sb.append(String.format("%02x", b));
		}
		return sb.toString();
	}

	/**
	 * The bits are decoded eight at a time, so an array length that is not a multiple of 8 makes
	 * binStrToText's last substring run past the end and throw.
	 */
	public static String bitArrToText(Bit[] inArr) {
		return binStrToText(bitArrToBinStr(inArr));
	}

	/**
	 * The concatenated digits go through binStrToHexStr, which returns null when their total count
	 * is not divisible by 4.
	 */
	public static String bigIntegerArrToHexStr(BigInteger[] inArr, int blockSizeBits) {
		return binStrToHexStr(bigIntegerArrToBinStr(inArr, blockSizeBits));
	}

	public static String bigIntegerArrToBinStr(BigInteger[] inArr, int blockSizeBits) {
		final StringBuilder sb = new StringBuilder();
		for (final BigInteger e : inArr) {
			sb.append(bigIntegerToBinStr(e, blockSizeBits));
		}
		return sb.toString();
	}

	/**
	 * Goes through the decimal string, so the sign is kept; for example -5 becomes the BigInteger
	 * -5.
	 */
	public static BigInteger longToBigInteger(long num) {
		return new BigInteger(Long.toString(num), 10);
	}

	/**
	 * The string reaches BigInteger unchanged, so any character other than a hex digit or a
	 * leading sign throws NumberFormatException.
	 */
	public static BigInteger hexStrToBigInteger(String hexStr) {
		return new BigInteger(hexStr, 16);
	}

	/**
	 * Each character adds 8 digits, most significant first, and leading zero bits disappear in the
	 * number; for example "A" becomes 01000001, which is 65. An empty text gives an empty digit
	 * string, which BigInteger rejects with NumberFormatException.
	 */
	public static BigInteger textToBigInteger(String text) {
		final String binStr = textToBinStr(text);
		return new BigInteger(binStr, 2);
	}

	public static BigInteger[] textToBigIntegerArr(String text, int blockSizeBits) {
		final String binStr = textToBinStr(text);
		return binStrToBigIntegerArr(binStr, blockSizeBits);
	}

	public static BigInteger[] hexStrToBigIntegerArr(String hexStr, int blockSizeBits) {
		hexStr = StringUtil.removeUnderscoreAndSpaceSeparator(hexStr);
		return binStrToBigIntegerArr(hexStrToBinStr(hexStr), blockSizeBits);
	}

	/**
	 * Slices consecutive blockSizeBits-digit pieces, each read as a non-negative BigInteger;
	 * digits beyond the last whole piece are dropped by the integer division. For example, with
	 * 8-bit blocks "0000000111111111" gives [1, 255].
	 */
	public static BigInteger[] binStrToBigIntegerArr(String binStr, int blockSizeBits) {
		binStr = StringUtil.removeUnderscoreAndSpaceSeparator(binStr);
		binStr = StringUtil.toDividableByNRightPadZero(binStr, blockSizeBits);
		final int arrSize = binStr.length() / blockSizeBits;
		final BigInteger[] theArr = new BigInteger[arrSize];
		int index = 0;
		for (int i = 0; i < arrSize; i++) {
			theArr[i] = new BigInteger(binStr.substring(index, index + blockSizeBits), 2);
			index += blockSizeBits;
		}
		return theArr;
	}

	public static String bigIntegerToText(BigInteger num, int blockSizeBits) {
		final String binStr = bigIntegerToBinStr(num, blockSizeBits);
		return binStrToText(binStr);
	}

	public static String bigIntegerArrToText(BigInteger[] inArr, int blockSizeBits) {
		return binStrToText(bigIntegerArrToBinStr(inArr, blockSizeBits));
	}

	/**
	 * toString(2) has no leading zeros and puts '-' before a negative value, so the width of the
	 * returned string is set by the StringUtil call.
	 */
	public static String bigIntegerToBinStr(BigInteger num, int blockSizeBits) {
		final String binStr = num.toString(2);
		return StringUtil.leftTruncLeftPadWithZeros(binStr, blockSizeBits);
	}

	public static String bigIntegerToHexStr(BigInteger num, int blockSizeBits) {
		final String binStr = bigIntegerToBinStr(num, blockSizeBits);
		return binStrToHexStr(binStr);
	}

	/**
	 * Integer.toBinaryString gives the 32-bit two's-complement pattern for a negative num (-1 is
	 * 32 ones) and no leading zeros for a positive one.
	 */
	public static String integerToBinStr(int num, int blockSizeBits) {
		final String binStr = Integer.toBinaryString(num);
		return StringUtil.leftTruncLeftPadWithZeros(binStr, blockSizeBits);
	}

	/**
	 * Four 8-bit characters fill one 32-bit Word, so the text is sized to requestedArrSize * 4
	 * characters first; for example, 3 words need 12 characters.
	 */
	public static Word[] textToWordArr(String text, int requestedArrSize) {
		text = StringUtil.rightTruncRightPadWithZeros(text, requestedArrSize * 4);
		return textToWordArr(text);
	}

	public static UByte[] textToUByteArr(String text) {
		final String binStr = textToBinStr(text);
		return binStrToUByteArr(binStr);
	}

	/**
	 * Sixteen characters of 8 bits make the 128 digits that binStrToAesStateArr consumes per
	 * state, which is why the padding unit is 16.
	 */
	public static AesState[] textToAesStateArr(String text) {
		text = StringUtil.toDividableByNRightPadSpace(text, 16);
		final String binStr = textToBinStr(text);
		return binStrToAesStateArr(binStr);
	}

	/**
	 * The padding unit is 16 characters for the same reason: 16 * 8 = 128 digits per Quad in
	 * binStrToQuadArr.
	 */
	public static Quad[] textToQuadArr(String text) {
		text = StringUtil.toDividableByNRightPadSpace(text, 16);
		final String binStr = textToBinStr(text);
		return binStrToQuadArr(binStr);
	}

	/**
	 * Works on characters, not bits: each CSR is built from the next blockSize characters, and any
	 * characters past the last whole chunk are not used.
	 */
	public static CSR[] textToCsrArr(String text, int blockSize) {
		text = StringUtil.toDividableByNRightPadSpace(text, blockSize);
		final int arrSize = text.length() / blockSize;
		final CSR[] theArr = new CSR[arrSize];
		int index = 0;
		for (int i = 0; i < arrSize; i++) {
			theArr[i] = CSR.constructFromText(text.substring(index, index + blockSize));
			index += blockSize;
		}
		return theArr;
	}

	/**
	 * Each matrix takes the next row * col characters; for example, row 2 and col 3 use six
	 * characters per matrix.
	 */
	public static CharMatrix[] textToCharMatrixArr(int row, int col, String text) {
		text = StringUtil.toDividableByNRightPadSpace(text, row * col);
		final int arrSize = text.length() / (row * col);
		final CharMatrix[] theArr = new CharMatrix[arrSize];
		int index = 0;
		for (int i = 0; i < arrSize; i++) {
			theArr[i] = CharMatrix.constructFromText(row, col, text.substring(index, index + row * col));
			index += row * col;
		}
		return theArr;
	}

	public static String charMatrixArrToText(CharMatrix[] inArr) {
		final StringBuilder sb = new StringBuilder();
		for (final CharMatrix e : inArr) {
			sb.append(e.toText());
		}
		return sb.toString();
	}

	public static String csrArrToText(CSR[] inArr) {
		final StringBuilder sb = new StringBuilder();
		for (final CSR e : inArr) {
			sb.append(e.toString());
		}
		return sb.toString();
	}

	/**
	 * Eight characters give the 64 digits binStrToDWordArr reads per DWord.
	 */
	public static DWord[] textToDWordArr(String text) {
		text = StringUtil.toDividableByNRightPadSpace(text, 8);
		final String binStr = textToBinStr(text);
		return binStrToDWordArr(binStr);
	}

	/**
	 * Four characters give the 32 digits binStrToWordArr reads per Word.
	 */
	public static Word[] textToWordArr(String text) {
		text = StringUtil.toDividableByNRightPadSpace(text, 4);
		final String binStr = textToBinStr(text);
		return binStrToWordArr(binStr);
	}

	/**
	 * Each remaining character becomes one Bit, in order, so the array length equals the length of
	 * the string that is left.
	 */
	public static Bit[] binStrToBitArr(String binStr) {
		binStr = StringUtil.removeUnderscoreAndSpaceSeparator(binStr);
		final Bit[] bitArr = new Bit[binStr.length()];
		int index = 0;
		for (final char e : binStr.toCharArray()) {
			bitArr[index++] = Bit.constructFromChar(e);
		}
		return bitArr;
	}

	/**
	 * No leading zeros are kept: 5 gives the three bits 1, 0, 1, while a negative int gives 32
	 * bits.
	 */
	public static Bit[] integerToBitArr(int i) {
		return binStrToBitArr(Integer.toBinaryString(i));
	}

	public static String bitArrToBinStr(Bit[] inArr) {
		final StringBuilder sb = new StringBuilder(inArr.length);
		for (final Bit e : inArr) {
			sb.append(e.toBinStr());
		}
		return sb.toString();
	}

	public static String quadArrToText(Quad[] inArr) {
		return binStrToText(quadArrToBinStr(inArr));
	}

	public static String aesStateArrToText(AesState[] inArr) {
		return binStrToText(aesStateArrToBinStr(inArr));
	}

	public static String dwordArrToText(DWord[] inArr) {
		return binStrToText(dwordArrToBinStr(inArr));
	}

	public static String wordArrToText(Word[] inArr) {
		return binStrToText(wordArrToBinStr(inArr));
	}

	public static String longArrToHexStr(long[] inArr) {
		return binStrToHexStr(longArrToBinStr(inArr));
	}

	/**
	 * Each long is padded to 64 digits; Long.toBinaryString already fills all 64 for a negative
	 * value, and 1 becomes 63 zeros then a 1.
	 */
	public static String longArrToBinStr(long[] inArr) {
		final StringBuilder sb = new StringBuilder();
		for (final long e : inArr) {
			sb.append(StringUtil.leftPadWithZeros(Long.toBinaryString(e), 64));
		}
		return sb.toString();
	}

	public static String intArrToHexStr(int[] inArr) {
		return binStrToHexStr(intArrToBinStr(inArr));
	}

	/**
	 * Each int is padded to 32 digits; a negative int's two's-complement pattern already has all
	 * 32.
	 */
	public static String intArrToBinStr(int[] inArr) {
		final StringBuilder sb = new StringBuilder();
		for (final int e : inArr) {
			sb.append(StringUtil.leftPadWithZeros(Integer.toBinaryString(e), 32));
		}
		return sb.toString();
	}

	/**
	 * Only whole 64-digit blocks are read, so 130 digits give two longs and the last 2 digits are
	 * ignored.
	 */
	public static long[] binStrToLongArr(String binStr) {
		binStr = StringUtil.removeUnderscoreAndSpaceSeparator(binStr);
		final int arrSize = binStr.length() / 64;
		final long[] theArr = new long[arrSize];
		int index = 0;
		for (int i = 0; i < arrSize; i++) {
			// Each block is read as its unsigned 64-bit pattern, so a block starting with 1 gives
			// back the negative long that longArrToBinStr wrote.
			theArr[i] = Long.parseUnsignedLong(binStr.substring(index, index + 64), 2);
			index += 64;
		}
		return theArr;
	}

	public static long[] hexStrToLongArr(String hexStr) {
		return binStrToLongArr(hexStrToBinStr(hexStr));
	}

	public static String wordArrToBinStr(Word[] inArr) {
		final StringBuilder sb = new StringBuilder();
		for (final Word e : inArr) {
			sb.append(e.toBinStr());
		}
		return sb.toString();
	}

	public static String dwordArrToBinStr(DWord[] inArr) {
		final StringBuilder sb = new StringBuilder();
		for (final DWord e : inArr) {
			sb.append(e.toBinStr());
		}
		return sb.toString();
	}

	public static String quadArrToBinStr(Quad[] inArr) {
		final StringBuilder sb = new StringBuilder();
		for (final Quad e : inArr) {
			sb.append(e.toBinStr());
		}
		return sb.toString();
	}

	public static String aesStateArrToBinStr(AesState[] inArr) {
		final StringBuilder sb = new StringBuilder();
		for (final AesState e : inArr) {
			sb.append(e.toBinStr());
		}
		return sb.toString();
	}

	public static String aesStateArrToHexStr(AesState[] inArr) {
		return binStrToHexStr(aesStateArrToBinStr(inArr));
	}

	public static String quadArrToHexStr(Quad[] inArr) {
		return binStrToHexStr(quadArrToBinStr(inArr));
	}

	public static String dwordArrToHexStr(DWord[] inArr) {
		return binStrToHexStr(dwordArrToBinStr(inArr));
	}

	public static String wordArrToHexStr(Word[] inArr) {
		return binStrToHexStr(wordArrToBinStr(inArr));
	}

	public static String bitArrToHexStr(Bit[] bitArr) {
		return binStrToHexStr(bitArrToBinStr(bitArr));
	}

	/**
	 * Only whole 16-digit groups are used; a 40-digit string yields two DByte values and its last
	 * 8 digits are ignored.
	 */
	public static DByte[] binStrToDByteArr(String binStr) {
		binStr = StringUtil.removeUnderscoreAndSpaceSeparator(binStr);
		final int arrSize = binStr.length() / 16;
		final DByte[] dByteArr = new DByte[arrSize];
		int index = 0;
		for (int i = 0; i < arrSize; i++) {
			final String sixteenBinDigits = binStr.substring(index, index + 16);
			dByteArr[i] = DByte.constructFromBinStr(sixteenBinDigits);
			index += 16;
		}
		return dByteArr;
	}

	public static Quad[] binStrToQuadArr(String binStr) {
		binStr = StringUtil.removeUnderscoreAndSpaceSeparator(binStr);
		final int arrSize = binStr.length() / 128;
		final Quad[] theArr = new Quad[arrSize];
		int index = 0;
		for (int i = 0; i < arrSize; i++) {
			theArr[i] = Quad.constructFromBinStr(binStr.substring(index, index + 128));
			index += 128;
		}
		return theArr;
	}

	public static AesState[] binStrToAesStateArr(String binStr) {
		binStr = StringUtil.removeUnderscoreAndSpaceSeparator(binStr);
		final int arrSize = binStr.length() / 128;
		final AesState[] theArr = new AesState[arrSize];
		int index = 0;
		for (int i = 0; i < arrSize; i++) {
			theArr[i] = AesState.constructFromBinStr(binStr.substring(index, index + 128));
			index += 128;
		}
		return theArr;
	}

	/**
	 * Unlike wordArrToWordMatrix, this never returns null: the row count is words / col, so words
	 * past the last full row are dropped, and the Word objects are stored without clone. Fills row
	 * by row, so cell [i][j] is word i*col+j.
	 */
	public static Word[][] binStrToWordMatrix(String binStr, int col) {
		binStr = StringUtil.removeUnderscoreAndSpaceSeparator(binStr);
		final Word[] arr = binStrToWordArr(binStr);
		final int row = arr.length / col;
		final Word[][] matrix = new Word[row][col];
		int index = 0;
		for (int i = 0; i < row; i++)
			for (int j = 0; j < col; j++)
				matrix[i][j] = arr[index++];
		return matrix;
	}

	/**
	 * Fills row by row; for example, 8 words with col 4 give 2 rows, and [1][0] is word 4. Each
	 * cell holds the clone() of its input word rather than the input object.
	 */
	public static Word[][] wordArrToWordMatrix(Word[] arr, int col) {
		if ((arr.length % col) != 0) {
			log.info("[Error] The given array length is " + arr.length + " that is not multiple of " + col + "!");
			return null;
		}
		final int row = arr.length / col;
		final Word[][] matrix = new Word[row][col];
		int index = 0;
		for (int i = 0; i < row; i++)
			for (int j = 0; j < col; j++)
				matrix[i][j] = arr[index++].clone();
		return matrix;
	}

	/**
	 * Same 32-digit slicing as binStrToWordArr, but each Word passes through toLittleEndianFormatM
	 * before it is stored.
	 */
	public static Word[] binStrToWordArrLittleEndian(String binStr) {
		binStr = StringUtil.removeUnderscoreAndSpaceSeparator(binStr);
		final int arrSize = binStr.length() / 32;
		final Word[] theArr = new Word[arrSize];
		int index = 0;
		for (int i = 0; i < arrSize; i++) {
			theArr[i] = Word.constructFromBinStr(binStr.substring(index, index + 32)).toLittleEndianFormatM();
			index += 32;
		}
		return theArr;
	}

	public static Word[] binStrToWordArr(String binStr) {
		binStr = StringUtil.removeUnderscoreAndSpaceSeparator(binStr);
		final int arrSize = binStr.length() / 32;
		final Word[] theArr = new Word[arrSize];
		int index = 0;
		for (int i = 0; i < arrSize; i++) {
			theArr[i] = Word.constructFromBinStr(binStr.substring(index, index + 32));
			index += 32;
		}
		return theArr;
	}

	public static DWord[] binStrToDWordArr(String binStr) {
		binStr = StringUtil.removeUnderscoreAndSpaceSeparator(binStr);
		final int arrSize = binStr.length() / 64;
		final DWord[] theArr = new DWord[arrSize];
		int index = 0;
		for (int i = 0; i < arrSize; i++) {
			theArr[i] = DWord.constructFromBinStr(binStr.substring(index, index + 64));
			index += 64;
		}
		return theArr;
	}

	/**
	 * Eight digits per UByte; leftover digits under 8 are ignored.
	 */
	public static UByte[] binStrToUByteArr(String binStr) {
		binStr = StringUtil.removeUnderscoreAndSpaceSeparator(binStr);
		final int arrSize = binStr.length() / 8;
		final UByte[] theArr = new UByte[arrSize];
		int index = 0;
		for (int i = 0; i < arrSize; i++) {
			theArr[i] = UByte.constructFromBinStr(binStr.substring(index, index + 8));
			index += 8;
		}
		return theArr;
	}

	/**
	 * Each 8-digit group is parsed as 0..255 and cast straight to char, so "0100000101000010"
	 * gives "AB"; a length not divisible by 8 makes the last substring throw
	 * StringIndexOutOfBoundsException.
	 */
	public static String binStrToText(String binStr) {
		binStr = StringUtil.removeUnderscoreAndSpaceSeparator(binStr);
		final int bitsNum = binStr.length();
		final StringBuilder sbChar = new StringBuilder();
		for (int i = 0; i < bitsNum; i += 8) {
			sbChar.append((char) Integer.parseInt(binStr.substring(i, i + 8), 2));
		}
		return sbChar.toString();
	}

	/**
	 * toBinaryString omits leading zeros, so the padding is what turns 'A' (65) into "01000001".
	 */
	public static String charToBinStr(char c) {
		return StringUtil.leftPadWithZeros(Integer.toBinaryString(c), 8);
	}

	/**
	 * Characters are encoded in order, most significant bit first; this is the digit stream that
	 * the text-to-block methods slice.
	 */
	public static String textToBinStr(String text) {
		final StringBuilder sb = new StringBuilder();
		for (final char c : text.toCharArray()) {
			sb.append(StringUtil.leftPadWithZeros(charToBinStr(c), 8));
		}
		return sb.toString();
	}

	/**
	 * Each group of 4 digits becomes one lowercase hex digit, so "10101111" gives "af".
	 */
	public static String binStrToHexStr(String binStr) {
		binStr = StringUtil.removeUnderscoreAndSpaceSeparator(binStr);
		if ((binStr.length() % 4) != 0) {
			log.info("[Error] The given binary string size is " + binStr.length() + " that is not multiple of 4!");
			return null;
		}
		final StringBuilder sb = new StringBuilder();
		for (int i = 0; i < binStr.length() / 4; i++) {
			final String chop = binStr.substring(i * 4, (i + 1) * 4);
			sb.append(Integer.toHexString(Integer.parseInt(chop, 2)));
		}
		return sb.toString();
	}

	/**
	 * Each hex digit expands to exactly 4 binary digits, so "af" becomes "10101111"; upper- and
	 * lowercase digits parse the same.
	 */
	public static String hexStrToBinStr(String hexStr) {
		hexStr = StringUtil.removeUnderscoreAndSpaceSeparator(hexStr);
		final StringBuilder sb = new StringBuilder();
		for (final char hexDigit : hexStr.toCharArray()) {
			sb.append(hexDigitToBinStr(hexDigit));
		}
		return sb.toString();
	}

	/**
	 * Integer.parseInt throws NumberFormatException for a non-hex character; the padding turns 3
	 * ("11") into "0011".
	 */
	private static String hexDigitToBinStr(char hexDigit) {
		final int tempInt = Integer.parseInt(hexDigit + "", 16);
		return StringUtil.leftPadWithZeros(Integer.toBinaryString(tempInt), 4);
	}

	/**
	 * Gives the same result as binStrToBitArr(textToBinStr(text)), but skips the separator step.
	 */
	public static Bit[] textToBitArr(String text) {
		final String binStr = textToBinStr(text);
		final Bit[] theArr = new Bit[binStr.length()];
		int index = 0;
		for (final char c : binStr.toCharArray()) {
			theArr[index++] = Bit.constructFromChar(c);
		}
		return theArr;
	}

	/**
	 * A block is made only from a whole 128 digits, so 31 hex digits (124 bits) give an empty
	 * array.
	 */
	public static AesState[] hexStrToAesStateArr(String hexStr) {
		return binStrToAesStateArr(hexStrToBinStr(hexStr));
	}

	public static Quad[] hexStrToQuadArr(String hexStr) {
		return binStrToQuadArr(hexStrToBinStr(hexStr));
	}

	public static DWord[] hexStrToDWordArr(String hexStr) {
		return binStrToDWordArr(hexStrToBinStr(hexStr));
	}

	public static Word[] hexStrToWordArr(String hexStr) {
		return binStrToWordArr(hexStrToBinStr(hexStr));
	}

	public static UByte[] hexStrToUByteArr(String hexStr) {
		return binStrToUByteArr(hexStrToBinStr(hexStr));
	}

	/**
	 * Two hex digits form one character, so "4142" gives "AB".
	 */
	public static String hexStrToText(String hexStr) {
		return binStrToText(hexStrToBinStr(hexStr));
	}

	public static String shiftRegArrToBinStr(BSR[] shiftRegArr) {
		final StringBuilder sb = new StringBuilder();
		for (final BSR e : shiftRegArr) {
			sb.append(e.toBinStr());
		}
		return sb.toString();
	}

	/**
	 * The builder is pre-sized for 8 digits per byte.
	 */
	public static String ubyteArrToBinStr(UByte[] uByteArr) {
		final StringBuilder sb = new StringBuilder(uByteArr.length * 8);
		for (final UByte e : uByteArr) {
			sb.append(e.toBinStr());
		}
		return sb.toString();
	}

	public static String ubyteArrToHexStr(UByte[] uByteArr) {
		return binStrToHexStr(ubyteArrToBinStr(uByteArr));
	}

	/**
	 * Builds the text from each element's toChar directly instead of passing through a binary
	 * string.
	 */
	public static String ubyteArrToText(UByte[] uByteArr) {
		final StringBuilder sb = new StringBuilder();
		for (final UByte e : uByteArr) {
			sb.append(e.toChar());
		}
		return sb.toString();
	}

	/**
	 * Gives two hex digits per character up to 255; for example "A" becomes "41".
	 */
	public static String textToHexStr(String text) {
		return binStrToHexStr(textToBinStr(text));
	}
}
