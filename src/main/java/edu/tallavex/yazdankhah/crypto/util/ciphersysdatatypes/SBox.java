package edu.tallavex.yazdankhah.crypto.util.ciphersysdatatypes;

import edu.tallavex.yazdankhah.crypto.util.matrixdatatypes.UByteMatrix;
import edu.tallavex.yazdankhah.crypto.util.primitivedatatypes.Nibble;
import edu.tallavex.yazdankhah.crypto.util.shiftregisters.BSR;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class SBox {
	private static final Logger log = LoggerFactory.getLogger(SBox.class);

	private UByteMatrix ubyteMatrix;

	/**
	 * Constructor.
	 * 
	 * @param ubyteMatrix
	 */
	private SBox(UByteMatrix ubyteMatrix) {
		this.ubyteMatrix = ubyteMatrix;
	}

	/**
	 * Constructor from hex string
	 * 
	 * @param row
	 * @param col
	 * @param hexStr
	 * @return a new instance
	 */
	public static SBox constructFromHexStr(int row, int col, String hexStr) {
		// Entries fill the matrix row by row, and row and col are its dimensions. They must cover
		// every row and column index that lookup can produce.
		return new SBox(UByteMatrix.constructFromHexStrRowWise(row, col, hexStr));
	}

	/**
	 * Row index = bits 0 and 5 of the input, column index = bits 1 to 4 of the input
	 * 
	 * @param sr6
	 *            6 bit BSR
	 * @return 4 bit BSR
	 */
	public BSR lookup(BSR sr6) {
		// Bit 0 is the high digit and bit 5 the low digit, so the row is 0 to 3. For example, bit
		// 0 = 1 and bit 5 = 0 give "10", which is row 2.
		int row = Integer.parseInt(sr6.bitAt(0).toBinStr() + sr6.bitAt(5).toBinStr(), 2);
		// The middle bits are read as one unsigned binary number, with bit 1 as its most
		// significant digit.
		int col = Integer.parseInt(sr6.subShiftReg(1, 4).toBinStr(), 2);

		// Only the low nibble of each stored byte is used, so the high hex digit of every table
		// entry has no effect.
		Nibble val = ubyteMatrix.ubyteAt(row, col).rightNibble();

		return BSR.constructFromBinStr(val.toBinStr());
	}

	public void printHexStrFormatted() {
		ubyteMatrix.printHexStrFormatted();
	}

	public void printHexStrFormatted(String debugMsg) {
		log.info(debugMsg);
		this.printHexStrFormatted();
	}

}
