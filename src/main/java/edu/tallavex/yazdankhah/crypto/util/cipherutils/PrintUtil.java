/*
 * Formats arrays, lists, strings and numbers as bracketed, comma-separated or boxed text, and
 * writes each result through one class-wide SLF4J logger at info level. Array printers for the
 * library's own types hand each element to that element's own print method, labelled with its
 * index. The private matrix helpers draw a hex-labelled grid into one shared StringBuilder in a
 * fixed order: header, body rows with rules between them, then the bottom border. putStrInBox
 * builds a ruler of character positions above a string, with a double bar at every fourth boundary
 * counted from the right end.
 */
package edu.tallavex.yazdankhah.crypto.util.cipherutils;

import edu.tallavex.yazdankhah.crypto.util.abstracts.Const;
import edu.tallavex.yazdankhah.crypto.util.ciphersysdatatypes.AesState;
import edu.tallavex.yazdankhah.crypto.util.primitivedatatypes.Bit;
import edu.tallavex.yazdankhah.crypto.util.primitivedatatypes.DByte;
import edu.tallavex.yazdankhah.crypto.util.primitivedatatypes.Quad;
import edu.tallavex.yazdankhah.crypto.util.primitivedatatypes.UByte;
import edu.tallavex.yazdankhah.crypto.util.primitivedatatypes.Word;
import edu.tallavex.yazdankhah.crypto.util.shiftregisters.BSR;

import java.math.BigInteger;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * A static utility class for printing and logging purpose.
 */
public final class PrintUtil implements Const {

	private static final Logger log = LoggerFactory.getLogger(PrintUtil.class);

	/**
	 * Element 0 is appended before the loop so that separators fall only between elements, which
	 * means the array must hold at least one element.
	 */
	public static void printBigIntegerArr(BigInteger[] arr, String debuggingMsg) {
		StringBuilder sb = new StringBuilder("[");
		sb.append(arr[0]);
		for (int i = 1; i < arr.length; i++) {
			sb.append(", ").append(arr[i].toString());
		}
		sb.append("] " + debuggingMsg + "\n");
		log.info(sb.toString());
	}

	public static void printBigIntegerArr(BigInteger[] arr) {
		printBigIntegerArr(arr, "");
	}

	/**
	 * The size is taken before formatting, so the logged Size is the length of the raw string, not
	 * of the formatted one.
	 */
	public static void printStrFormatted(String str, String debugMsg) {
		int size = str.length();
		str = StringUtil.makeFormattedStr(str);
		log.info("[" + str + "]  " + "Size=" + size + "  " + debugMsg);

	}

	public static void printStr(String str, String debugMsg) {
		int size = str.length();
		log.info("[" + str + "]  " + "Size=" + size + "  " + debugMsg);

	}

	public static void printLongToBinStr(long l, String debugMsg) {
		String binStr = Long.toBinaryString(l);
		log.info("[" + binStr + "] " + debugMsg);

	}

	/**
	 * The bit strings are joined with no separator, and the whole string goes through
	 * StringUtil.makeFormattedStr once. The array must hold at least one element, because index 0
	 * is read outside the loop.
	 */
	public static void printBitArrFormatted(Bit[] arr) {
		StringBuilder sb = new StringBuilder(arr.length);
		sb.append(arr[0].toBinStr());
		for (int i = 1; i < arr.length; i++) {
			sb.append(arr[i].toBinStr());
		}
		String binStr = sb.toString();
		binStr = StringUtil.makeFormattedStr(binStr);
		log.info(binStr);
	}

	public static void printLongArr(long[] arr, String debuggingMsg) {
		StringBuilder sb = new StringBuilder("[");
		sb.append(arr[0]);
		for (int i = 1; i < arr.length; i++) {
			sb.append(", ").append(arr[i]);
		}
		sb.append("] " + debuggingMsg + "\n");
		log.info(sb.toString());
	}

	/**
	 * Logs one line per element, with the value first and its index after a tab.
	 */
	public static void printLongArrColumnwise(long[] arr, String debuggingMsg) {
		log.info(debuggingMsg);
		for (int i = 0; i < arr.length; i++) {
			log.info(arr[i] + "\t" + i + " \n");
		}
	}

	public static void printIntArr(int[] arr, String debuggingMsg) {
		StringBuilder sb = new StringBuilder("[");
		sb.append(arr[0]);
		for (int i = 1; i < arr.length; i++) {
			sb.append(", ").append(arr[i]);
		}
		sb.append("] " + debuggingMsg + "\n");
		log.info(sb.toString());
	}

	/**
	 * Each element is prefixed with ", ", and substring(2) drops the first prefix. HEX shows the
	 * 32 two's-complement bits, so -1 becomes ffffffff. BIN left-pads with zeros to 32 digits, so
	 * 5 becomes 29 zeros followed by 101. Any other radix prints signed decimal.
	 */
	public static void printIntArr(int[] arr, RADIX radix, String debuggingMsg) {
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < arr.length; i++) {
			String e;
			if (radix == RADIX.HEX) {
				e = String.format("%08x", arr[i]);
			} else if (radix == RADIX.BIN) {
				e = String.format("%32s", Integer.toBinaryString(arr[i]))
						.replace(' ', '0');
			} else {
				e = String.valueOf(arr[i]);
			}
			sb.append(", ").append(e);

		}
		sb.append("] " + debuggingMsg + "\n");
		log.info("[" + sb.substring(2));
	}

	/**
	 * HEX prints two digits of the unsigned byte, so -1 becomes ff. BIN masks with 0xff so -1
	 * gives 11111111 rather than 32 ones. Decimal stays signed, so -1 prints as -1.
	 */
	public static void printByteArr(byte[] arr, RADIX radix, String debuggingMsg) {
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < arr.length; i++) {
			String e;
			if (radix == RADIX.HEX) {
				e = String.format("%02x", arr[i]);
			} else if (radix == RADIX.BIN) {
				e = String.format("%8s", Integer.toBinaryString(arr[i] & 0xff))
						.replace(' ', '0');
			} else {
				e = String.valueOf(arr[i]);
			}
			sb.append(", ").append(e);

		}
		sb.append("] " + debuggingMsg + "\n");
		log.info("[" + sb.substring(2));
	}

	/**
	 * The list must be non-empty, since get(0) is called before the loop.
	 */
	public static void printArrList(List<Integer> arr, String debuggingMsg) {
		StringBuilder sb = new StringBuilder("[");
		sb.append(arr.get(0));
		for (int i = 1; i < arr.size(); i++) {
			sb.append(", ").append(arr.get(i));
		}
		sb.append("] " + debuggingMsg + "\n");
		log.info(sb.toString());

	}

	public static void printDByteArrAllFormats(DByte[] arr) {
		int index = 0;

		for (DByte e : arr) {
			// Each element's label is its position as a decimal string: "0", "1", and so on.
			e.printAllFormat(Integer.toString(index++));
		}
	}

	public static void printShiftRegArrAllFormats(BSR[] arr) {
		int index = 0;

		for (BSR e : arr) {
			e.printAllFormat(Integer.toString(index++));
		}

	}

	public static void printAesStateArrHexStrFormatted(AesState[] arr) {
		int index = 0;

		for (AesState e : arr) {
			e.printHexStrFormatted(Integer.toString(index++));
		}
	}

	public static void printQuadArrHexStrFormatted(Quad[] arr) {
		int index = 0;

		for (Quad e : arr) {
			e.printHexStrFormatted(Integer.toString(index++));
		}
	}

	public static void printWordArrAllFormats(Word[] arr) {
		int index = 0;
		for (Word e : arr) {
			e.printAllFormat(Integer.toString(index++));
		}

	}

	public static void printWordArrAsText(Word[] arr) {
		printWordArrAsText(arr, "");
	}

	/**
	 * The elements' text forms are concatenated with no separator, so the brackets enclose one
	 * continuous string.
	 */
	public static void printWordArrAsText(Word[] arr, String debugMsg) {
		StringBuilder sb = new StringBuilder("[");

		for (Word e : arr) {
			sb.append(e.toText());
		}
		sb.append("] " + debugMsg);
		log.info(sb.toString());
	}

	/**
	 * Each byte contributes a single character and there is no separator, so the output reads as
	 * plain text.
	 */
	public static void printUByteArrAsText(UByte[] arr, String debugMsg) {
		StringBuilder sb = new StringBuilder("[");

		for (int i = 0; i < arr.length; i++) {
			sb.append(arr[i].toChar());
		}
		sb.append("] " + debugMsg);
		log.info(sb.toString());

	}

	/**
	 * Logs the bytes' hex forms joined by the separator, for example "[ab_cd]" for "_".
	 */
	public static void printUByteArrFormatHexStr(UByte[] arr, String separator) {
		// The array must hold at least one element, because index 0 is read before the loop.
		StringBuilder sb = new StringBuilder("[");
		sb.append(arr[0].toHexStr());
		for (int i = 1; i < arr.length; i++) {
			sb.append(separator).append(arr[i].toHexStr());
		}
		sb.append("]");
		log.info(sb.toString());
	}

	public static void printUByteArrAllFormats(UByte[] arr) {
		printUByteArrAllFormats(arr, "");
	}

	/**
	 * The debug message is logged first, then each byte with its index as the label, then a blank
	 * line.
	 */
	public static void printUByteArrAllFormats(UByte[] arr, String debuggingMsg) {
		log.info(debuggingMsg);
		int index = 0;
		for (UByte e : arr) {
			e.printAllFormat(Integer.toString(index++));
		}
		log.info("\n");
	}

	/**
	 * Expects a rectangular matrix with at least one row and one column, since the column count is
	 * read from row 0. For a 2x2 matrix this yields "   ╔══╤══╗", "   ║00│01║", "╔══╬══╪══╣",
	 * "║00║ab│cd║", a ╟ rule, the row for index 01, and the ╚ border.
	 */
	private static String putMtxContentInBox(UByte[][] mtx) {
		StringBuilder sb = new StringBuilder();

		// ----------- Box Header ----------//
		int colSize = mtx[0].length;
		int rowSize = mtx.length;
		constructMtxRow1(colSize, sb);
		constructMtxRow2(colSize, sb);
		constructMtxRow3(colSize, sb);
		// ----------------------------------------//

		constructMtxBody(rowSize, colSize, sb, mtx);
		constructMtxBodyLastHorizontalLine(colSize, sb);

		sb.append("\n");

		return sb.toString();
	}

	private static void constructMtxBody(int rowSize, int colSize,
			StringBuilder sb, UByte[][] mtx) {
		// Rules go only between rows, so the last row is written after the loop. With one row the
		// loop is skipped and only row 0 is written.
		for (int i = 0; i < rowSize - 1; i++) {
			constructMtxBodyOneRow(i, colSize, sb, mtx);
			constructMtxBodyHorizontalLine(colSize, sb);
		}
		constructMtxBodyOneRow(rowSize - 1, colSize, sb, mtx);
	}

	private static void constructMtxBodyOneRow(int i, int colSize,
			StringBuilder sb, UByte[][] mtx) {

		// Indices and cells are padded to two hex characters to match the two-wide "══" segments;
		// for example, row 10 prints as 0a. Alignment holds only while the indices stay below 256.
		sb.append("║"
				+ StringUtil.leftPadWithZeros(Integer.toUnsignedString(i, 16),
						2) + "║");
		for (int j = 0; j < colSize - 1; j++) {
			sb.append(StringUtil.leftPadWithZeros(mtx[i][j].toHexStr(), 2)
					+ "\u2502");
		}
		sb.append(StringUtil.leftPadWithZeros(mtx[i][colSize - 1].toHexStr(), 2)
				+ "║\n");
	}

	private static void constructMtxBodyLastHorizontalLine(int colSize,
			StringBuilder sb) {
		sb.append("╚══╩");
		for (int j = 0; j < colSize - 1; j++) {
			sb.append("══╧");
		}
		sb.append("══╝\n");
	}

	private static void constructMtxBodyHorizontalLine(int colSize,
			StringBuilder sb) {
		sb.append("╟──╫");
		for (int j = 0; j < colSize - 1; j++) {
			sb.append("──┼");
		}
		sb.append("──╢\n");
	}

	private static void constructMtxRow3(int colSize, StringBuilder sb) {
		sb.append("╔══╬");
		for (int j = 0; j < colSize - 1; j++) {
			sb.append("══╪");
		}
		sb.append("══╣\n");
	}

	private static void constructMtxRow2(int colSize, StringBuilder sb) {
		sb.append("   ║");
		for (int j = 0; j < colSize - 1; j++) {
			sb.append(StringUtil.leftPadWithZeros(
					Integer.toUnsignedString(j, 16), 2) + "\u2502");
		}
		sb.append(StringUtil.leftPadWithZeros(
				Integer.toUnsignedString(colSize - 1, 16), 2) + "║\n");
	}

	private static void constructMtxRow1(int colSize, StringBuilder sb) {
		sb.append("   ╔");
		for (int j = 0; j < colSize - 1; j++) {
			sb.append("══╤");
		}
		sb.append("══╗\n");
	}

	public static void putStrInBox(String str, String debugMsg) {
		log.info(debugMsg);
		putStrInBox(str);
	}

	/**
	 * The string must be non-empty, because its last character is read directly. The hundreds row
	 * appears only above 99 characters and the tens row only above 9.
	 */
	public static void putStrInBox(String str) {

		int size = str.length();
		StringBuilder sb = new StringBuilder();

		// Row 1 ---------------------//
		constructHorizontalLine(size, sb, "┌", "─╥", "─┬", "─┐");

		// RowHundredth ---------------------//
		if (size > 99)
			constructRowHundredth(sb, size);

		// RowTenth ---------------------//
		if (size > 9)
			constructRowTenth(sb, size);

		// Row 3 ---------------------//
		constructBoxRowThree(sb, size);

		// Row 4 ---------------------//
		constructHorizontalLine(size, sb, "├", "─╫", "─┼", "─┤");

		// Row 5 ---------------------//
		constructBoxRowFive(sb, str, size);

		// Row 6 ---------------------//
		constructHorizontalLine(size, sb, "└", "─╨", "─┴", "─┘");

		log.info(sb.toString() + "\n");
	}

	/**
	 * The boundary after position i is drawn double when size-1-i is a multiple of 4, so groups of
	 * four are counted from the right end. For size 6 only i=1 qualifies, giving "┌─┬─╥─┬─┬─┬─┐".
	 */
	private static void constructHorizontalLine(int size, StringBuilder sb,
			String s1, String s2, String s3, String s4) {
		sb.append(s1);
		for (int i = 0; i < size - 1; i++) {
			if (((size - 1 - i) % 4 == 0))
				sb.append(s2);
			else
				sb.append(s3);
		}
		sb.append(s4 + "\n");
	}

	private static void constructBoxRowFive(StringBuilder sb, String val,
			int size) {
		sb.append("│");
		for (int i = 0; i < size - 1; i++) {
			if (((size - 1 - i) % 4 == 0))
				sb.append(val.charAt(i) + "║");
			else
				sb.append(val.charAt(i) + "│");
		}
		sb.append(val.charAt(size - 1) + "│\n");
	}

	/**
	 * Shows the units digit of each position; for example, index 12 shows 2.
	 */
	private static void constructBoxRowThree(StringBuilder sb, int size) {
		sb.append("│");
		for (int i = 0; i < size - 1; i++) {
			if (((size - 1 - i) % 4 == 0))
				sb.append(i % 10 + "║");
			else
				sb.append(i % 10 + "│");
		}
		sb.append((size - 1) % 10 + "│\n");
	}

	private static void constructRowTenth(StringBuilder sb, int size) {
		final int base = 10;
		constructRowBase(sb, size, base);
	}

	private static void constructRowHundredth(StringBuilder sb, int size) {
		final int base = 100;
		constructRowBase(sb, size, base);
	}

	/**
	 * A cell is labelled only when i is a multiple of base, showing i / base % base. With base 10,
	 * index 20 shows 2 and index 110 shows 1; with base 100, index 100 shows 1. The final cell is
	 * always written blank.
	 */
	private static void constructRowBase(StringBuilder sb, int size, int base) {
		sb.append("│");
		for (int i = 0; i < size - 1; i++) {
			if (((size - 1 - i) % 4 == 0)) {
				sb.append(i % base == 0 ? i / base % base + "║" : " ║");
			} else
				sb.append(i % base == 0 ? i / base % base + "│" : " │");
		}
		sb.append(" │\n");
	}

}
