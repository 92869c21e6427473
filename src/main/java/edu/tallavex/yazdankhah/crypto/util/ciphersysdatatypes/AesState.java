/*
 * Holds a 4x4 unsigned-byte matrix and applies round steps to it: key XOR, row rotation and its
 * inverse, table substitution and GF(2^8) column mixing. Each step has an M form and a plain form.
 * The M form changes this state and returns it. The plain form runs the M form on a clone, so the
 * receiver stays as it was.
 */
package edu.tallavex.yazdankhah.crypto.util.ciphersysdatatypes;

import edu.tallavex.yazdankhah.crypto.util.matrixdatatypes.LookupTable;
import edu.tallavex.yazdankhah.crypto.util.matrixdatatypes.UByteMatrix;
import edu.tallavex.yazdankhah.crypto.util.primitivedatatypes.Quad;
import edu.tallavex.yazdankhah.crypto.util.primitivedatatypes.UByte;
import edu.tallavex.yazdankhah.crypto.util.primitivedatatypes.Word;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class AesState {
	private static final Logger log = LoggerFactory.getLogger(AesState.class);

	UByteMatrix ubyteMatrix;

	private static final int AES_STATE_ROW_SIZE_BYTES = 4;
	private static final int AES_STATE_COL_SIZE_BYTES = 4;

	private AesState(UByteMatrix ubyteMatrix) {
		this.ubyteMatrix = ubyteMatrix;
	}

	/**
	 * Logs at info level and returns null unless exactly four words are given. Otherwise the
	 * words' bits are joined in order, so word i fills column i.
	 */
	public static AesState constructFromWordArr(Word[] wordArr) {
		if (wordArr.length != AES_STATE_COL_SIZE_BYTES) {
			log.info("The size of the given word array is {} while it should be {}.", wordArr.length,
					AES_STATE_COL_SIZE_BYTES);
			return null;
		}
		String binStr = wordArr[0].toBinStr() + wordArr[1].toBinStr() + wordArr[2].toBinStr() + wordArr[3].toBinStr();
		return constructFromBinStr(binStr);
	}

	public AesState addRoundKeyM(AesState subKey) {
		this.ubyteMatrix.xorM(subKey.ubyteMatrix);
		return this;
	}

	public AesState addRoundKey(AesState subKey) {
		return this.clone().addRoundKeyM(subKey);
	}

	/**
	 * Word i is built from column i, reading rows 0 to 3 from top to bottom, the reverse of
	 * constructFromWordArr.
	 */
	public Word[] toWordArrM() {
		Word w[] = new Word[AES_STATE_COL_SIZE_BYTES];
		for (int i = 0; i < AES_STATE_COL_SIZE_BYTES; i++) {
			UByte[] ubyteArr = new UByte[AES_STATE_ROW_SIZE_BYTES];
			for (int j = 0; j < AES_STATE_ROW_SIZE_BYTES; j++) {
				ubyteArr[j] = this.ubyteMatrix.ubyteAtM(j, i);
			}
			w[i] = Word.constructFromUByteArr(ubyteArr);
		}
		return w;
	}

	public Word[] toWordArr() {
		return this.clone().toWordArrM();
	}

	public static AesState constructFromQuad(Quad q) {
		return constructFromBinStr(q.toBinStr());
	}

	/**
	 * Computes c times this with c on the left, so each column of the state is mixed by c. The
	 * fresh product replaces this matrix, and c is left unchanged because multiplyGF2To8 works on
	 * a clone of c.
	 */
	public AesState mixColumnM(AesState c) {
		this.ubyteMatrix = c.multiplyGF2To8(this).ubyteMatrix;
		return this;
	}

	public AesState mixColumn(AesState c) {
		return this.clone().mixColumnM(c);
	}

	/**
	 * Ordinary matrix product of this times s, with byte multiplication in GF(2^8) and XOR as
	 * addition. Entries collect in a separate array, so this matrix is replaced only after every
	 * entry is computed.
	 */
	public AesState multiplyGF2To8M(AesState s) {
		UByte ubyteMatrixTemp[][] = new UByte[AES_STATE_ROW_SIZE_BYTES][AES_STATE_COL_SIZE_BYTES];
		for (int i = 0; i < AES_STATE_ROW_SIZE_BYTES; i++) {
			for (int j = 0; j < AES_STATE_COL_SIZE_BYTES; j++) {
				ubyteMatrixTemp[i][j] = UByte.constructFromInteger(0);
				for (int k = 0; k < AES_STATE_COL_SIZE_BYTES; k++) {
					ubyteMatrixTemp[i][j].xorM(this.ubyteMatrix.ubyteAt(i, k).multiplyGF2To8M(s.ubyteMatrix.ubyteAt(k, j)));
				}
			}
		}
		this.ubyteMatrix = UByteMatrix.constructFromUByteArr(ubyteMatrixTemp);
		return this;
	}

	public String toBinStr() {
		return this.ubyteMatrix.toBinStrColWise();
	}

	public String toHexStr() {
		return this.ubyteMatrix.toHexStrColWise();
	}

	public AesState multiplyGF2To8(AesState s) {
		return this.clone().multiplyGF2To8M(s);
	}

	/**
	 * Row r rotates left by r places and row 0 stays put, so row 1 [a b c d] becomes [b c d a].
	 */
	public AesState shiftRowM() {
		this.ubyteMatrix.rotateLeftRowAtM(1, 1);
		this.ubyteMatrix.rotateLeftRowAtM(2, 2);
		this.ubyteMatrix.rotateLeftRowAtM(3, 3);
		return this;
	}

	public AesState shiftRow() {
		return this.clone().shiftRowM();
	}

	/**
	 * Rotates right by the same amounts, so it undoes shiftRowM.
	 */
	public AesState invShiftRowM() {
		this.ubyteMatrix.rotateRightRowAtM(1, 1);
		this.ubyteMatrix.rotateRightRowAtM(2, 2);
		this.ubyteMatrix.rotateRightRowAtM(3, 3);
		return this;
	}

	public AesState invShiftRow() {
		return this.clone().invShiftRowM();
	}

	/**
	 * Looks up each byte row by row, then rebuilds the matrix row-wise from the collected hex, so
	 * every result keeps its position.
	 */
	public AesState byteSubM(LookupTable sbox) {
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < AES_STATE_ROW_SIZE_BYTES; i++) {
			for (int j = 0; j < AES_STATE_COL_SIZE_BYTES; j++) {
				sb.append(sbox.lookUp(this.ubyteMatrix.ubyteAtM(i, j)).toHexStr());
			}
		}
		this.ubyteMatrix = UByteMatrix.constructFromHexStrRowWise(AES_STATE_ROW_SIZE_BYTES, AES_STATE_COL_SIZE_BYTES,
				sb.toString());
		return this;
	}

	public AesState byteSub(LookupTable sbox) {
		return this.clone().byteSubM(sbox);
	}

	/**
	 * Copies the matrix, so every plain form works on its own state.
	 */
	@Override
	public AesState clone() {
		return new AesState(this.ubyteMatrix.clone());
	}

	public void printHexStrFormatted() {
		this.ubyteMatrix.printHexStrFormatted();
	}

	public void printHexStrFormatted(String debugMsg) {
		this.ubyteMatrix.printHexStrFormatted(debugMsg);
	}

	public void printHexStrRowWise() {
		this.ubyteMatrix.printHexStrRowWise();
	}

	public void printHexStrRowWise(String debugMsg) {
		this.ubyteMatrix.printHexStrRowWise(debugMsg);
	}

	public static AesState constructFromBinStr(String binStr) {
		return new AesState(UByteMatrix.constructFromBinStrColWise(AES_STATE_ROW_SIZE_BYTES, AES_STATE_COL_SIZE_BYTES,
				binStr));
	}

	public static AesState constructFromHexStr(String hexStr) {
		return new AesState(UByteMatrix.constructFromHexStrColWise(AES_STATE_ROW_SIZE_BYTES,
				AES_STATE_COL_SIZE_BYTES, hexStr));
	}
}
